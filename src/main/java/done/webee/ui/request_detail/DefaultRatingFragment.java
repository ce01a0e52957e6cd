/*
 * Shows a star rating dialog for one request. newInstance stores the request id in the arguments
 * and onCreate reads it back. onCreateView inflates the layout into a dialog with no title and a
 * transparent window and binds the views, and onActivityCreated looks the request up through
 * LocalDataManager. The rating and submit listeners are set only when that request is CLOSED and
 * has no rating yet. The submit button starts dimmed and unclickable, becomes active for a nonzero
 * rating, and passes the rating as a string to the listener given through setOnRateClickListener
 * before dismissing.
 */
package done.webee.ui.request_detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.willy.ratingbar.BaseRatingBar;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Request;
import done.webee.ui.rate.DefaultRateCell;
import done.webee.ui.request_list.RequestStatus;
import done.webee.util.StyleUtil;

import java.util.Objects;

public class DefaultRatingFragment extends DialogFragment {

    /**
     * Arguments key under which newInstance stores the request id and onCreate reads it.
     */
    public static final String TAG_RATING_DIALOG_REQUEST_ID = "tag_rating_dialog_request_id";

    @BindView(R.id.simpleratingbar)
    BaseRatingBar simpleRatingBar;

    @BindView(R.id.textview_rating_title)
    TextView ratingGradeTextView;

    @BindView(R.id.textview_rate_sub_title)
    TextView subTitleTextView;

    @BindView(R.id.textview_rate_title)
    TextView titleTextView;

    @BindView(R.id.button_rate_submit)
    Button submitButton;

    /**
     * Set from outside through setOnRateClickListener; while it is null, submitting does nothing.
     */
    private DefaultRateCell.OnRateClickListener onRateClickListener;

    private String requestId;

    /**
     * Maps a whole-star rating to its label: 0 asks the user to tap, and 1 to 5 run from terrible
     * to excellent; any other value gives empty text. Each call replays a 500 ms landing animation
     * on the label.
     */
    private void showRatingGrade(Context context, int rating) {
        String ratingText = "";
        switch (rating) {
            case 0:
                ratingText = context.getString(R.string.label_click_to_rate);
                break;
            case 1:
                ratingText = context.getString(R.string.label_terrible_uppercase);
                break;
            case 2:
                ratingText = context.getString(R.string.label_poor_uppercase);
                break;
            case 3:
                ratingText = context.getString(R.string.label_average_uppercase);
                break;
            case 4:
                ratingText = context.getString(R.string.label_very_good_uppercase);
                break;
            case 5:
                ratingText = context.getString(R.string.label_excellent_uppercase);
                break;
        }
        ratingGradeTextView.setText(ratingText);

        YoYo.with(Techniques.Landing).duration(500).playOn(ratingGradeTextView);
    }

    private void onRatingChanged(BaseRatingBar baseRatingBar, float v) {
        try {
            // Math.round turns half stars into whole ones for the label: 2.5 becomes 3 and 2.4
            // becomes 2.
            int rating = Math.round(v);
            showRatingGrade(getActivity(), rating);

            // Tests the unrounded value, so only exactly 0 disables submit.
            if (v == 0) {
                submitButton.setAlpha(0.4f);
                submitButton.setClickable(false);
            } else {
                submitButton.setAlpha(1f);
                submitButton.setClickable(true);
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, so a failed label update does not reach the
            // rating bar's callback.
            e.printStackTrace();
        }
    }

    private void onSubmitClicked(View view) {

        // Submits only with at least some stars and a listener set; otherwise the click does
        // nothing and the dialog stays open.
        if (simpleRatingBar.getRating() > 0 && onRateClickListener != null) {
            try {
                // The rating is sent as Float.toString, so 4 stars becomes "4.0" and 3.5 becomes
                // "3.5"; dismiss runs only if the listener returns without throwing.
                onRateClickListener.onRateClick(Float.toString(simpleRatingBar.getRating()));
                dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public interface OnRateClickListener {

    }

    /**
     * Passing the id through the arguments bundle rather than a field lets it survive when the
     * system re-creates the fragment.
     */
    public static DefaultRatingFragment newInstance(String requestId) {
        Bundle bundle = new Bundle();
        bundle.putString(TAG_RATING_DIALOG_REQUEST_ID, requestId);

        DefaultRatingFragment fragment = new DefaultRatingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void updateRatingView(Request selectedRequest) {
        // Listeners are attached only for a CLOSED request with an empty rating; in any other case
        // the texts come from the layout and submit has no click listener.
        if (selectedRequest.status.equals(RequestStatus.CLOSED.name()) && TextUtils.isEmpty(selectedRequest.rating)) {

            titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
            titleTextView.setText(getString(R.string.label_rate_our_service_uppercase));
            subTitleTextView.setText(getString(R.string.label_rate_subtitle));
            simpleRatingBar.setOnRatingChangeListener((baseRatingBar, v) -> onRatingChanged(baseRatingBar, v));
            submitButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), getActivity()));
            submitButton.setOnClickListener(view -> onSubmitClicked(view));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs requestId from onCreate and the views bound in onCreateView, both of which run
        // before this method.
        Request selectedRequest = LocalDataManager.findRequestById(requestId);
        updateRatingView(selectedRequest);

        // Set after updateRatingView so the dialog always opens with zero stars and a dimmed,
        // disabled submit button.
        submitButton.setAlpha(0.4f);
        submitButton.setClickable(false);
        simpleRatingBar.setRating(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects the arguments bundle set by newInstance.
        requestId = getArguments().getString(TAG_RATING_DIALOG_REQUEST_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cell_rate_default, viewGroup);
        // Removes the dialog's title bar and makes the window background transparent, so only the
        // layout's own shape is visible.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ButterKnife.bind(this, view);

        return view;
    }

    @OnClick(R.id.textview_rate_close)
    public void onClickClose() {
        dismiss();
    }

    /**
     * Receives a DefaultRateCell.OnRateClickListener; it gets the rating string when submit
     * succeeds.
     */
    public void setOnRateClickListener(DefaultRateCell.OnRateClickListener onRateClickListener) {
        this.onRateClickListener = onRateClickListener;
    }
}

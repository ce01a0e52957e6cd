/*
 * Shows a star-rating prompt for one Request inside a SimpleCell list and reports the chosen
 * rating as a string. onBindViewHolder picks one of two modes. A closed request with no rating
 * gets the prompt, where each rating change updates the grade label and the submit button's look.
 * A request that already has a rating shows that value with a thank-you text. Both modes send
 * submit clicks to the listener in onRateClickListener, which is read at click time, so
 * setOnRateClickListener may be called before or after binding.
 */
package done.webee.ui.rate;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.willy.ratingbar.BaseRatingBar;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Request;
import done.webee.ui.request_list.RequestStatus;
import done.webee.util.StyleUtil;

public class DefaultRateCell extends SimpleCell<Request, DefaultRateCell.ViewHolder> {

    /**
     * Receives the selected rating formatted by Float.toString, for example "4.0".
     */
    public interface OnRateClickListener {
        void onRateClick(String rate);
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.textview_rate_title)
        TextView titleTextView;
        @BindView(R.id.textview_rate_sub_title)
        TextView subTitleTextView;
        @BindView(R.id.simpleratingbar)
        BaseRatingBar simpleRatingBar;
        @BindView(R.id.textview_rating_title)
        TextView ratingGradeTextView;
        @BindView(R.id.button_rate_submit)
        Button submitButton;
        @BindView(R.id.textview_rate_close)
        TextView closeTextView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * May stay null; submits are then dropped without error.
     */
    private OnRateClickListener onRateClickListener;

    public DefaultRateCell(Request item) {
        super(item);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_rate_default;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    @Override
    protected void onBindViewHolder(final ViewHolder holder, int position, final Context context, Object payload) {
        Request request = getItem();
        holder.closeTextView.setVisibility(View.GONE);

        // Requires a non-null status. A request that is neither closed-and-unrated nor rated falls
        // through both branches, so only the close label is hidden.
        if (request.status.equals(RequestStatus.CLOSED.name()) && TextUtils.isEmpty(request.rating)) {
            holder.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
            holder.titleTextView.setText(context.getString(R.string.label_rate_our_service_uppercase));
            holder.subTitleTextView.setText(context.getString(R.string.label_rate_subtitle));
            holder.simpleRatingBar.setOnRatingChangeListener((simpleRatingBar, rating) ->
                    onUnratedRatingChanged(context, holder, simpleRatingBar, rating));
            holder.simpleRatingBar.setRating(0);
            // Called directly so the "click to rate" label and the dimmed button are set for
            // rating 0 without depending on whether setRating notifies the listener.
            onUnratedRatingChanged(context, holder, holder.simpleRatingBar, 0);

            holder.submitButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
            // The submit handler checks getRating() > 0 itself, so a zero rating is never reported
            // even if the button is clickable.
            holder.submitButton.setOnClickListener(v -> onUnratedSubmit(holder, v));
        } else if (!TextUtils.isEmpty(request.rating)) {
            try {
                // A stored value such as "4.0" fills four stars; a value that is not a number is
                // caught and leaves the bar as it was.
                holder.simpleRatingBar.setRating(Float.parseFloat(request.rating));
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Parsed again and rounded half up, so "3.6" gives grade 4 (very good) and "2.5"
                // gives 3.
                updateRatingGrade(context, holder, Math.round(Float.parseFloat(request.rating)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.subTitleTextView.setText(context.getString(R.string.label_rate_success_subtitle));
            holder.titleTextView.setText(context.getString(R.string.message_thank_you_feedback));
            // The bar stays editable after rating, and a new non-zero value can be submitted again
            // through onRatedSubmit.
            holder.simpleRatingBar.setOnRatingChangeListener((simpleRatingBar, rating) ->
                    onRatedRatingChanged(context, holder, simpleRatingBar, rating));

            holder.submitButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), context));
            holder.submitButton.setOnClickListener(v -> onRatedSubmit(holder, v));
        }
    }

    /**
     * Rounds the bar value to a grade, e.g. 2.4 to 2 ("poor"), and makes the submit button 40%
     * opaque and unclickable only while the value is exactly 0. Any exception from the label
     * lookup or animation is printed and ignored.
     */
    private void onUnratedRatingChanged(Context context, ViewHolder holder, BaseRatingBar simpleRatingBar, float rating) {
        try {
            updateRatingGrade(context, holder, Math.round(rating));

            if (rating == 0) {
                holder.submitButton.setAlpha((float) 0.4);
                holder.submitButton.setClickable(false);
            } else {
                holder.submitButton.setAlpha((float) 1);
                holder.submitButton.setClickable(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the bar's current value, not the last value seen by the change listener; nothing is
     * sent at 0 or when no listener is set, and listener exceptions are printed and swallowed.
     */
    private void onUnratedSubmit(ViewHolder holder, View view) {
        if (holder.simpleRatingBar.getRating() > 0) {
            if (onRateClickListener != null) {
                try {
                    onRateClickListener.onRateClick(Float.toString(holder.simpleRatingBar.getRating()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same grade and button rule as onUnratedRatingChanged, used once the request already carries
     * a rating.
     */
    private void onRatedRatingChanged(Context context, ViewHolder holder, BaseRatingBar simpleRatingBar, float rating) {
        try {
            updateRatingGrade(context, holder, Math.round(rating));

            if (rating == 0) {
                holder.submitButton.setAlpha((float) 0.4);
                holder.submitButton.setClickable(false);
            } else {
                holder.submitButton.setAlpha((float) 1);
                holder.submitButton.setClickable(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same check and formatting as onUnratedSubmit: a positive bar value is sent as a string, e.g.
     * 5 stars as "5.0".
     */
    private void onRatedSubmit(ViewHolder holder, View view) {
        if (holder.simpleRatingBar.getRating() > 0) {
            if (onRateClickListener != null) {
                try {
                    onRateClickListener.onRateClick(Float.toString(holder.simpleRatingBar.getRating()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Maps a whole-number grade from 0 to 5 to its label text; any other value, such as 6 or -1,
     * leaves the label empty. The label then replays a 500 ms landing animation on every call,
     * including repeated calls with the same grade.
     */
    private void updateRatingGrade(Context context, ViewHolder holder, int rating) {

        String textToUser = "";

        switch (rating) {
            case 0:
                textToUser = context.getString(R.string.label_click_to_rate);
                break;
            case 1:
                textToUser = context.getString(R.string.label_terrible_uppercase);
                break;
            case 2:
                textToUser = context.getString(R.string.label_poor_uppercase);
                break;
            case 3:
                textToUser = context.getString(R.string.label_average_uppercase);
                break;
            case 4:
                textToUser = context.getString(R.string.label_very_good_uppercase);
                break;
            case 5:
                textToUser = context.getString(R.string.label_excellent_uppercase);
                break;
            default:
                break;
        }
        holder.ratingGradeTextView.setText(textToUser);
        YoYo.with(Techniques.Landing)
                .duration(500)
                .playOn(holder.ratingGradeTextView);
    }

    /**
     * Replaces any previous listener; passing null turns submission off.
     */
    public void setOnRateClickListener(OnRateClickListener onRateClickListener) {
        this.onRateClickListener = onRateClickListener;
    }

}

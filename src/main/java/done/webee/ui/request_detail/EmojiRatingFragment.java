/*
 * Shows a dialog where the user either rates a request with one of five emoji buttons or sees the
 * rating already given. newInstance stores the request id in the arguments and onCreate reads it
 * back. onCreateView inflates and binds the views, and onActivityCreated loads the request and
 * sets up the dialog, so both the id and the views exist by then. Tapping an emoji stores a score
 * from 1 to 5, and submit hands that score as text to the listener from setOnRateClickListener.
 */
package done.webee.ui.request_detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Request;
import done.webee.ui.rate.DefaultRateCell;
import done.webee.ui.request_list.RequestStatus;
import done.webee.util.StyleUtil;

import java.util.Objects;

public class EmojiRatingFragment extends DialogFragment {
  public static final String TAG_RATING_DIALOG_REQUEST_ID = "tag_rating_dialog_request_id";
  /**
   * Score chosen by tapping an emoji, 1 to 5. It stays 0 until the first tap, and submitRating
   * sends nothing while it is 0.
   */
  private int rating;
  private String requestId;
  private DefaultRateCell.OnRateClickListener onRateClickListener;

  @BindView(R.id.button_rate_submit) Button submitButton;
  @BindView(R.id.textview_rate_title) TextView titleTextView;
  @BindView(R.id.textview_rate_sub_title) TextView subTitleTextView;
  @BindView(R.id.imagebutton_rating_emoji_1) ImageButton ratingEmoji1ImageButton;
  @BindView(R.id.imagebutton_rating_emoji_2) ImageButton ratingEmoji2ImageButton;
  @BindView(R.id.imagebutton_rating_emoji_3) ImageButton ratingEmoji3ImageButton;
  @BindView(R.id.imagebutton_rating_emoji_4) ImageButton ratingEmoji4ImageButton;
  @BindView(R.id.imagebutton_rating_emoji_5) ImageButton ratingEmoji5ImageButton;
  @BindView(R.id.textview_rating_title) TextView ratingGradeTextView;
  @BindView(R.id.emoji_bar) ConstraintLayout ratingEmojiContainer;

  /**
   * The id goes through the arguments Bundle, so onCreate can read it again when the system
   * recreates the fragment.
   */
  public static EmojiRatingFragment newInstance(String requestId) {
    Bundle args = new Bundle();
    args.putString(TAG_RATING_DIALOG_REQUEST_ID, requestId);
    EmojiRatingFragment fragment = new EmojiRatingFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public interface OnRateClickListener {}

  public void setOnRateClickListener(DefaultRateCell.OnRateClickListener onRateClickListener) {
    this.onRateClickListener = onRateClickListener;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View layoutView = inflater.inflate(R.layout.cell_rate_emoji, container);
    // requestFeature only takes effect before the window's content is set, so it is called here,
    // before the dialog receives this view.
    Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
    getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    ButterKnife.bind(this, layoutView);
    return layoutView;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestId = getArguments().getString(TAG_RATING_DIALOG_REQUEST_ID);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Must come before the two lines below. setOnClickListener makes the submit button clickable
    // again, so the disabled look and state are applied afterwards.
    showRequestRating(LocalDataManager.findRequestById(requestId));
    // Submit starts at 40% opacity and cannot be clicked until an emoji is picked. Each select
    // method restores full opacity.
    submitButton.setAlpha((float) 0.4);
    submitButton.setClickable(false);

    if (getContext() != null) {
      ratingEmoji1ImageButton.setBackground(createEmojiBackground(getContext()));
      ratingEmoji2ImageButton.setBackground(createEmojiBackground(getContext()));
      ratingEmoji3ImageButton.setBackground(createEmojiBackground(getContext()));
      ratingEmoji4ImageButton.setBackground(createEmojiBackground(getContext()));
      ratingEmoji5ImageButton.setBackground(createEmojiBackground(getContext()));
    }
  }

  /**
   * A CLOSED request with no stored rating gets clickable emojis and an active submit button.
   * Every other request hides submit, and an unrated request that is not CLOSED keeps the layout's
   * own texts. Example: status CLOSED with rating "4.0" shows the fourth emoji selected, the grade
   * for 4, the emoji bar at 20% opacity and a thank-you title.
   */
  private void showRequestRating(Request rateRequest) {
    if (rateRequest.status.equals(RequestStatus.CLOSED.name()) && TextUtils.isEmpty(rateRequest.rating)) {
      titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
      titleTextView.setText(getString(R.string.label_rate_our_service_uppercase));
      subTitleTextView.setText(getString(R.string.label_rate_subtitle));

      ratingEmoji1ImageButton.setOnClickListener(this::selectRatingOne);
      ratingEmoji2ImageButton.setOnClickListener(this::selectRatingTwo);
      ratingEmoji3ImageButton.setOnClickListener(this::selectRatingThree);
      ratingEmoji4ImageButton.setOnClickListener(this::selectRatingFour);
      ratingEmoji5ImageButton.setOnClickListener(this::selectRatingFive);
      submitButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(),
        getContext()));
      submitButton.setOnClickListener(this::submitRating);
    } else {
      submitButton.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(rateRequest.rating)) {
        try {
          // The stored rating is text such as "4.0", the form submitRating sends. Rounding maps
          // "3.6" to 4. Text that fails to parse is only logged, and the thank-you texts below are
          // still set.
          showRatingGrade(getContext(), Math.round(Float.parseFloat(rateRequest.rating)));
          // Dimming marks the emojis as display only, since this branch gives them no click
          // listeners.
          ratingEmojiContainer.setAlpha((float) 0.2);
        } catch (Exception e) {
          e.printStackTrace();
        }
        subTitleTextView.setText(getContext().getString(R.string.label_rate_success_subtitle));
        titleTextView.setText(getContext().getString(R.string.message_thank_you_feedback));
      }
    }
  }

  @OnClick(R.id.textview_rate_close) public void onClickClose() {
    dismiss();
  }

  /**
   * Each selectRating method clears the other four buttons so exactly one emoji is selected,
   * records its score and enables submit. showRatingGrade then repeats that selection and shows
   * the matching label.
   */
  private void selectRatingOne(View view) {
    ratingEmoji1ImageButton.setSelected(true);
    ratingEmoji2ImageButton.setSelected(false);
    ratingEmoji3ImageButton.setSelected(false);
    ratingEmoji4ImageButton.setSelected(false);
    ratingEmoji5ImageButton.setSelected(false);
    rating = 1;
    submitButton.setAlpha(1);
    submitButton.setClickable(true);
    showRatingGrade(getContext(), 1);
  }

  private void selectRatingTwo(View view) {
    ratingEmoji1ImageButton.setSelected(false);
    ratingEmoji2ImageButton.setSelected(true);
    ratingEmoji3ImageButton.setSelected(false);
    ratingEmoji4ImageButton.setSelected(false);
    ratingEmoji5ImageButton.setSelected(false);
    rating = 2;
    submitButton.setAlpha(1);
    submitButton.setClickable(true);
    showRatingGrade(getContext(), 2);
  }

  private void selectRatingThree(View view) {
    ratingEmoji1ImageButton.setSelected(false);
    ratingEmoji2ImageButton.setSelected(false);
    ratingEmoji3ImageButton.setSelected(true);
    ratingEmoji4ImageButton.setSelected(false);
    ratingEmoji5ImageButton.setSelected(false);
    rating = 3;
    submitButton.setAlpha(1);
    submitButton.setClickable(true);
    showRatingGrade(getContext(), 3);
  }

  private void selectRatingFour(View view) {
    ratingEmoji1ImageButton.setSelected(false);
    ratingEmoji2ImageButton.setSelected(false);
    ratingEmoji3ImageButton.setSelected(false);
    ratingEmoji4ImageButton.setSelected(true);
    ratingEmoji5ImageButton.setSelected(false);
    rating = 4;
    submitButton.setAlpha(1);
    submitButton.setClickable(true);
    showRatingGrade(getContext(), 4);
  }

  private void selectRatingFive(View view) {
    ratingEmoji1ImageButton.setSelected(false);
    ratingEmoji2ImageButton.setSelected(false);
    ratingEmoji3ImageButton.setSelected(false);
    ratingEmoji4ImageButton.setSelected(false);
    ratingEmoji5ImageButton.setSelected(true);
    rating = 5;
    submitButton.setAlpha(1);
    submitButton.setClickable(true);
    showRatingGrade(getContext(), 5);
  }

  /**
   * Sends the score as float text, so 5 becomes "5.0". Nothing is sent without a listener, and an
   * exception from the listener is logged instead of propagating.
   */
  private void submitRating(View view) {
    if (rating != 0 && onRateClickListener != null) {
      try {
        onRateClickListener.onRateClick(Float.toString(rating));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Shows the label for a score and plays a 500 ms landing animation on it. For 1 to 5 it also
   * selects only the matching emoji, which lets the saved-rating path reuse it. 0 shows the tap
   * prompt. Any other value, such as 7 from a stored "7.0", shows an empty label and leaves the
   * selection unchanged.
   */
  private void showRatingGrade(Context context, int rating) {
    String ratingGrade;
    switch (rating) {
      case 5:
        ratingGrade = context.getString(R.string.label_excellent_uppercase);
        ratingEmoji1ImageButton.setSelected(false);
        ratingEmoji2ImageButton.setSelected(false);
        ratingEmoji3ImageButton.setSelected(false);
        ratingEmoji4ImageButton.setSelected(false);
        ratingEmoji5ImageButton.setSelected(true);
        break;
      case 4:
        ratingGrade = context.getString(R.string.label_very_good_uppercase);
        ratingEmoji1ImageButton.setSelected(false);
        ratingEmoji2ImageButton.setSelected(false);
        ratingEmoji3ImageButton.setSelected(false);
        ratingEmoji5ImageButton.setSelected(false);
        ratingEmoji4ImageButton.setSelected(true);
        break;
      case 3:
        ratingGrade = context.getString(R.string.label_average_uppercase);
        ratingEmoji1ImageButton.setSelected(false);
        ratingEmoji2ImageButton.setSelected(false);
        ratingEmoji4ImageButton.setSelected(false);
        ratingEmoji5ImageButton.setSelected(false);
        ratingEmoji3ImageButton.setSelected(true);
        break;
      case 2:
        ratingGrade = context.getString(R.string.label_poor_uppercase);
        ratingEmoji1ImageButton.setSelected(false);
        ratingEmoji3ImageButton.setSelected(false);
        ratingEmoji4ImageButton.setSelected(false);
        ratingEmoji5ImageButton.setSelected(false);
        ratingEmoji2ImageButton.setSelected(true);
        break;
      case 1:
        ratingGrade = context.getString(R.string.label_terrible_uppercase);
        ratingEmoji2ImageButton.setSelected(false);
        ratingEmoji3ImageButton.setSelected(false);
        ratingEmoji4ImageButton.setSelected(false);
        ratingEmoji5ImageButton.setSelected(false);
        ratingEmoji1ImageButton.setSelected(true);
        break;
      case 0:
        ratingGrade = context.getString(R.string.label_click_to_rate);
        break;
      default:
        ratingGrade = "";
        break;
    }

    ratingGradeTextView.setText(ratingGrade);
    YoYo.with(Techniques.Landing).duration(500).playOn(ratingGradeTextView);
  }

  /**
   * Selected buttons get the filled shape tinted with the secondary colour. Unselected buttons get
   * the outline shape with a 4 px stroke in that colour. The selected entry is added first because
   * a StateListDrawable uses the first state set that matches.
   */
  private StateListDrawable createEmojiBackground(Context context) {
    GradientDrawable unselectedDrawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.shape_bg_unselected);
    unselectedDrawable.setStroke(4, LocalDataManager.getGenericColorSecondary());
    Drawable selectedDrawable = context.getResources().getDrawable(R.drawable.shape_bg_selected);
    selectedDrawable.setColorFilter(LocalDataManager.getGenericColorSecondary(), PorterDuff.Mode.SRC_OVER);
    StateListDrawable drawable = new StateListDrawable();
    drawable.addState(new int[]{ android.R.attr.state_selected }, selectedDrawable);
    drawable.addState(new int[]{ -android.R.attr.state_selected }, unselectedDrawable);
    return drawable;
  }
}

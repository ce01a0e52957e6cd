/*
 * Binds a SurveyActivity to its layout: once the parent binding has bound the shared views, each
 * survey view is looked up in the source view by resource id and stored in the activity's own
 * fields. Click listeners on the submit, skip and five rating emoji buttons forward taps to the
 * matching activity methods. Last, three color ints are read from resources into the activity. A
 * missing id or a view of the wrong type makes construction throw, with the quoted field
 * description in the message.
 */
package done.webee.ui.survey;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class SurveyActivity_ViewBinding extends JesusActivity_ViewBinding {
  /**
   * Activity whose fields this constructor fills; every listener below calls back into it.
   */
  private SurveyActivity target;

  /**
   * The clickable views are held here as well as in the activity's fields, one per button that got
   * a listener.
   */
  private View submitButtonView;

  private View skipButtonView;

  private View ratingEmoji5View;

  private View ratingEmoji4View;

  private View ratingEmoji3View;

  private View ratingEmoji2View;

  private View ratingEmoji1View;

  public SurveyActivity_ViewBinding(SurveyActivity target, View source) {
    // Runs first so the parent binding fills the fields shared by all activities of this base type
    // before the survey-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it to the given class in one call, so a
    // layout lacking this id, or holding another widget type there, fails here rather than later
    // in the activity.
    target.positiveChipGroup = Utils.findRequiredViewAsType(source, R.id.chipgroup_survey_positive_tag, "field 'positiveChipGroup'", ChipGroup.class);
    target.negativeChipGroup = Utils.findRequiredViewAsType(source, R.id.chipgroup_survey_negative_tag, "field 'negativeChipGroup'", ChipGroup.class);
    target.titleSurveyTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_survey, "field 'titleSurveyTextView'", TextView.class);
    target.appIconImageView = Utils.findRequiredViewAsType(source, R.id.imageview_app_icon, "field 'appIconImageView'", ImageView.class);
    target.subtitleSurveyTextView = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_survey, "field 'subtitleSurveyTextView'", TextView.class);
    target.titleTagSurveyTextView = Utils.findRequiredViewAsType(source, R.id.textview_title_tag_survey, "field 'titleTagSurveyTextView'", TextView.class);
    target.surveyRating = Utils.findRequiredViewAsType(source, R.id.ratingbar_survey, "field 'surveyRating'", RatingBar.class);
    target.ratingTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_survey_rating_title, "field 'ratingTitleTextView'", TextView.class);
    // Found as a plain View first because the same view is needed twice, once cast into the
    // activity's Button field and once as the target for the click listener.
    view = Utils.findRequiredView(source, R.id.button_survey_submit, "field 'submitButton' and method 'onClickSubmitButton'");
    target.submitButton = Utils.castView(view, R.id.button_survey_submit, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a double tap does
    // not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor parameter captured by the anonymous class, not this binding's
        // field, so the call reaches the activity passed in.
        target.onClickSubmitButton();
      }
    });
    // The skip button is wired the same way as submit, with the same debouncing.
    view = Utils.findRequiredView(source, R.id.button_survey_skip, "field 'skipButton' and method 'onClickSkip'");
    target.skipButton = Utils.castView(view, R.id.button_survey_skip, "field 'skipButton'", Button.class);
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSkip();
      }
    });
    target.noteEditText = Utils.findRequiredViewAsType(source, R.id.textview_survey_note, "field 'noteEditText'", EditText.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.inputTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_input_title, "field 'inputTitleTextView'", TextView.class);
    target.ratingEmojiContainer = Utils.findRequiredViewAsType(source, R.id.emoji_bar, "field 'ratingEmojiContainer'", ConstraintLayout.class);
    // Each of the five emoji buttons gets its own handler, so the rating value is decided by which
    // button was tapped (this one calls onClickRating5), not by reading the view.
    view = Utils.findRequiredView(source, R.id.imagebutton_rating_emoji_5, "field 'ratingEmoji5ImageButton' and method 'onClickRating5'");
    target.ratingEmoji5ImageButton = Utils.castView(view, R.id.imagebutton_rating_emoji_5, "field 'ratingEmoji5ImageButton'", ImageButton.class);
    ratingEmoji5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRating5();
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebutton_rating_emoji_4, "field 'ratingEmoji4ImageButton' and method 'onClickRating4'");
    target.ratingEmoji4ImageButton = Utils.castView(view, R.id.imagebutton_rating_emoji_4, "field 'ratingEmoji4ImageButton'", ImageButton.class);
    ratingEmoji4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRating4();
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebutton_rating_emoji_3, "field 'ratingEmoji3ImageButton' and method 'onClickRating3'");
    target.ratingEmoji3ImageButton = Utils.castView(view, R.id.imagebutton_rating_emoji_3, "field 'ratingEmoji3ImageButton'", ImageButton.class);
    ratingEmoji3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRating3();
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebutton_rating_emoji_2, "field 'ratingEmoji2ImageButton' and method 'onClickRating2'");
    target.ratingEmoji2ImageButton = Utils.castView(view, R.id.imagebutton_rating_emoji_2, "field 'ratingEmoji2ImageButton'", ImageButton.class);
    ratingEmoji2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRating2();
      }
    });
    view = Utils.findRequiredView(source, R.id.imagebutton_rating_emoji_1, "field 'ratingEmoji1ImageButton' and method 'onClickRating1'");
    target.ratingEmoji1ImageButton = Utils.castView(view, R.id.imagebutton_rating_emoji_1, "field 'ratingEmoji1ImageButton'", ImageButton.class);
    ratingEmoji1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRating1();
      }
    });

    // Colors are resolved once, at bind time, from the source view's context;
    // ContextCompat.getColor returns a packed ARGB int.
    Context context = source.getContext();
    target.palette2 = ContextCompat.getColor(context, R.color.palette_3);
    target.grey= ContextCompat.getColor(context, R.color.grey_light);
    target.white = ContextCompat.getColor(context, R.color.white);
  }
}

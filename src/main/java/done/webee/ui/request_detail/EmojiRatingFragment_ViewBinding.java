/*
 * Connects an EmojiRatingFragment to its inflated layout. The constructor looks up ten views by
 * id, stores them in the fragment's fields, and makes the close control call onClickClose. unbind
 * clears those fields and the click listener, and may run only once.
 */
package done.webee.ui.request_detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;

public class EmojiRatingFragment_ViewBinding implements Unbinder {
  private EmojiRatingFragment target;

  /**
   * Held so unbind can remove the close listener, since the fragment keeps no field for this view.
   */
  private View closeView;

  public EmojiRatingFragment_ViewBinding(final EmojiRatingFragment target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_rate_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_rate_sub_title, "field 'subTitleTextView'", TextView.class);
    // Every lookup is required. A missing id, or a view of another type, fails here with the
    // quoted field name in the message instead of surfacing later as a null in the fragment.
    target.ratingEmojiContainer = Utils.findRequiredViewAsType(source, R.id.emoji_bar, "field 'ratingEmojiContainer'", ConstraintLayout.class);
    target.ratingEmoji5ImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_rating_emoji_5, "field 'ratingEmoji5ImageButton'", ImageButton.class);
    target.ratingEmoji4ImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_rating_emoji_4, "field 'ratingEmoji4ImageButton'", ImageButton.class);
    target.ratingEmoji3ImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_rating_emoji_3, "field 'ratingEmoji3ImageButton'", ImageButton.class);
    target.ratingEmoji2ImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_rating_emoji_2, "field 'ratingEmoji2ImageButton'", ImageButton.class);
    target.ratingEmoji1ImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_rating_emoji_1, "field 'ratingEmoji1ImageButton'", ImageButton.class);
    target.ratingGradeTextView = Utils.findRequiredViewAsType(source, R.id.textview_rating_title, "field 'ratingGradeTextView'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.button_rate_submit, "field 'submitButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.textview_rate_close, "method 'onClickClose'");
    closeView = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap calls onClickClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickClose();
      }
    });
  }

  @Override
  public void unbind() {
    EmojiRatingFragment target = this.target;
    // target doubles as the bound flag: after the first unbind it is null, and another call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without keeping them reachable.
    target.titleTextView = null;
    target.subTitleTextView = null;
    target.ratingEmojiContainer = null;
    target.ratingEmoji5ImageButton = null;
    target.ratingEmoji4ImageButton = null;
    target.ratingEmoji3ImageButton = null;
    target.ratingEmoji2ImageButton = null;
    target.ratingEmoji1ImageButton = null;
    target.ratingGradeTextView = null;
    target.submitButton = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}

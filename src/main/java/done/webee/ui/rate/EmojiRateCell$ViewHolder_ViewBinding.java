/*
 * Looks up the eleven views of an EmojiRateCell.ViewHolder by id in a view tree and writes them
 * into the holder's fields: the text labels, the submit button, the emoji container and its five
 * emoji buttons. Unbind sets all of them back to null. Every lookup throws if its id is missing or
 * the view has a different type, so the emoji layout must contain all eleven.
 */
package done.webee.ui.rate;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class EmojiRateCell$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null afterwards.
   */
  private EmojiRateCell.ViewHolder target;

  /**
   * Fields are filled in one pass; a failing lookup stops the constructor, leaving the earlier
   * fields set and the later ones untouched.
   */
  public EmojiRateCell$ViewHolder_ViewBinding(EmojiRateCell.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_rate_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_rate_sub_title, "field 'subTitleTextView'", TextView.class);
    target.ratingGradeTextView = Utils.findRequiredViewAsType(source, R.id.textview_rating_title, "field 'ratingGradeTextView'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.button_rate_submit, "field 'submitButton'", Button.class);
    target.closeTextView = Utils.findRequiredViewAsType(source, R.id.textview_rate_close, "field 'closeTextView'", TextView.class);
    // The container is typed as ConstraintLayout, so the emoji_bar view must be one or a subclass
    // of it.
    target.ratingEmojiContainer = Utils.findRequiredViewAsType(source, R.id.emoji_bar, "field 'ratingEmojiContainer'", ConstraintLayout.class);
    target.ratingEmoji5ImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_rating_emoji_5, "field 'ratingEmoji5ImageButton'", ImageButton.class);
    target.ratingEmoji4ImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_rating_emoji_4, "field 'ratingEmoji4ImageButton'", ImageButton.class);
    target.ratingEmoji3ImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_rating_emoji_3, "field 'ratingEmoji3ImageButton'", ImageButton.class);
    target.ratingEmoji2ImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_rating_emoji_2, "field 'ratingEmoji2ImageButton'", ImageButton.class);
    target.ratingEmoji1ImageButton = Utils.findRequiredViewAsType(source, R.id.imagebutton_rating_emoji_1, "field 'ratingEmoji1ImageButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    EmojiRateCell.ViewHolder target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields so this binding no longer refers to the holder.
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.ratingGradeTextView = null;
    target.submitButton = null;
    target.closeTextView = null;
    target.ratingEmojiContainer = null;
    target.ratingEmoji5ImageButton = null;
    target.ratingEmoji4ImageButton = null;
    target.ratingEmoji3ImageButton = null;
    target.ratingEmoji2ImageButton = null;
    target.ratingEmoji1ImageButton = null;
  }
}

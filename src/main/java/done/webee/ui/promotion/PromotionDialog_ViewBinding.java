/*
 * Connects a PromotionDialog to its inflated view: the constructor looks up five views by id,
 * assigns them to the dialog's fields and routes clicks on the two buttons to its handlers, and
 * unbind undoes all of this. Each lookup is required, so a layout that lacks one of these ids
 * fails at bind time rather than later with a null field.
 */
package done.webee.ui.promotion;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;

public class PromotionDialog_ViewBinding implements Unbinder {
  private PromotionDialog target;

  /**
   * Kept so that unbind can remove the listeners set on these views.
   */
  private View actionButtonView;
  private View closeButtonView;

  public PromotionDialog_ViewBinding(final PromotionDialog target, View source) {
    this.target = target;

    View view;
    target.imageImageView = Utils.findRequiredViewAsType(source, R.id.imageview_promotion_image, "field 'imageImageView'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_promotion_title, "field 'titleTextView'", TextView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_promotion_subtitle, "field 'subtitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_promotion_action, "field 'actionButton' and method 'onClickActionButton'");
    target.actionButton = Utils.castView(view, R.id.button_promotion_action, "field 'actionButton'", Button.class);
    actionButtonView = view;
    // A debouncing listener, so a quick second tap doesn't run the handler again while the first
    // one is being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickActionButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_promotion_close, "field 'closeButton' and method 'onClickCloseButton'");
    target.closeButton = Utils.castView(view, R.id.button_promotion_close, "field 'closeButton'", Button.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCloseButton();
      }
    });
  }

  @Override
  public void unbind() {
    PromotionDialog target = this.target;
    // Clearing target first makes a second unbind throw; nulling the fields and the listeners then
    // drops the references between the dialog and its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageImageView = null;
    target.titleTextView = null;
    target.subtitleTextView = null;
    target.actionButton = null;
    target.closeButton = null;

    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}

/*
 * Looks up the five views of a horizontal item layout by id and stores them in the matching fields
 * of a HorizontalAdapter.ViewHolder. unbind nulls those fields again. Binding happens only in the
 * constructor, and each instance can be unbound once.
 */
package done.webee.ui.hover;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class HorizontalAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HorizontalAdapter.ViewHolder target;

  public HorizontalAdapter$ViewHolder_ViewBinding(HorizontalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the field name in its message if source lacks the id or the view has
    // a different type, so the layout must contain all five ids.
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_horizontal_item_photo, "field 'photoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_horizontal_item_name, "field 'nameTextView'", TextView.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.textview_horizontal_item_duration, "field 'durationTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.textview_horizontal_item_price, "field 'priceTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_horizontal_item_description, "field 'descriptionTextView'", HtmlTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.nameTextView = null;
    target.durationTextView = null;
    target.priceTextView = null;
    target.descriptionTextView = null;
  }
}

/*
 * Connects a MenuItemCell.ViewHolder to the six views of a menu item layout and releases them
 * again. The constructor resolves each view by id into the holder's field, and unbind nulls the
 * same fields. Binding must come before the holder's views are used, and each binding can be
 * unbound once.
 */
package done.webee.ui.room_order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class MenuItemCell$ViewHolder_ViewBinding implements Unbinder {
  private MenuItemCell.ViewHolder target;

  /**
   * Each lookup fails with an exception if the id is missing from source or the view is not of the
   * requested class.
   */
  public MenuItemCell$ViewHolder_ViewBinding(MenuItemCell.ViewHolder target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container_menu_item, "field 'container'", LinearLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_name, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_price, "field 'priceTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_time, "field 'timeTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_detail, "field 'detailTextView'", TextView.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_menu_item_photo, "field 'photoImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MenuItemCell.ViewHolder target = this.target;
    // Because target is cleared before the fields, a repeated unbind throws here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.nameTextView = null;
    target.priceTextView = null;
    target.timeTextView = null;
    target.detailTextView = null;
    target.photoImageView = null;
  }
}

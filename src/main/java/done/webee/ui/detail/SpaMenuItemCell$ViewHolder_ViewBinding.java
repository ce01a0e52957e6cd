/*
 * Looks up the six views of a spa menu item holder by id and stores them in the holder's fields:
 * the clickable container and the name, price, duration, description and photo views. unbind sets
 * all six back to null.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class SpaMenuItemCell$ViewHolder_ViewBinding implements Unbinder {

  private SpaMenuItemCell.ViewHolder target;

  public SpaMenuItemCell$ViewHolder_ViewBinding(SpaMenuItemCell.ViewHolder target, View source) {
    this.target = target;

    // Each call throws if its id is missing from the cell layout or the view has another type, and
    // the message names the field.
    target.container = Utils.findRequiredViewAsType(source, R.id.container_menu_item, "field 'container'", LinearLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_name, "field 'nameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_price, "field 'priceTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_time, "field 'timeTextView'", TextView.class);
    target.detailTextView = Utils.findRequiredViewAsType(source, R.id.textview_menu_item_detail, "field 'detailTextView'", TextView.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_menu_item_photo, "field 'photoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SpaMenuItemCell.ViewHolder target = this.target;
    // Guards against a second unbind, since the target is cleared on the first.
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

/*
 * Attaches the five views of a dropdown cell's view holder by id: title, selected item text, badge
 * title, a web view for the item description and an image for its photo. Unbind releases them
 * again.
 */
package done.webee.ui.service_detail.dropdown;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class DropdownCell$ViewHolder_ViewBinding implements Unbinder {
  private DropdownCell.ViewHolder target;

  public DropdownCell$ViewHolder_ViewBinding(DropdownCell.ViewHolder target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_dropdown_title, "field 'titleTextView'", TextView.class);
    target.selectedItemTextView = Utils.findRequiredViewAsType(source, R.id.textview_dropdown_selected_item, "field 'selectedItemTextView'", TextView.class);
    target.badgeTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_dropdown_badge_title, "field 'badgeTitleTextView'", TextView.class);
    // The description view is looked up as a WebView, so the layout must declare a web view under
    // this id whatever the field's name suggests.
    target.selectedItemDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_dropdown_selected_item_description, "field 'selectedItemDescriptionTextView'", WebView.class);
    target.selectedItemImage = Utils.findRequiredViewAsType(source, R.id.imageview_dropdown_selected_image, "field 'selectedItemImage'", ImageView.class);
  }

  /**
   * Clearing target before the fields makes any later unbind throw instead of running twice.
   */
  public void unbind() {
    DropdownCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.selectedItemTextView = null;
    target.badgeTitleTextView = null;
    target.selectedItemDescriptionTextView = null;
    target.selectedItemImage = null;
  }
}

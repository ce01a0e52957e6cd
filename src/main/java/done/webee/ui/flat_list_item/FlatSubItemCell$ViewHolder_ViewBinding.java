/*
 * Finds the five views of the FlatSubItemCell holder by id and type in the inflated row and
 * assigns them to its fields. unbind clears the fields and the stored target, and a second call
 * throws. The ids are the same ones the Epoxy sub-item binding uses, so both holders work against
 * cell_sub_item.
 */
package done.webee.ui.flat_list_item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class FlatSubItemCell$ViewHolder_ViewBinding implements Unbinder {
  private FlatSubItemCell.ViewHolder target;

  public FlatSubItemCell$ViewHolder_ViewBinding(FlatSubItemCell.ViewHolder target, View source) {
    this.target = target;

    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_sub_item_photo, "field 'photoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_sub_item_name, "field 'nameTextView'", TextView.class);
    target.bottomRightTextView = Utils.findRequiredViewAsType(source, R.id.textview_sub_item_bottom_right_note, "field 'bottomRightTextView'", TextView.class);
    target.bottomLeftTextView = Utils.findRequiredViewAsType(source, R.id.textview_sub_item_bottom_left_note, "field 'bottomLeftTextView'", TextView.class);
    // A view at this id that is not an HtmlTextView fails the type check, and the message names
    // the field.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_sub_item_description, "field 'descriptionTextView'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    FlatSubItemCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields so a repeated unbind hits the guard above.
    this.target = null;

    target.photoImageView = null;
    target.nameTextView = null;
    target.bottomRightTextView = null;
    target.bottomLeftTextView = null;
    target.descriptionTextView = null;
  }
}

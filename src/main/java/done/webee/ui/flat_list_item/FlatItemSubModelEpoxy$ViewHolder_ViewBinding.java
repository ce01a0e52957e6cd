/*
 * Looks up the six views of the sub-item holder by id in the inflated view, checks each has the
 * expected type, and stores it in the holder's field. unbind clears those fields and the stored
 * target. Any missing id or wrong type fails at binding time, and the message names the field. The
 * ids must exist in cell_sub_item.
 */
package done.webee.ui.flat_list_item;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class FlatItemSubModelEpoxy$ViewHolder_ViewBinding implements Unbinder {
  private FlatItemSubModelEpoxy.ViewHolder target;

  public FlatItemSubModelEpoxy$ViewHolder_ViewBinding(FlatItemSubModelEpoxy.ViewHolder target,
      View source) {
    this.target = target;

    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_sub_item_photo, "field 'photoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_sub_item_name, "field 'nameTextView'", TextView.class);
    target.bottomRightTextView = Utils.findRequiredViewAsType(source, R.id.textview_sub_item_bottom_right_note, "field 'bottomRightTextView'", TextView.class);
    target.bottomLeftTextView = Utils.findRequiredViewAsType(source, R.id.textview_sub_item_bottom_left_note, "field 'bottomLeftTextView'", TextView.class);
    // The layout must declare an HtmlTextView at this id, otherwise the type check fails.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.textview_sub_item_description, "field 'descriptionTextView'", HtmlTextView.class);
    // Only this holder takes the note container; FlatSubItemCell's binding uses the same ids
    // without it.
    target.bottomNoteContainer = Utils.findRequiredViewAsType(source, R.id.bottom_note_container, "field 'bottomNoteContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FlatItemSubModelEpoxy.ViewHolder target = this.target;
    // Guards against a double unbind, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
    target.nameTextView = null;
    target.bottomRightTextView = null;
    target.bottomLeftTextView = null;
    target.descriptionTextView = null;
    target.bottomNoteContainer = null;
  }
}

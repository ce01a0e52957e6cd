/*
 * Wires the three header views of an ImageHeaderCell view holder to their layout ids, and clears
 * them again on unbind. The constructor needs an inflated cell view, and unbind may run only once.
 */
package done.webee.ui.image_header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class ImageHeaderCell$ViewHolder_ViewBinding implements Unbinder {
  private ImageHeaderCell.ViewHolder target;

  public ImageHeaderCell$ViewHolder_ViewBinding(ImageHeaderCell.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that quotes the field name if the id is missing from the
    // source view or the view has another type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_description, "field 'subTitleTextView'", TextView.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_header_photo, "field 'photoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageHeaderCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call fails at the null check
    // above.
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.photoImageView = null;
  }
}

/*
 * Binds the title, subtitle and photo views of an OlsoImageHeaderCell view holder by id, and
 * releases them again on unbind.
 */
package done.webee.ui.image_header;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class OlsoImageHeaderCell$ViewHolder_ViewBinding implements Unbinder {
  private OlsoImageHeaderCell.ViewHolder target;

  public OlsoImageHeaderCell$ViewHolder_ViewBinding(OlsoImageHeaderCell.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or a view of the wrong class, raises an exception whose message names the
    // field being bound.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_header_description, "field 'subTitleTextView'", TextView.class);
    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_header_photo, "field 'photoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    OlsoImageHeaderCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeat call stop at the null check just above.
    this.target = null;

    target.titleTextView = null;
    target.subTitleTextView = null;
    target.photoImageView = null;
  }
}

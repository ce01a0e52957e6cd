/*
 * Connects a PhotoCell.ViewHolder to its grid image view. The constructor finds it by id and
 * throws if it is missing or not an ImageView. unbind() clears target first, so a repeated call
 * throws, and then drops the reference.
 */
package done.webee.ui.detail.grid_photos;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class PhotoCell$ViewHolder_ViewBinding implements Unbinder {
  private PhotoCell.ViewHolder target;

  public PhotoCell$ViewHolder_ViewBinding(PhotoCell.ViewHolder target, View source) {
    this.target = target;

    target.photoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_grid_photo, "field 'photoImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoImageView = null;
  }
}

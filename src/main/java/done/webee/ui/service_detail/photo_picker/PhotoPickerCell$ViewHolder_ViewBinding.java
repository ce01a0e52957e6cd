/*
 * Binds and releases the photo picker holder's add button and its image container. The constructor
 * finds both required views in the source view and stores them on the target; unbind nulls them
 * again.
 */
package done.webee.ui.service_detail.photo_picker;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class PhotoPickerCell$ViewHolder_ViewBinding implements Unbinder {
  private PhotoPickerCell.ViewHolder target;

  public PhotoPickerCell$ViewHolder_ViewBinding(PhotoPickerCell.ViewHolder target, View source) {
    this.target = target;

    target.action = Utils.findRequiredViewAsType(source, R.id.button_photo_picker, "field 'action'", Button.class);
    target.imageContainer = Utils.findRequiredViewAsType(source, R.id.layout_image_container, "field 'imageContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PhotoPickerCell.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.action = null;
    target.imageContainer = null;
  }
}

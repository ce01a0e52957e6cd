/*
 * Links an AmenityCell.ViewHolder to the logo image and name text inside a cell view by looking
 * each up by id. unbind later clears both fields so the holder stops referencing those views.
 */
package done.webee.ui.amenity_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class AmenityCell$ViewHolder_ViewBinding implements Unbinder {
  private AmenityCell.ViewHolder target;

  public AmenityCell$ViewHolder_ViewBinding(AmenityCell.ViewHolder target, View source) {
    this.target = target;

    target.logoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_amenity_logo, "field 'logoImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.textview_amenity_name, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AmenityCell.ViewHolder target = this.target;
    // unbind works once: the first call nulls target, so a second call throws here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoImageView = null;
    target.nameTextView = null;
  }
}

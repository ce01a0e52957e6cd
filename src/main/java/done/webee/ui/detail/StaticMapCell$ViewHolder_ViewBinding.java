/*
 * Connects a StaticMapCell.ViewHolder to its map image. The constructor looks the view up by id
 * and throws if it is missing or not an ImageView. unbind() clears target first, so a second call
 * throws, and then releases the view reference.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class StaticMapCell$ViewHolder_ViewBinding implements Unbinder {
  private StaticMapCell.ViewHolder target;

  public StaticMapCell$ViewHolder_ViewBinding(StaticMapCell.ViewHolder target, View source) {
    this.target = target;

    target.mapImageView = Utils.findRequiredViewAsType(source, R.id.imageview_contact_map, "field 'mapImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    StaticMapCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapImageView = null;
  }
}

/*
 * Connects a VideoCell.ViewHolder to the image view under id videoview_detail. The lookup throws
 * if that view is absent or not an ImageView. unbind() clears target first, so a repeated call
 * throws, and then drops the reference.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class VideoCell$ViewHolder_ViewBinding implements Unbinder {
  private VideoCell.ViewHolder target;

  public VideoCell$ViewHolder_ViewBinding(VideoCell.ViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.videoview_detail, "field 'image'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
  }
}

/*
 * Connects a GridPhotosCell.ViewHolder to its nested SimpleRecyclerView. The constructor looks it
 * up by id and throws if the view is absent or of another class. unbind() clears target first, so
 * a second call throws, and then drops the reference.
 */
package done.webee.ui.detail.grid_photos;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;

public class GridPhotosCell$ViewHolder_ViewBinding implements Unbinder {
  private GridPhotosCell.ViewHolder target;

  public GridPhotosCell$ViewHolder_ViewBinding(GridPhotosCell.ViewHolder target, View source) {
    this.target = target;

    target.photosRecyclerView = Utils.findRequiredViewAsType(source, R.id.photos_grid_recyclerview, "field 'photosRecyclerView'", SimpleRecyclerView.class);
  }

  @Override
  public void unbind() {
    GridPhotosCell.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photosRecyclerView = null;
  }
}

/*
 * Binds the follow-us view holder's single ImageView to its view in the item layout, and unbind
 * nulls it again. The lookup is required, so a missing or wrongly typed view fails at
 * construction. A second unbind throws because the target has already been cleared.
 */
package done.webee.ui.contact;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class FollowAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FollowAdapter.ViewHolder target;

  @UiThread public FollowAdapter$ViewHolder_ViewBinding(FollowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.socialImageView = Utils.findRequiredViewAsType(source, R.id.imageview_item_follow_us, "field 'socialImageView'", ImageView.class);
  }

  @Override
  @CallSuper public void unbind() {
    FollowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.socialImageView = null;
  }
}

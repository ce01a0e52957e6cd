/*
 * Binds the single icon view of a social media item holder by id and clears it again on unbind.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class SocialMediaItemCell$ViewHolder_ViewBinding implements Unbinder {

  private SocialMediaItemCell.ViewHolder target;

  public SocialMediaItemCell$ViewHolder_ViewBinding(SocialMediaItemCell.ViewHolder target, View source) {
    this.target = target;

    // Throws if the view with this id is missing or is not an ImageView.
    target.imageviewSocialMedia = Utils.findRequiredViewAsType(source, R.id.imageview_social_media, "field 'imageviewSocialMedia'", ImageView.class);
  }

  @Override
  public void unbind() {
    SocialMediaItemCell.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewSocialMedia = null;
  }
}

/*
 * Looks up four views by resource ID in a source view, casts each to its expected type and stores
 * it on a SplashActivity; unbind nulls those fields and the activity reference, and may run only
 * once.
 */
package done.webee.ui.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;

import done.webee.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the ID is missing from source, so the
    // layout needs all four views.
    target.shimmerBackground = Utils.findRequiredViewAsType(source, R.id.shimmer_view_background, "field 'shimmerBackground'", ShimmerFrameLayout.class);
    target.shimmerLogo = Utils.findRequiredViewAsType(source, R.id.shimmer_view_logo, "field 'shimmerLogo'", ShimmerFrameLayout.class);
    target.groupLogoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_splash_group_logo, "field 'groupLogoImageView'", ImageView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.imageview_splash_background, "field 'backgroundImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind call fail the check above.
    this.target = null;

    target.shimmerBackground = null;
    target.shimmerLogo = null;
    target.groupLogoImageView = null;
    target.backgroundImageView = null;
  }
}

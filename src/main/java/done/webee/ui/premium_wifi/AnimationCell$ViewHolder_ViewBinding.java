/*
 * Finds the Lottie view inside a cell's root view and stores it on the given view holder. On
 * unbind it clears that field and drops the holder, so a second unbind fails.
 */
package done.webee.ui.premium_wifi;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import done.webee.R;

public class AnimationCell$ViewHolder_ViewBinding implements Unbinder {
  private AnimationCell.ViewHolder target;

  public AnimationCell$ViewHolder_ViewBinding(AnimationCell.ViewHolder target, View source) {
    this.target = target;

    target.speedAnimationLottieView = Utils.findRequiredViewAsType(source, R.id.lottie_speed_animation, "field 'speedAnimationLottieView'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    AnimationCell.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speedAnimationLottieView = null;
  }
}

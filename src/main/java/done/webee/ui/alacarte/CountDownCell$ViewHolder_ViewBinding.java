/*
 * Binds the single CountdownView of CountDownCell.ViewHolder by id, throwing if it is missing or
 * has another type, and clears it on unbind, which throws if called twice.
 */
package done.webee.ui.alacarte;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import done.webee.R;

public class CountDownCell$ViewHolder_ViewBinding implements Unbinder {
  private CountDownCell.ViewHolder target;

  public CountDownCell$ViewHolder_ViewBinding(CountDownCell.ViewHolder target, View source) {
    this.target = target;

    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdownview, "field 'countdownView'", CountdownView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CountDownCell.ViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.countdownView = null;
  }
}

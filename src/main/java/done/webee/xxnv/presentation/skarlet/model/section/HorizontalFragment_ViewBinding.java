/*
 * Does ButterKnife's view binding for HorizontalFragment. The constructor finds the required
 * EpoxyRecyclerView by id in the inflated view and stores it in the fragment's epoxy field. unbind
 * clears that field and the target reference.
 */
package done.webee.xxnv.presentation.skarlet.model.section;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;

public class HorizontalFragment_ViewBinding implements Unbinder {
  private HorizontalFragment target;

  public HorizontalFragment_ViewBinding(HorizontalFragment target, View source) {
    this.target = target;

    target.epoxy = Utils.findRequiredViewAsType(source, R.id.epoxy_main_skarlet, "field 'epoxy'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HorizontalFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.epoxy = null;
  }
}

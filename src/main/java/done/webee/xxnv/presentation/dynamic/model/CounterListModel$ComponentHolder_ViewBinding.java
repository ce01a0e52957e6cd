/*
 * Fills the holder's epoxy field with the EpoxyRecyclerView found under R.id.epoxy_sublist in the
 * bound view, and clears it again on unbind.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;

public class CounterListModel$ComponentHolder_ViewBinding implements Unbinder {
  private CounterListModel.ComponentHolder target;

  public CounterListModel$ComponentHolder_ViewBinding(CounterListModel.ComponentHolder target,
      View source) {
    this.target = target;

    target.epoxy = Utils.findRequiredViewAsType(source, R.id.epoxy_sublist, "field 'epoxy'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    CounterListModel.ComponentHolder target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.epoxy = null;
  }
}

/*
 * Binds the two views of a CheckBoxListModel holder from an inflated row and releases them on
 * unbind; the constructor must run before any of the holder's view fields are used.
 */
package done.webee.xxnv.presentation.dynamic.model;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;

import done.webee.R;

public class CheckBoxListModel$ComponentHolder_ViewBinding implements Unbinder {
  private CheckBoxListModel.ComponentHolder target;

  public CheckBoxListModel$ComponentHolder_ViewBinding(CheckBoxListModel.ComponentHolder target,
      View source) {
    this.target = target;

    // Fails if the view is absent or of another type, so the row layout must contain both ids.
    target.epoxy = Utils.findRequiredViewAsType(source, R.id.epoxy_sublist, "field 'epoxy'", EpoxyRecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.layout_checkbox_header, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // release the bound views
    if (target != null) {
      target.epoxy = null;
      target.linearLayout = null;
      target = null;
    }
  }

}

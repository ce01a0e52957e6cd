/*
 * Fills and clears the one stay selection text view of an
 * EpoxyStaySelectionModel.StaySelectionHolder. The constructor requires textview_stay_selection to
 * be a TextView in the root, and unbind nulls the field and throws if called a second time.
 */
package done.webee.ui.service_list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class EpoxyStaySelectionModel$StaySelectionHolder_ViewBinding implements Unbinder {
  private EpoxyStaySelectionModel.StaySelectionHolder target;

  public EpoxyStaySelectionModel$StaySelectionHolder_ViewBinding(
      EpoxyStaySelectionModel.StaySelectionHolder target, View source) {
    this.target = target;

    target.staySelectionTextview = Utils.findRequiredViewAsType(source, R.id.textview_stay_selection, "field 'staySelectionTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    EpoxyStaySelectionModel.StaySelectionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.staySelectionTextview = null;
  }
}

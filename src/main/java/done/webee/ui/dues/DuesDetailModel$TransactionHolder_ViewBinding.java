/*
 * Assigns the detail row's type and price text views from the row layout to a TransactionHolder,
 * and clears them again on unbind.
 */
package done.webee.ui.dues;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import done.webee.R;

public class DuesDetailModel$TransactionHolder_ViewBinding implements Unbinder {
  private DuesDetailModel.TransactionHolder target;

  public DuesDetailModel$TransactionHolder_ViewBinding(DuesDetailModel.TransactionHolder target,
      View source) {
    this.target = target;

    // Throws if the view is absent or is not a TextView.
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.textview_due_detail_type, "field 'typeTextView'", TextView.class);
    target.pointTextView = Utils.findRequiredViewAsType(source, R.id.textview_due_detail_price, "field 'pointTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DuesDetailModel.TransactionHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTextView = null;
    target.pointTextView = null;
  }
}

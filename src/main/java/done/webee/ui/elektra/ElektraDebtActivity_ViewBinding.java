/*
 * Binds the debt screen's list, total text and empty-state title into ElektraDebtActivity after
 * JesusActivity_ViewBinding binds its own views; none of them gets a listener.
 */
package done.webee.ui.elektra;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class ElektraDebtActivity_ViewBinding extends JesusActivity_ViewBinding {
  private ElektraDebtActivity target;

  public ElektraDebtActivity_ViewBinding(ElektraDebtActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws at bind time if the id is missing or the view has another type.
    target.deptLogsRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_elektra_dept_log, "field 'deptLogsRecyclerView'", RecyclerView.class);
    target.totalDeptTextView = Utils.findRequiredViewAsType(source, R.id.textview_elektra_total_dept, "field 'totalDeptTextView'", TextView.class);
    target.emptyStateDebtTextView = Utils.findRequiredViewAsType(source, R.id.textview_empty_state_title, "field 'emptyStateDebtTextView'", TextView.class);
  }
}

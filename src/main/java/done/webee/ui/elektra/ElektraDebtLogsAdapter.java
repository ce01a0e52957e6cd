/*
 * RecyclerView adapter for debt lines. Callers add items with addDebt before attaching it. Each
 * row shows the department, an optional type and the per-line total with its currency. Rows are
 * recycled, so bind sets every view on each call, clearing text when a value is empty.
 */
package done.webee.ui.elektra;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import done.webee.R;

import java.util.ArrayList;
import java.util.List;

public class ElektraDebtLogsAdapter extends RecyclerView.Adapter<ElektraDebtLogsAdapter.ViewHolder> {
  private List<ElektraDebt> items;

  public ElektraDebtLogsAdapter() {
    items = new ArrayList<>();
  }

  /**
   * Does not notify the RecyclerView, so items must be added before the adapter is attached, as
   * ElektraDebtActivity does.
   */
  public void addDebt(ElektraDebt item) {
    items.add(item);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_elektra_dept, parent, false));
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    private TextView deptTypeTextView;
    private TextView deptTextView;
    private TextView departmentNameTextView;

    public ViewHolder(View itemView) {
      super(itemView);

      departmentNameTextView = (TextView) itemView.findViewById(R.id.textview_elektra_dept_department);
      deptTextView = (TextView) itemView.findViewById(R.id.textview_elektra_dept_total);
      deptTypeTextView = (TextView) itemView.findViewById(R.id.textview_elektra_dept_type);
    }

    void bind(ElektraDebt item) {
      if (!TextUtils.isEmpty(item.departmentName)) {
        departmentNameTextView.setText(item.departmentName);
      } else {
        // Explicit empty text keeps a recycled row from showing the previous item's department.
        departmentNameTextView.setText("");
      }

      if (!TextUtils.isEmpty(item.debtType)) {
        deptTypeTextView.setText(item.debtType);
        deptTypeTextView.setVisibility(View.VISIBLE);
      } else {
        deptTypeTextView.setText("");
        // The type view is hidden when the value is empty and made visible again when a later item
        // bound to the recycled row has a type.
        deptTypeTextView.setVisibility(View.GONE);
      }

      // For example, debtTotal 20.5 with currency EUR shows "20.5 EUR"; with no currency the text
      // is blank even when the amount is non-zero.
      if (!TextUtils.isEmpty(item.debtCurrency)) {
        deptTextView.setText(item.debtTotal + " " + item.debtCurrency);
      } else {
        deptTextView.setText("");
      }
    }
  }
}

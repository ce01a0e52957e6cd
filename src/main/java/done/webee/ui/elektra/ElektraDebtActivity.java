/*
 * Screen listing the charges on the selected stay's Elektra reservation. onCreate takes the
 * reservation id from the stored stay and, only if it is non-empty, starts two independent
 * requests: one for the total and one for the itemized list. Each response fills its own views
 * when it arrives, in either order. Failures and non-2xx responses are only logged or ignored, so
 * those views keep their layout defaults.
 */
package done.webee.ui.elektra;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.ui.jesus.JesusActivity;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElektraDebtActivity extends JesusActivity {

  @BindView(R.id.list_elektra_dept_log)
  RecyclerView deptLogsRecyclerView;

  @BindView(R.id.textview_elektra_total_dept)
  TextView totalDeptTextView;

  @BindView(R.id.textview_empty_state_title)
  TextView emptyStateDebtTextView;

  /**
   * Empty until onCreate copies the stay's reservation id; both load methods send this value.
   */
  String elektraWebReservationID = "";

  /**
   * Builds a fresh adapter on each call, filled before it is attached, so rows never carry over
   * from an earlier response.
   */
  private void showDebtLogs(List<ElektraDebt> debits) {
    ElektraDebtLogsAdapter debtLogsAdapter = new ElektraDebtLogsAdapter();

    deptLogsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    for (ElektraDebt debit : debits) {
      debtLogsAdapter.addDebt(debit);
    }

    deptLogsRecyclerView.setAdapter(debtLogsAdapter);

    // With zero debts an empty adapter is still attached, then the list is hidden and the
    // empty-state title is set.
    if (debits.size() == 0) {
      emptyStateDebtTextView.setText(R.string.label_debt_empty_state);
      deptLogsRecyclerView.setVisibility(View.GONE);
    }
  }

  private void showTotalDebt(ElektraDebt totalDebt) {
    // Shown only with a currency; for example, debtAmount 150.0 with currency TRY displays "150.0
    // TRY", using Java's default double formatting.
    if (totalDebt != null && !TextUtils.isEmpty(totalDebt.debtCurrency)) {
      totalDeptTextView.setText(totalDebt.debtAmount + " " + totalDebt.debtCurrency);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Booking booking = LocalDataManager.getSelectedStay();

    if (booking != null && !TextUtils.isEmpty(booking.elektraReservationID)) {
      elektraWebReservationID = booking.elektraReservationID;
      if (!TextUtils.isEmpty(elektraWebReservationID)) {
        loadTotalDebt();
        loadDebtLogs();
      }
    }
  }

  private void loadDebtLogs() {
    // Only 2xx responses are shown; any other status leaves the list as laid out.
    RemoteDataManager.getInstance().getElektraDebts(elektraWebReservationID).enqueue(new Callback<List<ElektraDebt>>() {
      @Override
      public void onResponse(Call<List<ElektraDebt>> call, Response<List<ElektraDebt>> response) {
        if (response.isSuccessful()) {
          showDebtLogs(response.body());
        }
      }

      @Override
      public void onFailure(Call<List<ElektraDebt>> call, Throwable e) {
        e.printStackTrace();
      }
    });
  }

  private void loadTotalDebt() {
    RemoteDataManager.getInstance().getElektraDebt(elektraWebReservationID).enqueue(new Callback<ElektraDebt>() {
      @Override
      public void onResponse(Call<ElektraDebt> call, Response<ElektraDebt> response) {
        if (response.isSuccessful()) {
          showTotalDebt(response.body());
        }
      }

      @Override
      public void onFailure(Call<ElektraDebt> call, Throwable e) {
        e.printStackTrace();
      }
    });
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_elektra_dept;
  }

  @Override
  protected boolean isToolbarEnable() {
    return true;
  }

  @Override
  protected boolean isBackButtonEnable() {
    return true;
  }

  @Override
  protected int navigationColor() {
    return LocalDataManager.getGenericColorSecondary();
  }
}

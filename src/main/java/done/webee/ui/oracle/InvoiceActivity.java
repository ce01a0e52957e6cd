/*
 * Fetches the invoices for one reservation and shows their line items plus a total, or an
 * empty-state cell when nothing comes back. onCreate reads the reservation and oracle ids from
 * Parceler-wrapped extras and tints the views with the secondary theme colour. A request starts
 * only when both ids are non-empty. The asynchronous callback first hides the loading overlay,
 * then picks one of three outcomes: the empty state, the adapter plus the total, or a toast with
 * the error text. Line items and the total both come from the first invoice in the returned list.
 */
package done.webee.ui.oracle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.OracleInvoice;
import done.webee.ui.empty_state.ActionableEmptyStateCell;
import done.webee.ui.empty_state.ActionableEmptyStateModel;
import done.webee.ui.jesus.JesusActivity;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvoiceActivity extends JesusActivity {

  /**
   * Receives either a single empty-state cell or the InvoiceAdapter, depending on the response.
   */
  @BindView(R.id.recycler_view_invoice)
  SimpleRecyclerView accommodationListRecyclerView;

  /**
   * Only ever set to VISIBLE here, and only after a successful, non-empty response.
   */
  @BindView(R.id.total_invoice_container)
  LinearLayout totalInvoiceContainer;

  @BindView(R.id.loading)
  AVLoadingIndicatorView loading;

  @BindView(R.id.textview_title_oracle_invoice)
  TextView titleTextView;

  @BindView(R.id.container_loading)
  FrameLayout containerLoading;

  @BindView(R.id.textview_invoice_total_price)
  TextView totalInvoiceAmount;

  /**
   * Both ids come from intent extras in handleData; an empty value for either one means no request
   * is made.
   */
  private String reservationId;
  private String oracleId;

  /**
   * Adds a SimpleRecyclerView cell that shows the localized no-invoice message as its title.
   */
  private void showEmptyState() {
    ActionableEmptyStateModel emptyStateModel = new ActionableEmptyStateModel();
    emptyStateModel.title = getString(R.string.message_no_invoice_empty_message);

    ActionableEmptyStateCell accommodationEmptyStateCell = new ActionableEmptyStateCell(emptyStateModel);
    accommodationListRecyclerView.addCell(accommodationEmptyStateCell);
  }

  /**
   * The adapter gets the whole response list but reads only the items of its first element.
   */
  private void showInvoices(List<OracleInvoice> oracleInvoiceList) {
    InvoiceAdapter invoiceAdapter = new InvoiceAdapter(oracleInvoiceList, getBaseContext());

    accommodationListRecyclerView.setHasFixedSize(true);
    accommodationListRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    accommodationListRecyclerView.setAdapter(invoiceAdapter);
  }

  private void showTotalAmount(List<OracleInvoice> oracleInvoices) {
    // Only the first element is read; a missing or empty list leaves the total unset.
    if (oracleInvoices == null || oracleInvoices.isEmpty() || oracleInvoices.get(0) == null) {
      return;
    }

    // For example, amount 120.00 and currency EUR produce "120.00 EUR".
    totalInvoiceAmount.setText(String.format("%s %s", oracleInvoices.get(0).amount, oracleInvoices.get(0).currency));
  }

  private void loadInvoices(String reservationId, String oracleId) {
    // The overlay appears before the request and is hidden again in both callback paths.
    setLoading(true);

    Call<List<OracleInvoice>> call = RemoteDataManager.getInstance().getOracleInvoices(reservationId, oracleId);

    call.enqueue(new Callback<List<OracleInvoice>>() {
      @Override
      public void onResponse(Call<List<OracleInvoice>> call, Response<List<OracleInvoice>> response) {
        setLoading(false);

        // Retrofit treats any 2xx status as successful; every other status goes to the error
        // branch.
        if (response.isSuccessful()) {
          // A null or empty body leaves the total container untouched and shows the empty-state
          // cell instead.
          if (response.body() == null || response.body().size() == 0) {
            showEmptyState();

            return;
          }

          totalInvoiceContainer.setVisibility(View.VISIBLE);

          showInvoices(response.body());
          // The total is not computed from the items; it is the `total` list carried by the first
          // invoice, and showTotalAmount reads element 0 of it.
          showTotalAmount(response.body().get(0).total);
        }
        else {
          // The server's error body text is shown to the user as is. An IOException while reading
          // that body is rethrown unchecked.
          ResponseBody errorBody = response.errorBody();

          try {
            Toast.makeText(InvoiceActivity.this, errorBody.string(), Toast.LENGTH_LONG).show();
          } catch (IOException e) {
            throw new RuntimeException(e);
          }

        }
      }

      // Retrofit calls this on network errors or when the response cannot be converted, so it gets
      // a generic message instead.
      @Override
      public void onFailure(Call<List<OracleInvoice>> call, Throwable t) {
        Toast.makeText(InvoiceActivity.this, getString(R.string.message_generic_error), Toast.LENGTH_LONG).show();
        t.printStackTrace();

        setLoading(false);
      }
    });
  }

  private void applyThemeColors() {
    loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
    totalInvoiceAmount.setTextColor(LocalDataManager.getGenericColorSecondary());
  }

  private void handleData() {
    reservationId = Parcels.unwrap(getIntent().getParcelableExtra("reservation_id"));
    oracleId = Parcels.unwrap(getIntent().getParcelableExtra("oracle_id"));
  }

  /**
   * Showing makes the container visible before the indicator animates in; hiding animates the
   * indicator out and then removes the container from the layout.
   */
  public void setLoading(boolean loading) {
    if (loading) {
      containerLoading.setVisibility(View.VISIBLE);

      this.loading.smoothToShow();
    }
    else {
      this.loading.smoothToHide();

      containerLoading.setVisibility(View.GONE);
    }
  }

  @Override
  protected int navigationColor() {
    return LocalDataManager.getGenericColorSecondary();
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_invoice;
  }

  @Override
  protected boolean isBackButtonEnable() {
    return true;
  }

  @Override
  protected boolean isToolbarEnable() {
    return true;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The ids must be in the fields before the check below reads them.
    handleData();

    applyThemeColors();

    // Both ids are required. If either is missing, the screen shows no data, no empty state and no
    // error.
    if (!TextUtils.isEmpty(reservationId) && !TextUtils.isEmpty(oracleId))  {
      loadInvoices(reservationId, oracleId);
    }
  }
}

/*
 * Runs the check-out screen. It reads booking, reservation and oracle ids from the intent and
 * fetches the reservation's invoices. After a non-empty successful result it adds a header showing
 * the first invoice's total, and then the card form cell. Any load error shows a toast and closes
 * the screen. A button tap validates the form, builds a body from the card cell and sends it. Each
 * server response finishes this screen and opens the info screen with a success message, the
 * server's text for a 400 with a body, or a generic failure message.
 */
package done.webee.ui.oracle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.OracleCheckOut;
import done.webee.data.model.OracleCheckOutBody;
import done.webee.data.model.OracleInvoice;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.page_header.PageHeaderCell;
import done.webee.ui.page_header.PageHeaderModel;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckOutActivity extends JesusActivity {

    @BindView(R.id.recycler_view_oracle_checkout)
    SimpleRecyclerView checkOutRecyclerView;
    @BindView(R.id.button_check_out_action)
    Button checkOutButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    private String bookingId;
    private String reservationId;
    private String oracleId;
    /**
     * Left at "0" when setTotalAmount returns early; with the total label reading TOTAL the header
     * subtitle would then be "TOTAL: 0 ".
     */
    private String totalAmount = "0";

    private void loadInvoice(String reservationId, String oracleId) {
        showLoading(true);
        RemoteDataManager
            .getInstance()
            .getOracleInvoices(reservationId, oracleId)
            .enqueue(new Callback<List<OracleInvoice>>() {
                @Override
                public void onResponse(Call<List<OracleInvoice>> call, Response<List<OracleInvoice>> response) {

                    // The overlay is hidden before any branch, so both the success and the error
                    // paths clear it.
                    showLoading(false);
                    if (response.isSuccessful()) {
                        // A successful response with a null or empty list is handled like an
                        // error: a toast, then finish().
                        if (response.body() == null || response.body().size() == 0) {
                            showErrorAndFinish(getString(R.string.message_oracle_generic_error));
                            return;
                        }

                        // Only the first invoice is read; its total list goes to setTotalAmount,
                        // which in turn reads only that list's first entry.
                        setTotalAmount(response.body().get(0).total);
                        // The header and card cell are added only here, so after any load error
                        // the list stays empty and the button finds no card cell.
                        setupHeaderCells();

                    } else {
                        showErrorAndFinish(getString(R.string.message_oracle_generic_error));
                    }

                }

                @Override
                public void onFailure(Call<List<OracleInvoice>> call, Throwable t) {
                    t.printStackTrace();
                    showLoading(false);
                    showErrorAndFinish(getString(R.string.message_oracle_generic_error));
                }
            });
    }

    private void setupHeaderCells() {
        // The subtitle joins the total label, ": ", totalAmount and a trailing space; with the
        // label reading TOTAL, amount 120 and currency EUR it becomes "TOTAL: 120 EUR ".
        PageHeaderModel pageHeaderModel = new PageHeaderModel(getBaseContext().getString(R.string.label_check_out_uppercase), getBaseContext().getString(R.string.label_total_uppercase) + ": " + totalAmount + " ", 0);
        PageHeaderCell pageHeaderCell = new PageHeaderCell(pageHeaderModel);
        checkOutRecyclerView.addCell(pageHeaderCell);

        CreditCardInfoCell creditCardInfoCell = new CreditCardInfoCell("");
        creditCardInfoCell.activity = this;
        checkOutRecyclerView.addCell(creditCardInfoCell);
        // Turns clicks back on, since a tap before this point sets the button non-clickable.
        checkOutButton.setClickable(true);
    }

    private void setTotalAmount(List<OracleInvoice> authInvoices) {
        // A missing or empty list, or a null first entry, leaves the total at its previous value.
        if (authInvoices == null || authInvoices.isEmpty())
            return;
        OracleInvoice oracleInvoice = authInvoices.get(0);
        if (oracleInvoice == null)
            return;
        // Amount and currency are joined by one space, e.g. 120 and EUR give "120 EUR"; a null
        // field prints as "null" through %s.
        totalAmount = String.format("%s %s", oracleInvoice.amount, oracleInvoice.currency);
    }

    /**
     * The toast uses this activity as its context and is shown before the screen closes; every
     * invoice-load error path ends here.
     */
    private void showErrorAndFinish(String message) {
        Toast.makeText(CheckOutActivity.this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        checkOutButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), CheckOutActivity.this));
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());

        // handleData also starts the invoice request, so loading begins once the button and
        // indicator are styled.
        handleData();

        checkOutButton.setOnClickListener(v -> {
            // Without an oracle id the tap does nothing, even if the form is filled in.
            if (TextUtils.isEmpty(oracleId)) {
                return;
            }
            CreditCardInfoCell creditCardInfoCell = findCreditCardCell();
            if (creditCardInfoCell != null) {
                // clearForm runs the form's own validate(), which marks the invalid fields;
                // isValid() then decides whether to continue, and an invalid form returns without
                // a request.
                creditCardInfoCell.clearForm();
                if (creditCardInfoCell.isValid()) {
                    OracleCheckOutBody checkOutBody = buildCheckOutBody();
                    // The getters return "" for empty fields, so this check guards the body even
                    // after isValid() has passed.
                    if (checkOutBody == null || TextUtils.isEmpty(checkOutBody.nameSurname)
                        || TextUtils.isEmpty(checkOutBody.cardNumber) || TextUtils.isEmpty(checkOutBody.expire)) {
                        return;
                    }
                    requestCheckOut(checkOutBody);
                }
            } else {
                // With no card cell yet (invoice still loading or failed), the button is made
                // non-clickable until the card cell is added.
                checkOutButton.setClickable(false);
            }
        });
    }

    private void handleData() {
        bookingId = Parcels.unwrap(getIntent().getParcelableExtra("booking_id"));
        reservationId = Parcels.unwrap(getIntent().getParcelableExtra("reservation_id"));
        // All three ids come from Parcels-wrapped extras under fixed keys; reservationId and
        // oracleId feed the invoice request right away.
        oracleId = Parcels.unwrap(getIntent().getParcelableExtra("oracle_id"));

        loadInvoice(reservationId, oracleId);
    }

    /**
     * Same flow as check-in: the overlay is shown first, and every callback branch hides it before
     * the info screen is opened.
     */
    private void requestCheckOut(OracleCheckOutBody oracleCheckOutBody) {
        showLoading(true);
        RemoteDataManager
            .getInstance()
            .oracleCheckOut(oracleCheckOutBody)
            .enqueue(new Callback<OracleCheckOut>() {
                @Override
                public void onResponse(Call<OracleCheckOut> call, Response<OracleCheckOut> response) {
                    if (response.isSuccessful()) {
                        handleCheckOutResult(response.body());
                        showLoading(false);
                        finish();
                        Navigator.openInfo(CheckOutActivity.this,
                            InfoActivity.InfoType.SUCCESS,
                            getString(R.string.label_thank_you_uppercase),
                            getString(R.string.message_oracle_check_out_success),
                            null,
                            "");
                        return;
                    }
                    showLoading(false);
                    finish();
                    if (response.code() == 400 && response.errorBody() != null) {
                        try {
                            Navigator.openInfo(CheckOutActivity.this,
                                InfoActivity.InfoType.REQUEST_FAIL,
                                getString(R.string.label_error_uppercase),
                                response.errorBody().string(),
                                null,
                                "");
                        } catch (IOException ioException) {
                            // On a failed body read only the trace is printed; the screen is
                            // already finished and no info screen is opened.
                            ioException.printStackTrace();
                        }
                        return;
                    }
                    Navigator.openInfo(CheckOutActivity.this,
                        InfoActivity.InfoType.REQUEST_FAIL,
                        getString(R.string.label_error_uppercase),
                        getString(R.string.message_oracle_check_out_fail),
                        null,
                        "");
                }

                @Override
                public void onFailure(Call<OracleCheckOut> call, Throwable t) {
                    // A network failure leaves this screen open and reuses the check-out failure
                    // message.
                    t.printStackTrace();
                    showLoading(false);
                    Navigator.openInfo(CheckOutActivity.this,
                        InfoActivity.InfoType.REQUEST_FAIL,
                        getString(R.string.label_error_uppercase),
                        getString(R.string.message_oracle_check_out_fail),
                        null,
                        "");
                }
            });
    }

    /**
     * Returns the first card cell in list order, or null while the list holds none, as before
     * setupHeaderCells has run.
     */
    private CreditCardInfoCell findCreditCardCell() {
        for (SimpleCell cell : checkOutRecyclerView.getAllCells()) {
            if (cell instanceof CreditCardInfoCell) {
                return (CreditCardInfoCell) cell;
            }
        }
        return null;
    }

    /**
     * Returns null for an empty list or when there is no card cell. Unlike findCreditCardCell it
     * keeps the last match; both return the same cell while only one card cell is ever added.
     */
    private OracleCheckOutBody buildCheckOutBody() {
        if (checkOutRecyclerView.getAllCells() == null || checkOutRecyclerView.getAllCells().size() == 0) {
            return null;
        }
        OracleCheckOutBody oracleInvoice = null;
        for (SimpleCell cell : checkOutRecyclerView.getAllCells()) {
            if (cell instanceof CreditCardInfoCell) {
                oracleInvoice = new OracleCheckOutBody();
                oracleInvoice.bookingId = bookingId;
                oracleInvoice.nameSurname = ((CreditCardInfoCell) cell).getNameSurname();
                oracleInvoice.cardNumber = ((CreditCardInfoCell) cell).getCardNumber();
                oracleInvoice.expire = ((CreditCardInfoCell) cell).getExpiry();
            }
        }
        return oracleInvoice;
    }

    private void handleCheckOutResult(OracleCheckOut oracleCheckOut) {
    }

    public void showLoading(boolean show) {
        if (show) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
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
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check_out;
    }

}

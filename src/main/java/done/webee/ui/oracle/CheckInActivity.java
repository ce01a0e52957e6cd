/*
 * Runs the check-in screen for one booking. It reads the booking id from the launching intent and
 * shows a page header and a credit-card form cell in a list. A button tap collects the card fields
 * into a request body and sends it through the remote data manager. Every server response hides
 * the loading overlay, finishes this screen and opens the info screen with a success, error-text
 * or generic failure message. A network failure opens the info screen without finishing this one.
 */
package done.webee.ui.oracle;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.OracleCheckIn;
import done.webee.data.model.OracleCheckInBody;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.page_header.PageHeaderCell;
import done.webee.ui.page_header.PageHeaderModel;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckInActivity extends JesusActivity {

    @BindView(R.id.recycler_view_oracle_check_in)
    SimpleRecyclerView checkInRecyclerView;
    @BindView(R.id.button_check_in_action)
    Button checkInButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Unwrapped from the intent in handleData and copied into each request body that
     * buildCheckInBody builds.
     */
    private String bookingId;

    /**
     * The overlay is shown before the call is enqueued, and every callback branch hides it again,
     * including the branch where reading the error body fails.
     */
    private void requestCheckIn(OracleCheckInBody oracleCheckInBody) {
        showLoading(true);
        RemoteDataManager
            .getInstance()
            .oracleCheckIn(oracleCheckInBody)
            .enqueue(new Callback<OracleCheckIn>() {
                @Override
                public void onResponse(Call<OracleCheckIn> call, Response<OracleCheckIn> response) {
                    if (response.isSuccessful()) {
                        handleCheckInResult(response.body());
                        showLoading(false);
                        finish();
                        Navigator.openInfo(CheckInActivity.this,
                            InfoActivity.InfoType.SUCCESS,
                            getString(R.string.label_thank_you_uppercase),
                            getString(R.string.message_oracle_check_in_success),
                            null,
                            "");
                        return;
                    }
                    // Every unsuccessful server response also finishes this screen; only onFailure
                    // leaves it open.
                    showLoading(false);
                    finish();
                    // A 400 that carries an error body shows that body's text as the message;
                    // string() reads the whole body and can throw IOException.
                    if (response.code() == 400 && response.errorBody() != null) {
                        try {
                            Navigator.openInfo(CheckInActivity.this,
                                InfoActivity.InfoType.REQUEST_FAIL,
                                getString(R.string.label_error_uppercase),
                                response.errorBody().string(),
                                null,
                                "");
                        } catch (IOException ioException) {
                            // If reading the body fails, only the stack trace is printed; the
                            // overlay is already hidden and finish() already called, and no info
                            // screen is opened.
                            ioException.printStackTrace();
                        }
                        return;
                    }
                    // Any other status code, or a 400 without a body, gets the generic check-in
                    // failure message.
                    Navigator.openInfo(CheckInActivity.this,
                        InfoActivity.InfoType.REQUEST_FAIL,
                        getString(R.string.label_error_uppercase),
                        getString(R.string.message_oracle_check_in_fail),
                        null,
                        "");
                }

                @Override
                public void onFailure(Call<OracleCheckIn> call, Throwable t) {
                    // Unlike onResponse, this path does not call finish(), so the check-in screen
                    // stays open.
                    t.printStackTrace();
                    showLoading(false);
                    Navigator.openInfo(CheckInActivity.this,
                        InfoActivity.InfoType.REQUEST_FAIL,
                        getString(R.string.label_error_uppercase),
                        getString(R.string.message_error_creating_request),
                        null,
                        "");
                }
            });
    }

    /**
     * Returns null for an empty list and also when no cell is a CreditCardInfoCell. Each matching
     * cell replaces the body, so with several card cells the last one would win.
     */
    private OracleCheckInBody buildCheckInBody() {

        if (checkInRecyclerView.getAllCells() == null || checkInRecyclerView.getAllCells().size() == 0) {
            return null;
        }
        OracleCheckInBody oracleInvoice = null;

        for (SimpleCell cell : checkInRecyclerView.getAllCells()) {
            if (cell instanceof CreditCardInfoCell) {
                oracleInvoice = new OracleCheckInBody();
                oracleInvoice.bookingId = bookingId;
                // Each getter marks its own field with an error and returns "" when the field is
                // empty, so this single pass flags every missing field at once.
                oracleInvoice.nameSurname = ((CreditCardInfoCell) cell).getNameSurname();
                oracleInvoice.cardNumber = ((CreditCardInfoCell) cell).getCardNumber();
                oracleInvoice.expire = ((CreditCardInfoCell) cell).getExpiry();
            }

        }

        return oracleInvoice;
    }

    private void handleCheckInResult(OracleCheckIn oracleCheckIn) {

    }

    /**
     * The header is added before the card cell, so the form is the second row; the card cell also
     * receives this activity as its activity field.
     */
    private void setupViews() {
        checkInButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), CheckInActivity.this));
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());

        PageHeaderModel pageHeaderModel = new PageHeaderModel(getBaseContext().getString(R.string.label_check_in_uppercase), "", 0);
        PageHeaderCell pageHeaderCell = new PageHeaderCell(pageHeaderModel);
        checkInRecyclerView.addCell(pageHeaderCell);

        CreditCardInfoCell creditCardInfoCell = new CreditCardInfoCell("");
        creditCardInfoCell.activity = this;
        checkInRecyclerView.addCell(creditCardInfoCell);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();
        handleData();

        // A null body or any empty field makes the tap return silently; the empty fields have
        // already been marked on the form by the getters. Only a complete body reaches
        // requestCheckIn.
        checkInButton.setOnClickListener(v -> {
            OracleCheckInBody checkInBody = buildCheckInBody();
            if (checkInBody == null || TextUtils.isEmpty(checkInBody.nameSurname)
                || TextUtils.isEmpty(checkInBody.cardNumber) || TextUtils.isEmpty(checkInBody.expire)) {
                return;
            }
            requestCheckIn(checkInBody);

        });
    }

    private void handleData() {

        bookingId = Parcels.unwrap(getIntent().getParcelableExtra("booking_id"));

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_check_in;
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
    protected boolean isBackButtonEnable() {
        return true;
    }

    /**
     * On show, the container becomes visible before the indicator animates in; on hide, the hide
     * animation starts and the container is then set GONE.
     */
    public void showLoading(boolean show) {
        if (show) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }
}

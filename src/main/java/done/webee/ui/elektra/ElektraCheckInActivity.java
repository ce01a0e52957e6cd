/*
 * Runs the check-in form for a reservation. It reads ids from the intent and asks for the guest
 * count through ElektraPeopleCountDialog. It then chains requests for the guest detail, the
 * check-in parameters and the country list, each starting the next only on success. The last
 * request adds one ElektraCheckInFormFragment per guest, the first one prefilled from the guest
 * detail. The check-in button validates every form and sends one ElektraCheckInData built from the
 * stored guest detail plus each form's data. One loading state shows the overlay and disables the
 * button while a request runs.
 */
package done.webee.ui.elektra;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.info.InfoActivity;
import done.webee.util.DateUtil;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import org.greenrobot.eventbus.EventBus;

import org.joda.time.DateTime;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElektraCheckInActivity extends AppCompatActivity {
    @BindView(R.id.button_check_in)
    Button checkInButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Ids taken from the intent in handleData and copied unchanged into the check-in request.
     */
    String guestID;
    String accommodationID;
    String elektraWebReservationUID;
    String elektraReservationNumber;

    /**
     * Form fragments in guest order; index 0 is the prefilled main guest, and this order becomes
     * the order of guestList.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<ElektraCountry> nationalityList;

    ElektraParams elektraParams;
    ElektraGuestDetail elektraGuestDetail;

    /**
     * Stays 1 until the count dialog reports a choice.
     */
    int guestCount = 1;

    @Override
    protected void onCreate(Bundle savedInstancedState) {
        super.onCreate(savedInstancedState);
        setContentView(R.layout.activity_elektra_check_in);

        ButterKnife.bind(this);
        applyColors();
        handleData();

        // The count dialog drives the rest of the screen: choosing a count starts the request
        // chain, and dismissing the dialog closes the activity.
        ElektraPeopleCountDialog dialog = ElektraPeopleCountDialog.newInstance();
        dialog.setElektraGuestCountListener(new ElektraPeopleCountDialog.ElektraGuestCountListener() {
            @Override
            public void onPeopleCountSelected(int count) {
                guestCount = count;
                // An empty or null guest id skips loading entirely, so no forms are added and the
                // check-in button does nothing.
                if (!TextUtils.isEmpty(guestID)) fetchGuestDetail(guestID);
            }

            @Override
            public void onDismiss() {
                finish();
            }
        });
        dialog.show(getSupportFragmentManager(), "");
    }

    @OnClick(R.id.button_check_in)
    public void onClickCheckInButton() {
        // These checks keep the button inert until the guest detail has loaded and forms exist.
        // Validation runs before the payload is built, because buildCheckInData reads guestInfo
        // and every form.
        if (elektraGuestDetail != null && !fragments.isEmpty() && validateGuestForms()) {
            submitCheckIn(buildCheckInData());
        }
    }

    private void submitCheckIn(ElektraCheckInData data) {
        setLoadingState(true);
        RemoteDataManager.getInstance().elektraCheckIn(data).enqueue(new Callback<ElektraCheckInResponse>() {
            @Override
            public void onFailure(Call<ElektraCheckInResponse> call, Throwable t) {
                setLoadingState(false);
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ElektraCheckInResponse> call, Response<ElektraCheckInResponse> response) {
                // The screen closes and a user-state event is posted whatever the outcome, so
                // listeners refresh even after a rejected check-in; an info screen then reports
                // the result.
                setLoadingState(false);
                finish();
                EventBus.getDefault().post(new OnUserStateChangeEvent());
                String extraMessage = "";
                // Success needs an HTTP success status, a body and the body's own success flag. A
                // 2xx reply with success false goes to the warning branch, where extraMessage
                // stays empty.
                if (response.isSuccessful() && response.body() != null && response.body().success) {
                    Navigator.openInfo(ElektraCheckInActivity.this, InfoActivity.InfoType.SUCCESS, getString(R.string.label_success_uppercase), response.body().message, "", "");
                } else {
                    try {
                        // a successful response carries no error body
                        if (response.errorBody() != null) {
                            // The error body is read as the same response type to show its
                            // message; a body that does not parse to it leaves the message blank.
                            ElektraCheckInResponse errorResponse = new GsonBuilder().create().fromJson(response.errorBody().string(), ElektraCheckInResponse.class);
                            if (errorResponse != null && errorResponse.message != null) extraMessage = errorResponse.message;
                        }
                    } catch (IOException | JsonParseException e) {
                        e.printStackTrace();
                    }
                    Navigator.openInfo(ElektraCheckInActivity.this, InfoActivity.InfoType.REQUEST_FAIL, getString(R.string.label_warning_uppercase), extraMessage, "", "");
                }
            }
        });
    }

    private void fetchGuestDetail(String guestId) {
        setLoadingState(true);
        RemoteDataManager.getInstance().getElektraGuestDetail(guestId).enqueue(new Callback<ElektraGuestDetail>() {
            @Override
            public void onFailure(Call<ElektraGuestDetail> call, Throwable t) {
                setLoadingState(false);
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<ElektraGuestDetail> call, Response<ElektraGuestDetail> response) {
                setLoadingState(false);
                if (response.isSuccessful() && response.body() != null) {
                    // Stored before fetchParams because addGuestForms and buildCheckInData later
                    // read guestInfo from it.
                    elektraGuestDetail = response.body();
                    fetchParams();
                }
            }
        });
    }

    private void fetchParams() {
        setLoadingState(true);
        RemoteDataManager.getInstance().getElektraParams().enqueue(new Callback<ElektraParams>() {
            @Override
            public void onFailure(Call<ElektraParams> call, Throwable t) {
                t.printStackTrace();
                setLoadingState(false);
            }

            @Override
            public void onResponse(Call<ElektraParams> call, Response<ElektraParams> response) {
                setLoadingState(false);
                // A failed status or a null params body ends the chain here without adding any
                // forms.
                if (response.isSuccessful()) {
                    elektraParams = response.body();
                    if (elektraParams != null) {
                        // If check-in is not open yet for this stay, a blocking dialog explains
                        // the rule and closes the screen instead of loading countries.
                        if (isMinDaysSatisfied(elektraParams.minDaysToCheckIn)) {
                            fetchCountries();
                        } else showMinDaysDialog(elektraParams.minDaysToCheckIn);
                    }
                }
            }
        });
    }

    private void fetchCountries() {
        setLoadingState(true);
        RemoteDataManager.getInstance().getElektraCountries().enqueue(new Callback<List<ElektraCountry>>() {
            @Override
            public void onFailure(Call<List<ElektraCountry>> call, Throwable t) {
                t.printStackTrace();
                setLoadingState(false);
            }

            @Override
            public void onResponse(Call<List<ElektraCountry>> call, Response<List<ElektraCountry>> response) {
                setLoadingState(false);
                if (response.isSuccessful()) {
                    // Forms are created only after all three responses arrive, so each fragment
                    // gets params and nationalities when it is created.
                    nationalityList = response.body();
                    addGuestForms(guestCount, elektraParams, nationalityList);
                }
            }
        });
    }

    private void addGuestForms(int guestCount, ElektraParams params, List<ElektraCountry> nationalities) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (int i=0; i<guestCount; i++) {
            ElektraGuestInfo info = null;
            // Only the first form gets the stored guestInfo to prefill; the others start empty.
            // With guestCount 3 the tags are GUEST 1, GUEST 2 and GUEST 3.
            if (i==0) info = elektraGuestDetail.guestInfo;
            String formFragmentTag = "GUEST " + (i + 1);
            ElektraCheckInFormFragment fragment = ElektraCheckInFormFragment.newInstance(formFragmentTag, params, nationalities, info);
            transaction.add(R.id.container_elektra_guest_list, fragment, formFragmentTag);
            fragments.add(fragment);
        }

        // A single transaction adds all forms into the guest list container together.
        transaction.commit();
    }

    private ElektraCheckInData buildCheckInData() {
        ElektraCheckInData checkInData = new ElektraCheckInData();
        List<ElektraCheckInGuestData> guestList = new ArrayList<>();
        checkInData.accommodationID = accommodationID;
        checkInData.elektraWebReservationUID = elektraWebReservationUID;
        checkInData.elektraWebReservationNumber = elektraReservationNumber;
        checkInData.guestID = guestID;
        // Address, town and contact choices come from the stored guest detail, not from the forms,
        // and apply to the whole request; guestInfo and its address must be non-null here.
        ElektraGuestInfo guestInfo = elektraGuestDetail.guestInfo;
        checkInData.address = guestInfo.address.fullAddress;
        checkInData.town = guestInfo.address.city;
        checkInData.usingEmail = guestInfo.usingEmail;
        checkInData.usingPhone = guestInfo.usingPhone;
        checkInData.usingSMS = guestInfo.usingSMS;
        checkInData.usingWhatsapp = guestInfo.usingWhatsapp;
        for (Fragment fragment : fragments) {
            guestList.add(((ElektraCheckInFormFragment)fragment).buildGuestData());
        }
        checkInData.guestList = guestList;
        return checkInData;
    }

    private boolean validateGuestForms() {
        // validate is called on every form, even after one has failed, and the result is true only
        // if every form's isFormValid is true.
        List<Boolean> validations = new ArrayList<>();
        for (Fragment fragment : fragments) {
            ElektraCheckInFormFragment elektraCheckInFormFragment = (ElektraCheckInFormFragment) fragment;
            elektraCheckInFormFragment.validate();
            validations.add(elektraCheckInFormFragment.isFormValid);
        }

        boolean isValid = true;
        for (boolean valid : validations) {
            if (!valid) isValid=false;
        }

        return isValid;
    }

    private void applyColors() {
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        checkInButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
    }

    private boolean isMinDaysSatisfied(int minDays) {
        // A zero minimum is treated as one day, the same rule showMinDaysDialog uses for its text.
        if (minDays == 0) minDays = 1;
        boolean isValid = false;
        Booking selectedBooking = LocalDataManager.getSelectedStay();
        if (selectedBooking == null) return true;

        // Valid once now is past check-in minus minDays. With check-in at day 10 and minDays 3,
        // the form opens once now passes that time on day 7. With no selected stay, the rule is
        // skipped.
        DateTime checkInTime = DateUtil.parseTimestamp(selectedBooking.checkIn);
        if (checkInTime.minusDays(minDays).isBeforeNow()) isValid = true;
        return isValid;
    }

    @SuppressLint("StringFormatMatches")
    private void showMinDaysDialog(int minDays) {

        // Same zero-to-one rule as isMinDaysSatisfied, so the number shown matches the number
        // checked.
        if (minDays == 0) minDays = 1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(
                String.format(
                        getString(R.string.message_elektra_check_in_min_day_rule),
                        minDays
                )
        ).setTitle(getString(R.string.label_warning_uppercase));
        builder.setPositiveButton(getString(R.string.label_ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });

        // Not cancelable, so back or an outside tap cannot dismiss it; only OK does, and OK also
        // finishes the activity.
        builder.setCancelable(false);

        AlertDialog alert11 = builder.create();
        alert11.show();
    }

    private void handleData() {
        // Each extra is a Parceler-wrapped value under its own key, and unwrap gives back the
        // String inside.
        guestID = Parcels.unwrap(getIntent().getParcelableExtra("elektra_check_in_guest_id"));
        accommodationID = Parcels.unwrap(getIntent().getParcelableExtra("elektra_check_in_accommodation_id"));
        elektraWebReservationUID = Parcels.unwrap(getIntent().getParcelableExtra("elektra_check_in_elektra_reservation_uid"));
        elektraReservationNumber = Parcels.unwrap(getIntent().getParcelableExtra("elektra_check_in_elektra_reservation_number"));
    }

    /**
     * true shows the overlay and disables check-in; false reverses both.
     */
    private void setLoadingState(boolean state) {
        setLoadingIndicator(state);
        setContainerVisible(state);
        setButtonEnabled(!state);
    }

    public void setLoadingIndicator(boolean state) {
        if (state) loading.smoothToShow();
        else {
            loading.smoothToHide();
        }
    }

    public void setContainerVisible(boolean state) {
        if (state) containerLoading.setVisibility(View.VISIBLE);
        else containerLoading.setVisibility(View.GONE);
    }

    public void setButtonEnabled(boolean state) {
        checkInButton.setEnabled(state);
    }
}

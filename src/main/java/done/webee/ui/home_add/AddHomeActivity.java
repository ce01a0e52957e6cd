package done.webee.ui.home_add;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Address;
import done.webee.data.model.Booking;
import done.webee.event.OnRefreshStayListEvent;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.StyleUtil;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a home (a booking with an address) at the hotel id from the intent.
 */
public class AddHomeActivity extends JesusActivity {

    EditText nameEditText, addressEditText, neighborhoodEditText, cityEditText, postCodeEditText;
    Button addButton;
    View containerLoading;
    AVLoadingIndicatorView loading;
    String hotelId;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_home;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hotelId = getIntent().getStringExtra("add_reservation_hotel_id");
        nameEditText = findViewById(R.id.edittext_add_home_name);
        addressEditText = findViewById(R.id.edittext_add_home_address);
        neighborhoodEditText = findViewById(R.id.edittext_add_home_neighborhood);
        cityEditText = findViewById(R.id.edittext_add_home_city);
        postCodeEditText = findViewById(R.id.edittext_add_home_post_code);
        addButton = findViewById(R.id.button_add_home);
        containerLoading = findViewById(R.id.container_loading);
        loading = findViewById(R.id.loading);
        ((TextView) findViewById(R.id.textview_add_home_title)).setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        addButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        addButton.setOnClickListener(v -> {
            if (isFormValid()) addHome(buildBooking());
        });
    }

    private boolean isFormValid() {
        boolean valid = true;
        if (TextUtils.isEmpty(nameEditText.getText().toString().trim())) {
            nameEditText.setError(getString(R.string.message_empty_home_name));
            valid = false;
        }
        if (TextUtils.isEmpty(addressEditText.getText().toString().trim())) {
            addressEditText.setError(getString(R.string.message_empty_address));
            valid = false;
        }
        return valid;
    }

    private Booking buildBooking() {
        Booking booking = new Booking();
        booking.userId = LocalDataManager.getUserId();
        booking.hotelId = hotelId;
        booking.homeNumber = nameEditText.getText().toString().trim();
        booking.address = new Address();
        booking.address.line = addressEditText.getText().toString().trim();
        booking.address.neighborhood = neighborhoodEditText.getText().toString().trim();
        booking.address.city = cityEditText.getText().toString().trim();
        booking.address.postalCode = postCodeEditText.getText().toString().trim();
        return booking;
    }

    private void addHome(Booking booking) {
        setLoading(true);
        RemoteDataManager.getInstance().createBooking(booking).enqueue(new Callback<Booking>() {
            @Override
            public void onResponse(Call<Booking> call, Response<Booking> response) {
                setLoading(false);
                if (response.isSuccessful() && response.body() != null) {
                    addButton.setEnabled(false);
                    EventBus.getDefault().post(new OnRefreshStayListEvent(true));
                    if (BookingStatus.invalid_booking.name().equals(response.body().status)) {
                        showInfoDialog(getString(R.string.app_name), getString(R.string.message_add_accommondation_warning));
                    } else {
                        showAlerter(getString(R.string.app_name), getString(R.string.message_add_accommodation_success), AddHomeActivity.this::finish);
                    }
                } else if (response.code() == 400) {
                    showInfoDialog(getString(R.string.app_name), getString(R.string.label_add_accommodation_error_data_inconsistency));
                } else {
                    showInfoDialog(getString(R.string.app_name), getString(R.string.label_add_accommodation_technical_error));
                }
            }

            @Override
            public void onFailure(Call<Booking> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
                showInfoDialog(getString(R.string.app_name), getString(R.string.message_generic_error));
            }
        });
    }

    private void setLoading(boolean isLoading) {
        addButton.setEnabled(!isLoading);
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }
}

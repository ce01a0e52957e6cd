package done.webee.ui.ezee_check_in;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.AccommodationManager;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

/**
 * eZee check-in: lists the user's stays by eZee reservation number; a stay opens for editing its
 * number, the button adds a stay by reservation number. Both return here to reload the list.
 */
public class EzeeCheckInActivity extends JesusActivity {

    private static final int REQUEST_EZEE_ACCOMMODATION = 2000;

    ListView stayListView;
    Button addButton;
    View containerLoading;
    AVLoadingIndicatorView loading;

    @Override
    protected int getLayout() {
        return R.layout.activity_ezee_check_in;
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
        stayListView = findViewById(R.id.listview_ezee_stays);
        addButton = findViewById(R.id.button_ezee_add_stay);
        containerLoading = findViewById(R.id.container_loading);
        loading = findViewById(R.id.loading);
        ((TextView) findViewById(R.id.textview_ezee_title)).setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        addButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        addButton.setOnClickListener(v -> openEzeeAccommodation(null));
        if (ControlUtils.requireSignIn(this)) loadStays();
        else finish();
    }

    /**
     * A null booking adds a stay at the selected hotel; otherwise that booking is edited.
     */
    private void openEzeeAccommodation(Booking booking) {
        Intent intent = new Intent(this, EzeeAddAccommodationActivity.class);
        if (booking == null) intent.putExtra("add_reservation_hotel_id", HotelHelper.getHotelId());
        else intent.putExtra("add_reservation_booking", Parcels.wrap(booking));
        startActivityForResult(intent, REQUEST_EZEE_ACCOMMODATION);
    }

    private void loadStays() {
        setLoading(true);
        new AccommodationManager(this, false).loadAccommodations(new AccommodationManager.OnAccommodationListener() {
            @Override
            public void onSuccess(List<Booking> stays) {
                setLoading(false);
                showStays(stays);
            }

            @Override
            public void onError(String message) {
                setLoading(false);
                showInfoDialog(getString(R.string.app_name), message);
            }
        });
    }

    private void showStays(List<Booking> stays) {
        List<String> labels = new ArrayList<>();
        for (Booking stay : stays) {
            labels.add((stay.hotelName != null ? stay.hotelName + "\n" : "") + getString(R.string.hint_reservation_no) + ": "
                    + (stay.ezeeId != null ? stay.ezeeId : ""));
        }
        stayListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        stayListView.setOnItemClickListener((parent, view, position, id) -> openEzeeAccommodation(stays.get(position)));
    }

    private void setLoading(boolean isLoading) {
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EZEE_ACCOMMODATION && resultCode == RESULT_OK) loadStays();
    }
}

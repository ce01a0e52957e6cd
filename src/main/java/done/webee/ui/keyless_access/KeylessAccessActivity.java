package done.webee.ui.keyless_access;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.InvitationRes;
import done.webee.data.model.MobileKeyRes;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.keyless_access.util.KeylessAccessUtil;
import done.webee.util.HotelHelper;
import done.webee.util.StyleUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import done.webee.event.OnRefreshKeyListEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Digital key of the selected stay: registers this user's endpoint through an invitation, then asks
 * the backend to issue a mobile key for the stay, and shows the result. A key push reloads the stay.
 */
public class KeylessAccessActivity extends JesusActivity {

    TextView statusTextView;
    Button keyButton;
    View containerLoading;
    AVLoadingIndicatorView loading;
    Booking stay;

    @Override
    protected int getLayout() {
        return R.layout.activity_keyless_access;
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
        statusTextView = findViewById(R.id.textview_keyless_status);
        keyButton = findViewById(R.id.button_keyless_get_key);
        containerLoading = findViewById(R.id.container_loading);
        loading = findViewById(R.id.loading);
        ((TextView) findViewById(R.id.textview_keyless_title)).setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        keyButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        keyButton.setOnClickListener(v -> requestInvitation());
        showStay(LocalDataManager.getSelectedStay());
    }

    private void showStay(Booking stay) {
        this.stay = stay;
        boolean keyless = stay != null && stay.keylessIntegrationEnabled;
        keyButton.setVisibility(keyless ? View.VISIBLE : View.GONE);
        if (!keyless) {
            statusTextView.setText(R.string.message_keyless_not_available);
        } else if (stay.rooms != null && stay.rooms.length > 0) {
            statusTextView.setText(getString(R.string.label_room_number) + ": " + stay.rooms[0]);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** A key was issued or revoked: the stay is read again from the server and shown. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshKeyList(OnRefreshKeyListEvent event) {
        if (stay == null) return;
        setLoading(true);
        RemoteDataManager.getInstance().getBookings(HotelHelper.getHotelId(), KeylessAccessUtil.getCurrentUserData()).enqueue(new Callback<List<Booking>>() {
            @Override
            public void onResponse(Call<List<Booking>> call, Response<List<Booking>> response) {
                setLoading(false);
                if (response.isSuccessful() && response.body() != null) {
                    Booking fresh = null;
                    for (Booking booking : response.body()) if (stay.id.equals(booking.id)) fresh = booking;
                    showStay(fresh);
                }
            }

            @Override
            public void onFailure(Call<List<Booking>> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
            }
        });
    }

    /** The stored endpoint is used again; an invitation is asked for only when there is none. */
    private void requestInvitation() {
        setLoading(true);
        String storedEndpointId = KeylessAccessUtil.getEndpointId();
        if (storedEndpointId != null) {
            requestMobileKey(storedEndpointId);
            return;
        }
        RemoteDataManager.getInstance().sendInvitation(KeylessAccessUtil.getCurrentUserData()).enqueue(new Callback<InvitationRes>() {
            @Override
            public void onResponse(Call<InvitationRes> call, Response<InvitationRes> response) {
                if (response.isSuccessful() && response.body() != null && !TextUtils.isEmpty(response.body().endpointId)) {
                    KeylessAccessUtil.saveEndpointId(response.body().endpointId);
                    requestMobileKey(response.body().endpointId);
                } else {
                    showResult(response.body() != null ? response.body().message : null);
                }
            }

            @Override
            public void onFailure(Call<InvitationRes> call, Throwable t) {
                t.printStackTrace();
                showResult(null);
            }
        });
    }

    private void requestMobileKey(String endpointId) {
        RemoteDataManager.getInstance().requestMobileKey(stay.id, endpointId, HotelHelper.getHotelId(), KeylessAccessUtil.getCurrentUserData())
                .enqueue(new Callback<MobileKeyRes>() {
                    @Override
                    public void onResponse(Call<MobileKeyRes> call, Response<MobileKeyRes> response) {
                        MobileKeyRes body = response.body();
                        if (response.isSuccessful() && body != null) {
                            showResult(TextUtils.isEmpty(body.message) ? getString(R.string.message_keyless_key_issued) : body.message);
                        } else {
                            showResult(body != null ? body.message : null);
                        }
                    }

                    @Override
                    public void onFailure(Call<MobileKeyRes> call, Throwable t) {
                        t.printStackTrace();
                        showResult(null);
                    }
                });
    }

    private void showResult(String message) {
        setLoading(false);
        statusTextView.setText(TextUtils.isEmpty(message) ? getString(R.string.message_generic_error) : message);
    }

    private void setLoading(boolean isLoading) {
        keyButton.setEnabled(!isLoading);
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }
}

/*
 * Prompts the user to add a booking, using a message from the launching intent and a header image
 * from the stored config. onCreate binds views, styles them, reads the "alert_add_booking_message"
 * extra into the message field, and then shows it, so handleData must run before showMessage. The
 * add button chooses one of three destinations. The screen closes itself afterwards unless it was
 * started for a result.
 */
package done.webee.ui.alert_booking;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.event.OnAccommodationSearchEvent;
import done.webee.util.AccommodationManager;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;

import java.util.Objects;

public class AlertBookingActivity extends BaseActivity {

    @BindView(R.id.imageview_alert_booking_header)
    ImageView headerImageView;

    @BindView(R.id.textview_alert_booking_message)
    TextView messageTextView;

    @BindView(R.id.button_alert_booking_add)
    Button alertBookingAddButton;

    private String message;

    @OnClick(R.id.button_alert_booking_add)
    public void onClickAddBooking() {
        // Branches are tried in order. A redeem code equal to "156156" opens add-home. Otherwise,
        // a non-null oracleConfig posts a sticky search event that a later-registered subscriber
        // still receives. Otherwise, the add-stay screen opens for a result.
        if (LocalDataManager.getRedeemCode().equals("156156")) {
            Navigator.openAddHome(this, HotelHelper.getHotelId());
        } else if (AccommodationManager.oracleConfig != null) {
            // notify listeners to start an accommodation search
            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OnAccommodationSearchEvent());
        } else {
            Navigator.openAddStayForResult(this, HotelHelper.getHotelId());
        }
        // getCallingActivity is null unless this screen was started with startActivityForResult,
        // so a plain launch closes here while a waiting caller keeps the screen open.
        if (getCallingActivity() == null)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_alert_booking);
        ButterKnife.bind(this);
        applyStyle();
        handleData();
        showMessage(message);
    }

    /**
     * The config's accommodationAlertBackground URL is loaded with Picasso when config exists and
     * the URL is non-empty. A null config, or a null or empty URL, falls through to the bundled
     * reception drawable.
     */
    private void loadHeaderImage() {
        Config config = LocalDataManager.getConfig();
        if (config != null) {
            String alertBackgroundImageUrl = config.accommodationAlertBackground;
            if (!TextUtils.isEmpty(alertBackgroundImageUrl)) {
                PicassoUtils.loadImage(this, alertBackgroundImageUrl, headerImageView);
                return;
            }
        }
        headerImageView.setImageResource(R.drawable.image_reception);
    }

    private void handleData() {
        Bundle extras = getIntent().getExtras();
        // Launching without any extras throws NullPointerException here; extras lacking the key
        // just leave message null.
        Objects.requireNonNull(extras);
        message = extras.getString("alert_add_booking_message");
    }

    /**
     * A null or empty message leaves the text from the layout in place.
     */
    private void showMessage(String message) {
        if (!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
        }
    }

    @OnClick(R.id.button_alert_booking_skip)
    public void onClickSkipBooking() {
        finish();
    }

    private void applyStyle() {
        headerImageView.setColorFilter(StyleUtil.getColorFilter(this, LocalDataManager.getSelectedHotel()));
        messageTextView.setTextColor(LocalDataManager.getGenericColorPrimary());
        alertBookingAddButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        // Both label checks run. If the redeem code matches and oracleConfig is also set, the
        // oracle label replaces "ADD HOME", while onClickAddBooking still takes the add-home
        // branch first.
        if (LocalDataManager.getRedeemCode().equals("156156")) {
            alertBookingAddButton.setText("ADD HOME");
        }
        if (AccommodationManager.oracleConfig != null) {
            alertBookingAddButton.setText(getString(R.string.label_oracle_profile_fetch_title_uppercase));
        }
        loadHeaderImage();
    }
}

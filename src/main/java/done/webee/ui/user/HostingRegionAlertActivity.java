/*
 * Shows a message asking the user to call the selected hotel, with the hotel's first phone number
 * filled in, and returns RESULT_OK to the caller when confirmed. showCallMessage runs after
 * super.onCreate, since it writes to the bound button and text view.
 */
package done.webee.ui.user;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;
import done.webee.ui.jesus.JesusActivity;

public class HostingRegionAlertActivity extends JesusActivity {
    @BindView(R.id.button_hosting_region_confirm)
    Button confirmButton;

    @BindView(R.id.textview_hosting_region_message)
    TextView messageTextView;

    @OnClick(R.id.button_hosting_region_confirm)
    public void onClickConfirm() {
        // Confirm sets RESULT_OK before finishing. Close finishes without setting a result, which
        // Android reports to the caller as RESULT_CANCELED.
        this.setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.showCallMessage();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hosting_region_alert;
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

    public void showCallMessage() {
        confirmButton.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
        String message;
        Hotel hotel = LocalDataManager.getSelectedHotel();
        // Stays empty when no hotel is selected or the hotel has no non-null first number, so the
        // formatted message then carries an empty number.
        String phoneNumber = "";
        if (hotel != null) {
            if (hotel.contact != null && hotel.contact.phoneNumbers != null && hotel.contact.phoneNumbers.size() > 0 && hotel.contact.phoneNumbers.get(0) != null) {
                phoneNumber = hotel.contact.phoneNumbers.get(0);
            }
        }
        message = String.format(getString(R.string.label_x_call_phone_number), phoneNumber);
        messageTextView.setText(message);
    }

    @OnClick(R.id.button_hosting_region_close)
    public void onClickClose() {
        finish();
    }
}

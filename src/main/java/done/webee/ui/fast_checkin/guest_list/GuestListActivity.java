package done.webee.ui.fast_checkin.guest_list;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.LoadingCallback;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CustomField;
import done.webee.data.model.Request;
import done.webee.event.OnFinishFastChekinFlow;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.DateUtil;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Last step of fast check-in v1: names and identity of the other guests, sent in one request with
 * the booking maker's form (field "311") and the people count; the guests go in field "312".
 */
public class GuestListActivity extends JesusActivity {

    private static final int[] GUEST_HINTS = {R.string.hint_first_name, R.string.hint_last_name,
            R.string.hint_identity_number, R.string.hint_passport_number, R.string.hint_nationality};

    @BindView(R.id.textview_guest_list_title)
    TextView titleTextView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    private Button actionButton;
    private final List<MaterialEditText[]> guestFields = new ArrayList<>();
    private CustomField bookingMakerCustomField;
    private CustomField peopleCountCustomField;

    /**
     * One guest's answers, sent as JSON; unset fields are left out.
     */
    public static class Form {
        public String firstName, lastName, identityNumber, motherName, fatherName, birthday, birthplace,
                nationality, passportNumber, serialNumber, documentType, dateOfIssue, dateOfExpire, email,
                phoneNumber, address, invoiceAddress, city, country, postCode, registeredProvience,
                registeredTown, allNumber, checkIn, checkOut, timeOfArrival, note;
        public Boolean hasTraveled;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_guest_list;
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
        int guestCount = Parcels.unwrap(getIntent().getParcelableExtra("fast_checkin_guest_count"));
        bookingMakerCustomField = Parcels.unwrap(getIntent().getParcelableExtra("fast_checkin_booking_maker_custom_field"));
        peopleCountCustomField = Parcels.unwrap(getIntent().getParcelableExtra("fast_checkin_people_count_custom_field"));

        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        actionButton = findViewById(R.id.button_guest_list_action);
        actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        actionButton.setOnClickListener(v -> onClickAction());

        LinearLayout container = findViewById(R.id.container_guest_list);
        for (int i = 0; i < guestCount; i++) {
            // The booking maker's guest is the first one.
            TextView guestTitle = new TextView(this);
            guestTitle.setText("GUEST " + (i + 2));
            guestTitle.setTextColor(LocalDataManager.getGenericColorSecondary());
            guestTitle.setPadding(0, 32, 0, 8);
            container.addView(guestTitle);
            MaterialEditText[] fields = new MaterialEditText[GUEST_HINTS.length];
            for (int j = 0; j < fields.length; j++) {
                fields[j] = new MaterialEditText(this);
                fields[j].setHint(GUEST_HINTS[j]);
                fields[j].setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
                fields[j].setPrimaryColor(LocalDataManager.getGenericColorSecondary());
                fields[j].setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                container.addView(fields[j]);
            }
            guestFields.add(fields);
        }
    }

    private void onClickAction() {
        List<Form> forms = new ArrayList<>();
        boolean isValid = true;
        for (MaterialEditText[] fields : guestFields) {
            Form form = new Form();
            form.firstName = textOf(fields[0]);
            form.lastName = textOf(fields[1]);
            form.identityNumber = textOf(fields[2]);
            form.passportNumber = textOf(fields[3]);
            form.nationality = textOf(fields[4]);
            if (form.firstName == null) {
                fields[0].setError(getString(R.string.message_user_first_name_empty));
                isValid = false;
            }
            if (form.lastName == null) {
                fields[1].setError(getString(R.string.message_user_last_name_empty));
                isValid = false;
            }
            if (form.identityNumber == null && form.passportNumber == null) {
                fields[2].setError(getString(R.string.label_identity_no_and_passport_no_required));
                isValid = false;
            }
            forms.add(form);
        }
        if (!isValid) return;

        CustomField guestsCustomField = new CustomField();
        guestsCustomField.id = "312";
        guestsCustomField.value = new Gson().toJson(forms);

        Request request = new Request();
        request.serviceType = ServiceModuleType.FAST_CHECK_IN.name();
        request.hotelId = LocalDataManager.getSelectedHotel().id;
        request.requesterId = UserDataManager.getLoginToken();
        request.dueAt = DateUtil.toEpochSeconds(DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())));
        List<CustomField> customFields = new ArrayList<>();
        customFields.add(peopleCountCustomField);
        customFields.add(bookingMakerCustomField);
        customFields.add(guestsCustomField);
        request.customFieldList = customFields;
        submitRequest(request);
    }

    private String textOf(MaterialEditText editText) {
        String text = editText.getText() != null ? editText.getText().toString().trim() : "";
        return TextUtils.isEmpty(text) ? null : text;
    }

    private void submitRequest(Request request) {
        setLoading(true);
        RemoteDataManager.getInstance().submitRequest(request).enqueue(new LoadingCallback<Request>(this, () -> setLoading(false)) {
            @Override
            protected void onSuccess(Request body) {
                EventBus.getDefault().post(new OnFinishFastChekinFlow());
                Navigator.openInfo(GuestListActivity.this, InfoActivity.InfoType.REQUEST_SUCCESS,
                        body.service != null && body.service.name != null ? body.service.name : "",
                        body.result != null ? body.result : "", getString(R.string.label_inbox_uppercase), "");
                finish();
            }
        });
    }

    private void setLoading(boolean isLoading) {
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        actionButton.setEnabled(!isLoading);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }
}

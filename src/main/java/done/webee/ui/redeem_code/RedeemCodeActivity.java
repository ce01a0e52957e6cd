/*
 * Asks the user for a demo code before the app goes on. The code is either typed in and checked by
 * the Saripaar validator, or picked from a fixed list of demo hotels. Either way it is saved
 * through LocalDataManager, the splash screen is opened and this screen finishes. onCreate styles
 * the views, sets their texts for the device language and builds the validator. The start button
 * only starts validation, and the validator's callbacks decide what happens next. A third button
 * opens the demo request screen when ControlUtils.requireSignIn returns true.
 */
package done.webee.ui.redeem_code;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.rengwuxian.materialedittext.MaterialEditText;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.ControlUtils;
import done.webee.util.DeviceUtils;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.List;
import java.util.Objects;

public class RedeemCodeActivity extends JesusActivity implements Validator.ValidationListener {

    @BindView(R.id.edittext_redeem_code)
    @NotEmpty(message = "Hotel code is empty")
    MaterialEditText redeemCodeEditText;
    @BindView(R.id.button_redeem_code)
    Button redeemCodeButton;
    @BindView(R.id.button_redeem_code_request_free_demo)
    Button requestDemoButton;
    @BindView(R.id.textview_title_hotel_code)
    TextView titleHotelCodeTextView;
    @BindView(R.id.textview_subtitle_hotel_code)
    TextView subTitleTextView;
    @BindView(R.id.textview_or)
    TextView orTextView;
    @BindView(R.id.textview_redeem_code_hotel_selection)
    TextView demoHotelSelectionTextView;

    /**
     * Built in setupValidator with this activity as both the annotated source and the listener, so
     * it exists before any click on the start button can call validate().
     */
    private Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These helpers use the bound view fields, so they run after the superclass setup; the
        // validator is only needed on a click, so it is created last.
        applyStyles();
        applyLocalizedTexts();
        setupValidator();
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

        // Each error names the view that failed; only MaterialEditText views get the collated
        // message, and other views are skipped without feedback.
        for (ValidationError error : errors) {

            View view = error.getView();
            String message = error.getCollatedErrorMessage(this);

            if (view instanceof MaterialEditText) {
                ((MaterialEditText) view).setError(message);
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // The code is saved as typed, without trimming; requireNonNull throws if the field returns
        // no Editable, though @NotEmpty has already passed at this point.
        LocalDataManager.saveRedeemCode(Objects.requireNonNull(redeemCodeEditText.getText()).toString());
        // Finishing right after opening the splash removes this screen, so the back button does
        // not return to it.
        Navigator.openSplash(this);
        finish();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_redeem_code;
    }

    @Override
    public boolean isBackButtonEnable() {
        return false;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    private void applyLocalizedTexts() {

        String title, subTitle, demoHotelSelection, redeemCodeHint, or, start;

        // Only the language code "tr" gets the translated strings; every other code takes the
        // English branch. The app name is read from resources and placed inside both titles.
        if (DeviceUtils.getLanguage().equals("tr")) {
            title = getString(R.string.app_name) + " Demo Uygulaması";
            subTitle = "Bu uygulama yalnızca demo amaçlıdır.\n" +
                    "Lütfen " + getString(R.string.app_name) + " demo kodunuzu giriniz.";
            demoHotelSelection = "Demo Otel Seçiniz";
            redeemCodeHint = "Kod";
            or = "veya";
            start = "BAŞLA";
        } else {
            title = getString(R.string.app_name) + " Demo Application";
            subTitle = "This app is demo purposes only.\n" +
                    "Please enter the " + getString(R.string.app_name) + " demo code.";
            demoHotelSelection = "Select Demo Hotel";
            redeemCodeHint = "Redeem Code";
            or = "or";
            start = "START";
        }

        // Java's definite assignment makes both branches set all six variables, so every view
        // always gets a text here.
        titleHotelCodeTextView.setText(title);
        subTitleTextView.setText(subTitle);
        demoHotelSelectionTextView.setText(demoHotelSelection);
        redeemCodeEditText.setHint(redeemCodeHint);
        orTextView.setText(or);
        redeemCodeButton.setText(start);
    }

    private void setupValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    private void applyStyles() {
        // The stored colors are read once here, when the activity is created.
        redeemCodeEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        titleHotelCodeTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        redeemCodeButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        // ORs the underline flag into the existing paint flags, so flags already set stay on.
        requestDemoButton.setPaintFlags(requestDemoButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.button_redeem_code)
    public void onClickButton() {
        // The result does not come back from this call; it arrives through onValidationSucceeded
        // or onValidationFailed.
        validator.validate();
    }

    @OnClick(R.id.textview_redeem_code_hotel_selection)
    public void onClickHotelSelection() {

        // The position of each name in this array selects the code in the switch below, so the
        // array and the switch must keep the same order.
        String[] types = {"Seaside Inn Demo", "Coral Lagoon Demo", "Summit Resorts Demo", "Garden Stay Demo", "Maple Lodge Demo"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(types, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // each listed demo hotel has its own fixed redeem code
                String hotelRedeemCode = "";
                // An index outside 0 to 4 leaves the code empty, and the empty check below then
                // does nothing.
                switch (which) {
                    case 0:
                        hotelRedeemCode = "251251";
                        break;
                    case 1:
                        hotelRedeemCode = "145145";
                        break;
                    case 2:
                        hotelRedeemCode = "215245";
                        break;
                    case 3:
                        hotelRedeemCode = "140207";
                        break;
                    case 4:
                        hotelRedeemCode = "444444";
                        break;
                }

                // The same save, splash and finish sequence as a typed code, but it skips the
                // validator.
                if (!TextUtils.isEmpty(hotelRedeemCode)) {
                    LocalDataManager.saveRedeemCode(hotelRedeemCode);
                    Navigator.openSplash(RedeemCodeActivity.this);
                    finish();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @OnClick(R.id.button_redeem_code_request_free_demo)
    public void onClickRequestDemoButton() {
        // Goes on to the request demo screen only when requireSignIn returns true.
        if(ControlUtils.requireSignIn(this)) {
            Navigator.openRequestDemo(this, false);
        }
    }
}

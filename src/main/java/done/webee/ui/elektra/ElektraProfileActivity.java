package done.webee.ui.elektra;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.main.MainActivity;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Profile for hotels on Elektra: shows and updates the guest's Elektra details, with links to the
 * guest's allergens, favourite rooms and the password change.
 */
public class ElektraProfileActivity extends JesusActivity {

    String guestID = String.valueOf(MainActivity.elektraGuestID);
    EditText nameEditText, surnameEditText, emailEditText, phoneEditText, nationalityEditText, addressEditText, cityEditText;
    Button saveButton;
    View containerLoading;
    AVLoadingIndicatorView loading;
    ElektraGuestDetail guestDetail;
    String[] countryNames;

    @Override
    protected int getLayout() {
        return R.layout.activity_elektra_profile;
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
        nameEditText = findViewById(R.id.edittext_elektra_profile_name);
        surnameEditText = findViewById(R.id.edittext_elektra_profile_surname);
        emailEditText = findViewById(R.id.edittext_elektra_profile_email);
        phoneEditText = findViewById(R.id.edittext_elektra_profile_phone);
        nationalityEditText = findViewById(R.id.edittext_elektra_profile_nationality);
        addressEditText = findViewById(R.id.edittext_elektra_profile_address);
        cityEditText = findViewById(R.id.edittext_elektra_profile_city);
        saveButton = findViewById(R.id.button_elektra_profile_save);
        containerLoading = findViewById(R.id.container_loading);
        loading = findViewById(R.id.loading);
        ((TextView) findViewById(R.id.textview_elektra_profile_title)).setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        saveButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        saveButton.setOnClickListener(v -> saveGuestInfo());
        nationalityEditText.setOnClickListener(v -> pickNationality());
        findViewById(R.id.textview_elektra_profile_allergens).setOnClickListener(v -> {
            if (guestDetail != null) Navigator.openElektraAllergens(this, guestDetail.allergens);
        });
        findViewById(R.id.textview_elektra_profile_favorite_rooms).setOnClickListener(v -> Navigator.openElektraFavoriteRooms(this));
        findViewById(R.id.textview_elektra_profile_change_password).setOnClickListener(v -> Navigator.openChangePassword(this));
        loadGuestDetail();
        loadCountries();
    }

    private void loadGuestDetail() {
        setLoading(true);
        RemoteDataManager.getInstance().getElektraGuestDetail(guestID).enqueue(new Callback<ElektraGuestDetail>() {
            @Override
            public void onResponse(Call<ElektraGuestDetail> call, Response<ElektraGuestDetail> response) {
                setLoading(false);
                if (response.isSuccessful() && response.body() != null && response.body().guestInfo != null) {
                    guestDetail = response.body();
                    showGuestInfo(guestDetail.guestInfo);
                }
            }

            @Override
            public void onFailure(Call<ElektraGuestDetail> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
            }
        });
    }

    private void loadCountries() {
        RemoteDataManager.getInstance().getElektraCountries().enqueue(new Callback<List<ElektraCountry>>() {
            @Override
            public void onResponse(Call<List<ElektraCountry>> call, Response<List<ElektraCountry>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    List<ElektraCountry> countries = response.body();
                    countryNames = new String[countries.size()];
                    for (int i = 0; i < countries.size(); i++) countryNames[i] = countries.get(i).name;
                }
            }

            @Override
            public void onFailure(Call<List<ElektraCountry>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    private void pickNationality() {
        if (countryNames == null) return;
        new AlertDialog.Builder(this).setTitle(R.string.hint_nationality)
                .setItems(countryNames, (dialog, which) -> nationalityEditText.setText(countryNames[which]))
                .show();
    }

    private void showGuestInfo(ElektraGuestInfo info) {
        nameEditText.setText(info.name);
        surnameEditText.setText(info.surname);
        emailEditText.setText(info.email);
        phoneEditText.setText(info.phone);
        nationalityEditText.setText(info.nationality);
        if (info.address != null) {
            addressEditText.setText(info.address.fullAddress);
            cityEditText.setText(info.address.city);
        }
    }

    private void saveGuestInfo() {
        if (guestDetail == null) return;
        ElektraGuestInfo info = guestDetail.guestInfo;
        info.name = nameEditText.getText().toString().trim();
        info.surname = surnameEditText.getText().toString().trim();
        info.email = emailEditText.getText().toString().trim();
        info.phone = phoneEditText.getText().toString().trim();
        info.nationality = nationalityEditText.getText().toString().trim();
        if (info.address == null) info.address = new ElektraAddress();
        info.address.fullAddress = addressEditText.getText().toString().trim();
        info.address.city = cityEditText.getText().toString().trim();
        setLoading(true);
        RemoteDataManager.getInstance().updateGuestInfo(info, guestID).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                setLoading(false);
                showInfoDialog(getString(R.string.label_my_profile_uppercase), getString(response.isSuccessful()
                        ? R.string.message_profile_update_success : R.string.message_generic_error));
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
                showInfoDialog(getString(R.string.label_warning_uppercase), getString(R.string.message_generic_error));
            }
        });
    }

    private void setLoading(boolean isLoading) {
        saveButton.setEnabled(!isLoading);
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }
}

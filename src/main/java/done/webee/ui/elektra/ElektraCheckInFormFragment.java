package done.webee.ui.elektra;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.rengwuxian.materialedittext.MaterialEditText;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.BaseFragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Check-in form for one guest: name, contact, personal and document fields, plus photos of the
 * document and the signature (sent as base64 JPEG). Which fields are required comes from the
 * Elektra params; the first guest's form is prefilled from the fetched guest info.
 */
public class ElektraCheckInFormFragment extends BaseFragment {
    private static final int REQUEST_DOCUMENT_IMAGE = 1;
    private static final int REQUEST_SIGNATURE_IMAGE = 2;

    TextView titleTextView;
    MaterialEditText firstNameEditText;
    MaterialEditText lastNameEditText;
    MaterialEditText emailEditText;
    MaterialEditText phoneNumberEditText;
    MaterialEditText genderEditText;
    MaterialEditText birthDateEditText;
    MaterialEditText birthPlaceEditText;
    MaterialEditText nationalityEditText;
    MaterialEditText documentImageEditText;
    ImageView documentImageView;
    MaterialEditText documentTypeEditText;
    MaterialEditText documentIssueDateEditText;
    MaterialEditText documentExpireDateEditText;
    MaterialEditText documentNumberEditText;
    MaterialEditText signatureImageEditText;
    ImageView signatureImageView;
    LinearLayout documentImageContainer;
    LinearLayout signatureImageContainer;

    public boolean isFormValid;
    private ElektraParams params;
    private String documentImageData;
    private String signatureImageData;

    public static ElektraCheckInFormFragment newInstance(String tag, ElektraParams params, List<ElektraCountry> countries, ElektraGuestInfo guestInfo) {
        ArrayList<String> countryNames = new ArrayList<>();
        if (countries != null) {
            for (ElektraCountry country : countries) {
                countryNames.add(country.name);
            }
        }
        Bundle args = new Bundle();
        args.putString("elektra_form_title", tag);
        args.putParcelable("elektra_form_params", Parcels.wrap(params));
        args.putStringArrayList("elektra_form_countries", countryNames);
        args.putParcelable("elektra_form_guest_info", Parcels.wrap(guestInfo));
        ElektraCheckInFormFragment fragment = new ElektraCheckInFormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_elektra_check_in_form;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        params = Parcels.unwrap(requireArguments().getParcelable("elektra_form_params"));
        if (params == null) {
            params = new ElektraParams();
        }
        titleTextView.setText(requireArguments().getString("elektra_form_title"));
        // The picker fields open a dialog on tap instead of the keyboard.
        for (EditText picker : new EditText[]{genderEditText, birthDateEditText, nationalityEditText, documentImageEditText,
                documentTypeEditText, documentIssueDateEditText, documentExpireDateEditText, signatureImageEditText}) {
            picker.setFocusable(false);
        }
        documentImageContainer.setVisibility(View.GONE);
        signatureImageContainer.setVisibility(View.GONE);

        ElektraGuestInfo guestInfo = Parcels.unwrap(requireArguments().getParcelable("elektra_form_guest_info"));
        if (guestInfo != null) {
            firstNameEditText.setText(guestInfo.name);
            lastNameEditText.setText(guestInfo.surname);
            emailEditText.setText(guestInfo.email);
            phoneNumberEditText.setText(guestInfo.phone);
            genderEditText.setText(guestInfo.gender);
            birthDateEditText.setText(guestInfo.birthday);
            nationalityEditText.setText(guestInfo.nationality);
        }
    }

    void onClickGenderDropdown() {
        showChoices(genderEditText, getResources().getStringArray(R.array.elektra_genders));
    }

    void onClickBirthdayDropdown() {
        showDatePicker(birthDateEditText);
    }

    void onClickNationality() {
        List<String> countries = requireArguments().getStringArrayList("elektra_form_countries");
        showChoices(nationalityEditText, countries.toArray(new String[0]));
    }

    void onClickDocumentTypeDropdown() {
        showChoices(documentTypeEditText, getResources().getStringArray(R.array.elektra_document_types));
    }

    void onClickDocumentIssueDateDropdown() {
        showDatePicker(documentIssueDateEditText);
    }

    void onClickDocumentExpireDateDropdown() {
        showDatePicker(documentExpireDateEditText);
    }

    void onClickDocumentPickerDropdown() {
        pickImage(REQUEST_DOCUMENT_IMAGE);
    }

    void onClickSignaturePickerDropdown() {
        pickImage(REQUEST_SIGNATURE_IMAGE);
    }

    private void showChoices(EditText target, String[] choices) {
        new AlertDialog.Builder(requireContext())
                .setTitle(target.getHint())
                .setItems(choices, (dialog, which) -> target.setText(choices[which]))
                .show();
    }

    /**
     * Dates are written as yyyy-MM-dd.
     */
    private void showDatePicker(EditText target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(requireContext(), (picker, year, month, dayOfMonth) ->
                target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void pickImage(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        try {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), uri);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 20 keeps the base64 payload small, as for other uploaded photos.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 20, stream);
            String imageData = Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT);
            if (requestCode == REQUEST_DOCUMENT_IMAGE) {
                documentImageData = imageData;
                showImage(bitmap, uri, documentImageEditText, documentImageView, documentImageContainer);
            } else if (requestCode == REQUEST_SIGNATURE_IMAGE) {
                signatureImageData = imageData;
                showImage(bitmap, uri, signatureImageEditText, signatureImageView, signatureImageContainer);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void showImage(Bitmap bitmap, Uri uri, EditText editText, ImageView imageView, View container) {
        editText.setText(uri.getLastPathSegment());
        editText.setError(null);
        imageView.setImageBitmap(bitmap);
        container.setVisibility(View.VISIBLE);
    }

    /**
     * Checks every field and marks each missing one, so all errors show at once.
     */
    public void validate() {
        isFormValid = true;
        markIfMissing(firstNameEditText, isEmpty(firstNameEditText), R.string.message_user_first_name_empty);
        markIfMissing(lastNameEditText, isEmpty(lastNameEditText), R.string.message_user_last_name_empty);
        markIfMissing(genderEditText, params.genderRequired && isEmpty(genderEditText), R.string.message_elektra_required_field);
        markIfMissing(birthDateEditText, params.birthDateRequired && isEmpty(birthDateEditText), R.string.message_birthdate_empty);
        markIfMissing(birthPlaceEditText, params.birthPlaceRequired && isEmpty(birthPlaceEditText), R.string.message_empty_birth_place);
        markIfMissing(nationalityEditText, params.nationalityRequired && isEmpty(nationalityEditText), R.string.message_empty_nationality);
        markIfMissing(documentTypeEditText, isEmpty(documentTypeEditText), R.string.message_empty_document_type);
        markIfMissing(documentNumberEditText, isEmpty(documentNumberEditText), R.string.message_elektra_required_field);
        markIfMissing(documentIssueDateEditText, params.documentIssueDateRequired && isEmpty(documentIssueDateEditText), R.string.message_empty_date_of_issue);
        markIfMissing(documentExpireDateEditText, params.documentExpireDateRequired && isEmpty(documentExpireDateEditText), R.string.message_empty_date_of_expiry);
        markIfMissing(documentImageEditText, !params.documentImageNotRequired && documentImageData == null, R.string.message_elektra_required_field);
        markIfMissing(signatureImageEditText, params.signatureImageRequired && signatureImageData == null, R.string.message_elektra_required_field);
    }

    private void markIfMissing(EditText editText, boolean isMissing, int messageRes) {
        editText.setError(isMissing ? getString(messageRes) : null);
        if (isMissing) {
            isFormValid = false;
        }
    }

    private static boolean isEmpty(EditText editText) {
        return TextUtils.isEmpty(textOf(editText));
    }

    private static String textOf(EditText editText) {
        return editText.getText() != null ? editText.getText().toString().trim() : "";
    }

    public ElektraCheckInGuestData buildGuestData() {
        ElektraCheckInGuestData guestData = new ElektraCheckInGuestData();
        guestData.firstName = textOf(firstNameEditText);
        guestData.lastName = textOf(lastNameEditText);
        guestData.email = textOf(emailEditText);
        guestData.phone = textOf(phoneNumberEditText);
        guestData.gender = textOf(genderEditText);
        guestData.birthDate = textOf(birthDateEditText);
        guestData.birthPlace = textOf(birthPlaceEditText);
        guestData.nationality = textOf(nationalityEditText);
        guestData.documentType = textOf(documentTypeEditText);
        guestData.documentNumber = textOf(documentNumberEditText);
        guestData.documentIssueDate = textOf(documentIssueDateEditText);
        guestData.documentExpireDate = textOf(documentExpireDateEditText);
        guestData.documentImageData = documentImageData;
        guestData.signatureImageData = signatureImageData;
        return guestData;
    }
}

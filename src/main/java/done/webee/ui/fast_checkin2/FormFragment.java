package done.webee.ui.fast_checkin2;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.joda.time.DateTime;
import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.BaseFragment;
import done.webee.data.local.LocalDataManager;
import done.webee.util.listener.OnActivityResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.PatternSyntaxException;

/**
 * A form built from template sections: a title per section and one field per item, keyed by the
 * item's tag. Item types: "date" (picker, yyyy-MM-dd, within min_date/max_date), "dropdown" (choices
 * from data, a JSON array or comma separated), "file" (a picked file, kept as the item's JSON with
 * its local uri for the host to upload), "checkbox" ("true"/"false", with its link shown), anything
 * else a text field typed by keyboard_type and limited to max_count characters.
 */
public class FormFragment extends BaseFragment implements OnActivityResultListener {
    FrameLayout frameLayout;

    public boolean isFormValid;
    private final Map<Item, View> fields = new LinkedHashMap<>();
    private final Map<Item, String> fileValues = new LinkedHashMap<>();

    public static FormFragment newInstance(String tag, List<Section> sections) {
        Bundle args = new Bundle();
        args.putString("form_title", tag);
        args.putParcelable("form_sections", Parcels.wrap(new ArrayList<>(sections)));
        FormFragment fragment = new FormFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_form;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The booking maker hands picker results over through this listener.
        if (getActivity() instanceof BookingMakerActivity2) {
            ((BookingMakerActivity2) getActivity()).setActivityResultListener(this);
        }
        fields.clear();
        LinearLayout form = new LinearLayout(requireContext());
        form.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(form);
        addTitle(form, requireArguments().getString("form_title"));
        List<Section> sections = Parcels.unwrap(requireArguments().getParcelable("form_sections"));
        for (Section section : sections) {
            addTitle(form, section.title);
            if (section.items != null) {
                for (Item item : section.items) {
                    View field = createField(item);
                    fields.put(item, field);
                    form.addView(field);
                }
            }
        }
    }

    private void addTitle(LinearLayout form, String title) {
        if (!TextUtils.isEmpty(title)) {
            TextView titleTextView = new TextView(requireContext());
            titleTextView.setText(title);
            titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
            titleTextView.setPadding(0, 32, 0, 8);
            form.addView(titleTextView);
        }
    }

    private View createField(Item item) {
        String hint = (item.placeholder != null ? item.placeholder : "") + (item.isRequired ? "*" : "");
        if ("checkbox".equals(item.type)) {
            CheckBox checkBox = new CheckBox(requireContext());
            checkBox.setText(TextUtils.isEmpty(item.link) ? hint : hint + "\n" + item.link);
            Linkify.addLinks(checkBox, Linkify.WEB_URLS);
            return checkBox;
        }
        MaterialEditText editText = new MaterialEditText(requireContext());
        editText.setHint(hint);
        editText.setFloatingLabel(MaterialEditText.FLOATING_LABEL_HIGHLIGHT);
        editText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
        if ("date".equals(item.type) || "dropdown".equals(item.type) || "file".equals(item.type)) {
            // Picker fields open a dialog on tap instead of the keyboard.
            editText.setFocusable(false);
            editText.setOnClickListener(v -> onPickerClicked(item, editText));
            return editText;
        }
        if ("number".equals(item.keyboardType)) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else if ("phone".equals(item.keyboardType)) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
        } else if ("email".equals(item.keyboardType)) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        if (item.maxCount != null && item.maxCount.matches("\\d+")) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(item.maxCount))});
        }
        return editText;
    }

    private void onPickerClicked(Item item, EditText editText) {
        if ("date".equals(item.type)) {
            Calendar calendar = Calendar.getInstance();
            DatePickerDialog dialog = new DatePickerDialog(requireContext(), (picker, year, month, day) ->
                    editText.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            DateTime minDate = parseDate(item.minDate);
            DateTime maxDate = parseDate(item.maxDate);
            if (minDate != null) dialog.getDatePicker().setMinDate(minDate.getMillis());
            if (maxDate != null) dialog.getDatePicker().setMaxDate(maxDate.getMillis());
            dialog.show();
        } else if ("dropdown".equals(item.type)) {
            String[] choices = parseChoices(item.data);
            new AlertDialog.Builder(requireContext())
                    .setTitle(item.placeholder)
                    .setItems(choices, (dialog, which) -> editText.setText(choices[which]))
                    .show();
        } else {
            // The request code is the field's position, counted from 1. The host activity receives
            // the result: the guest list routes it here by this fragment's tag.
            GuestListActivity2.selectedFormFragmentTag = getTag();
            int requestCode = new ArrayList<>(fields.keySet()).indexOf(item) + 1;
            requireActivity().startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), requestCode);
        }
    }

    private static DateTime parseDate(String date) {
        try {
            return TextUtils.isEmpty(date) ? null : DateTime.parse(date);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static String[] parseChoices(String data) {
        if (TextUtils.isEmpty(data)) {
            return new String[0];
        }
        try {
            return new Gson().fromJson(data, String[].class);
        } catch (RuntimeException e) {
            List<String> choices = new ArrayList<>(Arrays.asList(data.split(",")));
            for (int i = 0; i < choices.size(); i++) choices.set(i, choices.get(i).trim());
            return choices.toArray(new String[0]);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<Item> items = new ArrayList<>(fields.keySet());
        if (requestCode < 1 || requestCode > items.size() || !"file".equals(items.get(requestCode - 1).type)
                || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Item item = items.get(requestCode - 1);
        Uri uri = data.getData();
        // A copy of the item carries the local uri, so the shared template stays unchanged.
        Gson gson = new Gson();
        Item file = gson.fromJson(gson.toJson(item), Item.class);
        file.uri = uri.toString();
        fileValues.put(item, gson.toJson(file));
        EditText editText = (EditText) fields.get(item);
        editText.setText(uri.getLastPathSegment());
        editText.setError(null);
    }

    /**
     * Checks every field and marks each failing one, so all errors show at once. A required field
     * must be filled (a checkbox checked); a filled field must match its rule, "email" or a regular
     * expression.
     */
    public void isValid() {
        isFormValid = true;
        for (Map.Entry<Item, View> entry : fields.entrySet()) {
            Item item = entry.getKey();
            String value = valueOf(item, entry.getValue());
            boolean isMissing = item.isRequired && (TextUtils.isEmpty(value) || "false".equals(value) && entry.getValue() instanceof CheckBox);
            boolean isWrong = !isMissing && !TextUtils.isEmpty(value) && !TextUtils.isEmpty(item.rule) && !matchesRule(value, item.rule);
            String error = isMissing || isWrong ? (!TextUtils.isEmpty(item.emptyMessage) ? item.emptyMessage : getString(R.string.message_elektra_required_field)) : null;
            if (entry.getValue() instanceof TextView) {
                ((TextView) entry.getValue()).setError(error);
            }
            if (error != null) {
                isFormValid = false;
            }
        }
    }

    private static boolean matchesRule(String value, String rule) {
        if ("email".equals(rule)) {
            return Patterns.EMAIL_ADDRESS.matcher(value).matches();
        }
        try {
            return value.matches(rule);
        } catch (PatternSyntaxException e) {
            return true;
        }
    }

    private String valueOf(Item item, View field) {
        if (field instanceof CheckBox) {
            return String.valueOf(((CheckBox) field).isChecked());
        }
        if ("file".equals(item.type)) {
            String value = fileValues.get(item);
            return value != null ? value : "";
        }
        return ((EditText) field).getText() != null ? ((EditText) field).getText().toString().trim() : "";
    }

    /**
     * Field values by item tag, in form order.
     */
    public Map<String, String> getFormValues() {
        Map<String, String> values = new LinkedHashMap<>();
        for (Map.Entry<Item, View> entry : fields.entrySet()) {
            if (!TextUtils.isEmpty(entry.getKey().tag)) {
                values.put(entry.getKey().tag, valueOf(entry.getKey(), entry.getValue()));
            }
        }
        return values;
    }

    /**
     * The same values as a JSON object.
     */
    public String getFormData() {
        return new Gson().toJson(getFormValues());
    }
}

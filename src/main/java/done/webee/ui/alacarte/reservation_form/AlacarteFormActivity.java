/*
 * Shows a form that completes an à la carte restaurant reservation whose request already exists on
 * the server. It builds one block of fields per adult and per child, optional main-course pickers,
 * a note box, a countdown and a send button. onCreate reads the intent extras, creates the
 * validator, then builds the views; each field is registered with the validator and kept in one of
 * two tag-keyed maps. Send runs validation; on success the fields are packed as JSON into a custom
 * field and the request is updated with reserved status. When the countdown ends, cancelRequest
 * runs and the screen closes.
 */
package done.webee.ui.alacarte.reservation_form;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.iwgang.countdownview.CountdownView;

import com.google.gson.Gson;
import com.jaychang.srv.SimpleRecyclerView;
import com.mobsandgeeks.saripaar.QuickRule;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Comment;
import done.webee.data.model.CustomField;
import done.webee.data.model.Menu;
import done.webee.data.model.MenuItem;
import done.webee.data.model.Request;
import done.webee.data.model.Restaurant;
import done.webee.data.model.alacarte.AlacarteConfig;
import done.webee.ui.alacarte.ReservationStatus;
import done.webee.ui.flat_list_item.FlatItemModel;
import done.webee.ui.flat_list_item.FlatSubItemCell;
import done.webee.ui.flat_list_item.FlatSubItemModel;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.ControlUtils;
import done.webee.util.DataToViewModelConverter;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.RetrofitErrorUtil;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own validation listener, so the validate call made from the send button comes back
 * to onValidationFailed or onValidationSucceeded in this class.
 */
public class AlacarteFormActivity extends JesusActivity implements Validator.ValidationListener {

    /**
     * One guest entry in the JSON list that buildCustomFields sends; Gson writes each field under
     * its serialized name, and fields left null (such as the main course when none matched) are
     * left out of the output.
     */
    class Form {

        @SerializedName("name")
        String name;

        @SerializedName("room")
        String room;

        /**
         * Kept as the string "false" or "true", not as a boolean, so the JSON carries quoted
         * values.
         */
        @SerializedName("is_children")
        String isChildren;

        @SerializedName("main_course_id")
        String mainCourseId;

        @SerializedName("main_course_name")
        String mainCourseName;

    }

    /**
     * Every rule in this class and the next two uses the same test: the field fails only when its
     * text is empty. Only the message differs.
     */
    class RoomRule extends QuickRule { // Required
        @Override
        public boolean isValid(View view) {
            MaterialEditText isEditText = (MaterialEditText) view;
            // A room field prefilled with a booked room id passes at once; clearing it makes
            // validation fail.
            return !TextUtils.isEmpty(Objects.requireNonNull(isEditText.getText()).toString());
        }

        @Override
        public String getMessage(Context context) {
            // Uses the activity's getString, not the context passed in, so the message resolves
            // against the activity's resources.
            return getString(R.string.message_room_number_empty);
        }
    }

    class NameRule extends QuickRule { // Required
        @Override
        public boolean isValid(View view) {
            MaterialEditText isEditText = (MaterialEditText) view;
            return !TextUtils.isEmpty(Objects.requireNonNull(isEditText.getText()).toString());
        }

        @Override
        public String getMessage(Context context) {
            return getString(R.string.message_user_first_name_empty);
        }
    }

    /**
     * Registered only when the config requires a main course; a child who picks the no-meal option
     * still passes, because that option puts non-empty text in the field.
     */
    class MenuRule extends QuickRule { // Required
        @Override
        public boolean isValid(View view) {
            MaterialEditText isEditText = (MaterialEditText) view;
            return !TextUtils.isEmpty(Objects.requireNonNull(isEditText.getText()).toString());
        }

        @Override
        public String getMessage(Context context) {
            return getString(R.string.message_menu_empty);
        }
    }

    /**
     * Spinner and overlay that setLoading shows and hides around each network call.
     */
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Number of adult blocks to build and to read back in buildCustomFields.
     */
    private int guestCount;
    /**
     * Number of child blocks; the children are placed after the adults in the sent list.
     */
    private int childrenCount;
    private EditText commentEditText;
    /**
     * Adult fields keyed by the tags "name0", "room0", "menu0" and so on; the same string is set
     * as each view's tag, so a click handler can find its field again.
     */
    private final Map<String, MaterialEditText> editTextMap = new HashMap<>();
    /**
     * Child fields keyed as "child_name0", "child_room0", "child_menu0", kept apart from the adult
     * map so equal indexes do not clash.
     */
    private final Map<String, MaterialEditText> childrenEditTextMap = new HashMap<>();
    private Validator validator;
    /**
     * Custom fields passed in by the intent; they are copied, never changed, when the request is
     * built.
     */
    private List<CustomField> customFields;
    private String requestId;
    private Button actionButton;
    /**
     * Shown in the header and passed on to the success info screen.
     */
    private String requestSummary;
    /**
     * Its mainCourseSelectionRequired flag decides whether menu fields, the menu list card and
     * MenuRule are added.
     */
    private AlacarteConfig config;
    /**
     * Used to look up the restaurant and its menus at several points; the lookup runs again each
     * time instead of being cached.
     */
    private String restaurantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: populateForm reads config, the counts and the summary that handleData
        // sets, and it calls validator.put, so the validator must already exist.
        super.onCreate(savedInstanceState);
        handleData();
        initValidator();
        populateForm(guestCount);
    }

    /**
     * Runs when the countdown ends. Either outcome, failure or response, clears the spinner and
     * finishes the activity; the response body is not read.
     */
    private void cancelRequest(String requestId) {
        setLoading(true);

        RemoteDataManager.getInstance().getJsonObject(requestId).enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                t.printStackTrace();
                finish();
                setLoading(false);
            }

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                setLoading(false);
                finish();
            }
        });
    }

    private void setLoading(boolean turnOn) {
        // true shows the spinner with an animation and the overlay; false hides both, so the
        // overlay no longer covers the form.
        if (turnOn) {
            loading.smoothToShow();
            containerLoading.setVisibility(View.VISIBLE);
        } else {
            loading.hide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the completed request to the server with the request id and reports the outcome on a
     * success or error screen.
     */
    private void submitRequest(Request request) {

        setLoading(true);
        // With this method's naming, true disables the button, so the form cannot be sent twice
        // while the call is in flight; both callbacks enable it again.
        setActionButtonEnabled(true);

        RemoteDataManager.getInstance().updateRequest(request.id, request).enqueue(new Callback<Request>() {
            @Override
            public void onFailure(Call<Request> call, Throwable t) {
                t.printStackTrace();
                // t.getMessage() may be null or empty; showRequestError then falls back to the
                // default error text, and the empty title becomes the default title.
                showRequestError("", t.getMessage());
                setActionButtonEnabled(false);
                setLoading(false);
            }

            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                if (response.isSuccessful()) {
                    Request successRequest = response.body();
                    // A successful response with an empty body neither navigates nor finishes; the
                    // form stays open with the button enabled again.
                    if (successRequest != null) {
                        String warning = "";
                        // The extra warning line is added only when the returned service is one
                        // that awaits approval; otherwise an empty warning is passed.
                        if (ControlUtils.isAwaitingApprovalBooking(successRequest.service)) {
                            warning = getString(R.string.message_awaiting_approval_accommodation_warning);
                        }
                        Navigator.openInfo(AlacarteFormActivity.this,
                                InfoActivity.InfoType.REQUEST_SUCCESS,
                                getString(R.string.message_reservation_confirmed),
                                requestSummary,
                                getString(R.string.label_inbox_uppercase), warning);
                        finish();
                    }
                } else {
                    String title = "";
                    String detail = "";
                    // Only a 400 response has its error body parsed for a title and message; any
                    // other failing code shows the default texts.
                    if (response.code() == 400) {
                        ResponseBody errorBody = response.errorBody();
                        if (errorBody != null) {
                            RetrofitErrorUtil.Error error = RetrofitErrorUtil.parseError(errorBody);
                            if (error != null) {
                                title = error.title;
                                detail = error.message;
                            }
                        }
                    }
                    showRequestError(title, detail);
                }
                // Runs on every response path, success or error, so the button is enabled again
                // and the spinner hidden.
                setActionButtonEnabled(false);
                setLoading(false);
            }
        });
    }

    /**
     * Looks the restaurant up again at click time and opens a dialog for each menu whose flag is
     * "1"; if several menus carry the flag, one dialog is shown per menu.
     */
    private void onAdultMenuFieldClick(MaterialEditText editText, View view) {
        Restaurant restaurant = HotelHelper.findRestaurantById(restaurantId);
        if (restaurant != null) {
            if (restaurant.menus != null && restaurant.menus.size() > 0) {
                for (Menu menu : restaurant.menus) {
                    if (!TextUtils.isEmpty(menu.isMainCourse)) {
                        if (menu.isMainCourse.equals("1")) {
                            showMainCourseDialog(menu, editText.getTag().toString(), false);
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the adult handler, gets the restaurant looked up when the form was built; the dialog
     * it opens adds a no-meal choice.
     */
    private void onChildMenuFieldClick(Restaurant restaurant, MaterialEditText editText, View view) {
        if (restaurant.menus != null && restaurant.menus.size() > 0) {
            for (Menu menu : restaurant.menus) {
                if (!TextUtils.isEmpty(menu.isMainCourse)) {
                    if (menu.isMainCourse.equals("1")) {
                        showMainCourseDialog(menu, editText.getTag().toString(), true);
                    }
                }
            }
        }
    }

    /**
     * For a child, the text comes from the dialog's own array, because index size is the added
     * no-meal entry with no matching menu item. For an adult, the index maps straight to
     * menu.menuItems, which lines up because showMainCourseDialog keeps one entry per item.
     */
    private void onMenuItemSelected(boolean isChild, String tag, String[] menuNames, Menu menu, DialogInterface dialog, int i) {
        dialog.dismiss();
        if (isChild) {
            MaterialEditText editText = childrenEditTextMap.get(tag);
            Objects.requireNonNull(editText).setText(menuNames[i]);
        } else {
            MaterialEditText editText = editTextMap.get(tag);
            Objects.requireNonNull(editText).setText(menu.menuItems.get(i).name);
        }
    }

    /**
     * Runs the cancel call and shows a message whose action also finishes the activity, so the
     * screen closes from either side.
     */
    private void onCountdownEnd(CountdownView countdownView) {
        cancelRequest(requestId);
        showAlerter(getString(R.string.app_name), getString(R.string.message_alacarte_reservation_canceled),
                this::finish);
    }

    /**
     * Reads every value the form needs from Parcels-wrapped intent extras.
     */
    private void handleData() {
        // The unwrapped value is unboxed into an int field, so the two count extras must be
        // present with a value.
        guestCount = Parcels.unwrap(getIntent().getParcelableExtra("alacarte_form_guest_count"));
        childrenCount = Parcels.unwrap(getIntent().getParcelableExtra("alacarte_form_children_count"));
        restaurantId = Parcels.unwrap(getIntent().getParcelableExtra("alacarte_form_restaurant_id"));
        requestId = Parcels.unwrap(getIntent().getParcelableExtra("alacarte_form_request_id"));
        customFields = Parcels.unwrap(getIntent().getParcelableExtra("alacarte_form_request_custom_fields"));
        requestSummary = Parcels.unwrap(getIntent().getParcelableExtra("alacarte_form_request_summary"));
        config = Parcels.unwrap(getIntent().getParcelableExtra("alacarte_form_request_config"));
    }

    private void initValidator() {
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    /**
     * Builds one Form per adult, then one per child, in index order, and wraps the list as a
     * single JSON custom field. For example, 2 adults and 1 child give a three-item array: name0,
     * name1, then child_name0.
     */
    private List<CustomField> buildCustomFields(int adultCount, int childrenCount) {
        List<Form> forms = new ArrayList<>();
        for (int i = 0; i < adultCount; i++) {
            Form form = new Form();
            MaterialEditText nameEditText = editTextMap.get("name" + String.valueOf(i));
            MaterialEditText roomEditText = editTextMap.get("room" + String.valueOf(i));
            MaterialEditText menuEditText = editTextMap.get("menu" + String.valueOf(i));
            // The name and room fields always exist for each index, so requireNonNull only guards
            // against an index beyond what populateForm created.
            form.name = Objects.requireNonNull(Objects.requireNonNull(nameEditText).getText()).toString();
            form.room = Objects.requireNonNull(Objects.requireNonNull(roomEditText).getText()).toString();
            form.isChildren = "false";
            // The menu field is registered only when a main course is required; without it,
            // mainCourseId and mainCourseName stay null and are left out of the JSON.
            if (menuEditText != null) {
                Restaurant restaurant = HotelHelper.findRestaurantById(restaurantId);
                if (restaurant != null) {
                    if (restaurant.menus != null && restaurant.menus.size() > 0) {
                        for (Menu menu : restaurant.menus) {
                            if (!TextUtils.isEmpty(menu.isMainCourse)) {
                                if (menu.isMainCourse.equals("1")) {
                                    String menuName = menuEditText.getText().toString();
                                    // Matches by the displayed name against every item of every
                                    // main-course menu; if several items share a name, the last
                                    // one found sets the id.
                                    for (MenuItem menuItem : menu.menuItems) {
                                        if (!TextUtils.isEmpty(menuName)) {
                                            if (menuItem.name.equals(menuName)) {
                                                form.mainCourseId = menuItem.id;
                                                form.mainCourseName = menuItem.name;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            forms.add(form);
        }

        for (int i = 0; i < childrenCount; i++) {
            Form form = new Form();
            MaterialEditText nameEditText = childrenEditTextMap.get("child_name" + String.valueOf(i));
            MaterialEditText roomEditText = childrenEditTextMap.get("child_room" + String.valueOf(i));
            MaterialEditText menuEditText = childrenEditTextMap.get("child_menu" + String.valueOf(i));
            // Unlike the adult loop, the fields are not checked for null before getText.
            form.name = Objects.requireNonNull(nameEditText.getText()).toString();
            form.room = Objects.requireNonNull(roomEditText.getText()).toString();
            form.isChildren = "true";
            if (menuEditText != null) {
                Restaurant restaurant = HotelHelper.findRestaurantById(restaurantId);
                if (restaurant != null) {
                    if (restaurant.menus != null && restaurant.menus.size() > 0) {
                        for (Menu menu : restaurant.menus) {
                            if (!TextUtils.isEmpty(menu.isMainCourse)) {
                                if (menu.isMainCourse.equals("1")) {
                                    // A child who chose the no-meal option has text that matches
                                    // no menu item, so that child is sent with no main course.
                                    String menuName = menuEditText.getText().toString();
                                    for (MenuItem menuItem : menu.menuItems) {
                                        if (!TextUtils.isEmpty(menuName)) {
                                            if (menuItem.name.equals(menuName)) {
                                                form.mainCourseId = menuItem.id;
                                                form.mainCourseName = menuItem.name;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            forms.add(form);
        }

        CustomField customField = new CustomField();
        // The whole guest list travels as one JSON string in a single field, not as one field per
        // guest.
        customField.value = new Gson().toJson(forms);
        customField.id = "213";

        // customFields comes from the intent and may be null; the new entry is appended to a
        // copy of whatever list it holds.
        List<CustomField> fields = customFields == null ? new ArrayList<>() : new ArrayList<>(customFields);
        // Each call starts again from the intent's list, so a repeated validation still sends
        // only one JSON entry.
        fields.add(customField);
        return fields;
    }

    /**
     * Builds the page top to bottom inside the container: header, countdown, optional main-course
     * list, adult blocks, child blocks, note box, send button. Each guest field is tagged,
     * registered with the validator and stored in its map here.
     */
    private void populateForm(int guestCount) {
        LinearLayout linearLayout = findViewById(R.id.linearlayout_alacarte_form_container);

        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());

        View cardPageView = getLayoutInflater().inflate(R.layout.cell_page_header, linearLayout, false);
        ImageView imageView = cardPageView.findViewById(R.id.imageview_page_header_background_icon);
        imageView.setImageResource(R.drawable.ic_form_grey);
        TextView mainTitleTextView = cardPageView.findViewById(R.id.textview_page_header_title);
        mainTitleTextView.setText(getString(R.string.label_reservation_form_uppercase));
        TextView subTitleTextView = cardPageView.findViewById(R.id.textview_page_header_sub_title);

        if (!TextUtils.isEmpty(requestSummary)) {
            subTitleTextView.setText(requestSummary);
        }

        // The summary text is set but the sub-title is then hidden; INVISIBLE still keeps its
        // space in the header layout.
        subTitleTextView.setVisibility(View.INVISIBLE);
        linearLayout.addView(cardPageView);

        View countdownView = getLayoutInflater().inflate(R.layout.cell_count_down, linearLayout, false);
        CountdownView countDown = countdownView.findViewById(R.id.countdownview);
        countDown.setBackground(StyleUtil.getTintedDrawable(this, R.drawable.ic_circle, LocalDataManager.getGenericColorSecondary()));
        // The stored timer is in minutes. For example, "15" becomes 15 × 60 × 1000 = 900000 ms
        // before the countdown starts.
        String timer = LocalDataManager.getAlacarteReservationTimer();
        if (!TextUtils.isEmpty(timer)) {
            try {
                long timeInt = Long.parseLong(timer);
                timeInt = timeInt * 60 * 1000;
                countDown.start(timeInt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        countDown.setOnCountdownEndListener(this::onCountdownEnd);
        linearLayout.addView(countdownView);

        if (config.mainCourseSelectionRequired) {
            View menuListCardView = getLayoutInflater().inflate(R.layout.view_alacarte_menu_list, linearLayout, false);
            SimpleRecyclerView menuListRV = menuListCardView.findViewById(R.id.recyclerview_alacarte_menu_list);

            if (!TextUtils.isEmpty(restaurantId)) {
                Restaurant restaurant = HotelHelper.findRestaurantById(restaurantId);
                if (restaurant != null) {
                    if (restaurant.menus != null && restaurant.menus.size() > 0) {
                        FlatItemModel mainCourseMenu = null;
                        // If more than one menu has the "1" flag, the last one found replaces the
                        // others as the menu shown.
                        for (Menu menu : restaurant.menus) {
                            if (!TextUtils.isEmpty(menu.isMainCourse)) {
                                if (menu.isMainCourse.equals("1")) {
                                    mainCourseMenu = DataToViewModelConverter.convertMenu(this, menu);
                                }
                            }
                        }

                        if (mainCourseMenu != null) {
                            // The card is added to the page only when the main-course menu has at
                            // least one item; otherwise it is inflated but discarded.
                            if (mainCourseMenu.subItemList != null && mainCourseMenu.subItemList.size() > 0) {
                                for (FlatSubItemModel subItemModel : mainCourseMenu.subItemList) {
                                    menuListRV.addCell(new FlatSubItemCell(subItemModel));
                                }
                                linearLayout.addView(menuListCardView);
                            }
                        }
                    }
                }
            }
        }

        // The layout index i becomes the map key and tag suffix, while the title shows i + 1, so
        // the first adult reads "#1" with key "name0".
        for (int i = 0; i < guestCount; i++) {
            View formView = getLayoutInflater().inflate(R.layout.cell_form, linearLayout, false);
            linearLayout.addView(formView);

            TextView formTitleTextView = formView.findViewById(R.id.textview_form_title);
            formTitleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
            formTitleTextView.setText(String.format("%s #%s", getString(R.string.label_adult_uppercase), String.valueOf(i + 1)));

            MaterialEditText nameEditText = formView.findViewById(R.id.edittext_alacarte_form_name);
            nameEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
            nameEditText.setTag("name" + String.valueOf(i));
            validator.put(nameEditText, new NameRule());

            MaterialEditText roomEditText = formView.findViewById(R.id.edittext_alacarte_form_room);
            roomEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
            roomEditText.setTag("room" + String.valueOf(i));
            // Every room field starts with the first booked room id, so the room rule passes
            // unless the guest clears the field.
            roomEditText.setText(HotelHelper.getFirstBookedRoomId());
            validator.put(roomEditText, new RoomRule());

            editTextMap.put("name" + String.valueOf(i), nameEditText);
            editTextMap.put("room" + String.valueOf(i), roomEditText);

            // When the stored redeem code equals this fixed value, the room field cannot take
            // focus and is dimmed, so the prefilled room is kept.
            if (LocalDataManager.getRedeemCode().equals("549549")) {
                roomEditText.setFocusable(false);
                roomEditText.setFocusableInTouchMode(false);
                roomEditText.setAlpha(0.5f);
            }

            if (config.mainCourseSelectionRequired) {
                MaterialEditText menuEditText = formView.findViewById(R.id.edittext_alacarte_form_menu);
                menuEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
                Drawable arrowDown = StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary());
                menuEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
                menuEditText.setTag("menu" + String.valueOf(i));
                validator.put(menuEditText, new MenuRule());
                menuEditText.setVisibility(View.VISIBLE);
                // The listener reads the field's tag to find it again in editTextMap when a dish
                // is picked.
                menuEditText.setOnClickListener(v -> onAdultMenuFieldClick(menuEditText, v));
                editTextMap.put("menu" + String.valueOf(i), menuEditText);
            }
        }

        for (int i = 0; i < childrenCount; i++) {
            View formView = getLayoutInflater().inflate(R.layout.cell_form, linearLayout, false);
            linearLayout.addView(formView);

            TextView formTitleTextView = formView.findViewById(R.id.textview_form_title);
            formTitleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
            formTitleTextView.setText(String.format("%s #%s", getString(R.string.label_child_plural).toUpperCase(), String.valueOf(i + 1)));

            MaterialEditText nameEditText = formView.findViewById(R.id.edittext_alacarte_form_name);
            nameEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
            nameEditText.setTag("child_name" + String.valueOf(i));
            validator.put(nameEditText, new NameRule());

            MaterialEditText roomEditText = formView.findViewById(R.id.edittext_alacarte_form_room);
            roomEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
            roomEditText.setTag("child_room" + String.valueOf(i));
            roomEditText.setText(HotelHelper.getFirstBookedRoomId());
            validator.put(roomEditText, new RoomRule());

            childrenEditTextMap.put("child_name" + String.valueOf(i), nameEditText);
            childrenEditTextMap.put("child_room" + String.valueOf(i), roomEditText);

            if (config.mainCourseSelectionRequired) {
                MaterialEditText menuEditText = formView.findViewById(R.id.edittext_alacarte_form_menu);
                menuEditText.setPrimaryColor(LocalDataManager.getGenericColorSecondary());
                Drawable arrowDown = StyleUtil.getTintedDrawable(this, R.drawable.ic_arrow_down, LocalDataManager.getGenericColorSecondary());
                menuEditText.setCompoundDrawablesWithIntrinsicBounds(null, null, arrowDown, null);
                menuEditText.setTag("child_menu" + String.valueOf(i));
                validator.put(menuEditText, new MenuRule());
                menuEditText.setVisibility(View.VISIBLE);

                // The restaurant is looked up once per child block; if none is found, the menu
                // field gets no click listener and cannot be filled, so MenuRule fails on send.
                Restaurant restaurant = HotelHelper.findRestaurantById(restaurantId);
                if (restaurant != null) {
                    menuEditText.setOnClickListener(v -> onChildMenuFieldClick(restaurant, menuEditText, v));
                }

                childrenEditTextMap.put("child_menu" + String.valueOf(i), menuEditText);
            }
        }

        View commentBoxView = getLayoutInflater().inflate(R.layout.cell_input, linearLayout, false);
        TextView titleCommentBoxTextView = commentBoxView.findViewById(R.id.textview_input_title);
        titleCommentBoxTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        commentEditText = commentBoxView.findViewById(R.id.textview_input_content);
        titleCommentBoxTextView.setText(getString(R.string.label_note_uppercase));
        commentEditText.setHint(getString(R.string.label_cart_note_placeholder));
        commentEditText.setSingleLine(false);
        // Shows five lines at first, grows to at most ten, then scrolls.
        commentEditText.setLines(5);
        commentEditText.setMaxLines(10);
        commentEditText.setVerticalScrollBarEnabled(true);
        linearLayout.addView(commentBoxView);

        View sendButtonView = getLayoutInflater().inflate(R.layout.cell_action, linearLayout, false);
        linearLayout.addView(sendButtonView);
        actionButton = sendButtonView.findViewById(R.id.button_service_detail_action);
        actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        actionButton.setText(getString(R.string.label_send_uppercase));

        // Sending only starts validation; the request is built in onValidationSucceeded.
        actionButton.setOnClickListener(this::onSendClick);
    }

    // true disables the action button, false enables it again
    private void setActionButtonEnabled(boolean enabled) {
        // The parameter's meaning is inverted by name: true turns both enabled and clickable off,
        // false turns them on.
        if (enabled) {
            actionButton.setEnabled(false);
            actionButton.setClickable(false);
        } else {
            actionButton.setEnabled(true);
            actionButton.setClickable(true);
        }
    }

    /**
     * Returns an empty list when the note is blank; otherwise one comment whose author id is the
     * login token.
     */
    private List<Comment> buildComments() {
        List<Comment> comments = new ArrayList<>();
        String commentData = commentEditText.getText().toString();
        if (!TextUtils.isEmpty(commentData)) {
            Comment comment = new Comment();
            comment.authorId = UserDataManager.getLoginToken();
            comment.body = commentData;
            comments.add(comment);
        }
        return comments;
    }

    /**
     * Lists the menu's items in their order, turning null items or empty names into "" so that
     * dialog index i still points at menu.menuItems index i. Nothing is shown when the menu is
     * null or has no items.
     */
    private void showMainCourseDialog(Menu menu, String tag, boolean isChild) {

        if (menu != null) {
            if (menu.menuItems != null && menu.menuItems.size() != 0) {
                int size = menu.menuItems.size();
                String[] menuNames = new String[size];
                for (int i = 0; i < menu.menuItems.size(); i++) {
                    if (menu.menuItems.get(i) != null) {
                        if (!TextUtils.isEmpty(menu.menuItems.get(i).name)) {
                            menuNames[i] = menu.menuItems.get(i).name;
                        } else {
                            menuNames[i] = "";
                        }
                    } else {
                        menuNames[i] = "";
                    }
                }

                if (isChild) {
                    // Children get one extra entry at the end. For example, 3 dishes give 4
                    // choices, and index 3 is the no-meal label.
                    menuNames = Arrays.copyOf(menuNames, size + 1);
                    menuNames[menuNames.length - 1] = getString(R.string.label_do_not_want_meal);
                }

                // Copied into a new variable so the lambda captures a value that is not
                // reassigned.
                String[] dialogItems = menuNames;
                AlertDialog.Builder builderSingle = new AlertDialog.Builder(AlacarteFormActivity.this);
                builderSingle.setTitle(getString(R.string.label_select_main_course))
                        .setItems(dialogItems, (dialog, which) -> onMenuItemSelected(isChild, tag, dialogItems, menu, dialog, which));
                builderSingle.create();

                builderSingle.show();
            }
        }
    }

    /**
     * Replaces an empty or null title or message with default texts, then opens the failure info
     * screen with no button label and an empty warning.
     */
    private void showRequestError(String title, String message) {
        if (TextUtils.isEmpty(message)) {
            message = getString(R.string.message_error_creating_request);
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.label_error_uppercase);
        }
        Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_FAIL, title, message, null, "");
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error is shown on its own field; a view that is not a MaterialEditText gets no
        // visible message.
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
        Request request = new Request();
        request.id = requestId;
        request.customFieldList = buildCustomFields(guestCount, childrenCount);
        request.reservationStatus = ReservationStatus.RESERVED.name();
        request.comments = buildComments();
        submitRequest(request);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_alacarte_form;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    /**
     * Runs every rule registered in populateForm, then calls one of the two listener methods
     * above.
     */
    private void onSendClick(View view) {
        validator.validate();
    }
}

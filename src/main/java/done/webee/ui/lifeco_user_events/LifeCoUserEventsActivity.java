/*
 * Shows the signed-in guest's events for the selected stay, under a header passed in through the
 * intent. onCreate reads the header extras, fills the header views, and then starts one
 * asynchronous request. The callback turns each returned event into a row cell. A failure, an
 * error status or an empty list adds a single empty-state cell with a fixed message instead. Cells
 * are only appended, so the list is built once per onCreate.
 */
package done.webee.ui.lifeco_user_events;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.UserEvent;
import done.webee.ui.empty_state.ActionableEmptyStateCell;
import done.webee.ui.empty_state.ActionableEmptyStateModel;
import done.webee.ui.empty_state.EmptyStateActionType;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.DateUtil;
import done.webee.util.DeviceUtils;
import done.webee.util.PicassoUtils;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LifeCoUserEventsActivity extends JesusActivity {

    @BindView(R.id.recyclerview_lifeco_user_events)
    SimpleRecyclerView lifeCoUserEventRecyclerView;
    @BindView(R.id.textview_header_title)
    TextView titleTextView;
    @BindView(R.id.textview_header_description)
    TextView subtitleTextView;
    @BindView(R.id.imageview_header_photo)
    ImageView photoImageView;

    /**
     * Header values from the intent; any of them may be null or empty.
     */
    private String title;
    private String subtitle;
    private String background;

    /**
     * Each header value is read as a Parcelable extra and turned into a String by Parcels.a. A missing
     * or empty value leaves its header view unchanged in bindHeader.
     */
    private void handleData() {
        title = (String) Parcels.unwrap(getIntent().getParcelableExtra("header_title"));
        subtitle = (String) Parcels.unwrap(getIntent().getParcelableExtra("header_subtitle"));
        background = (String) Parcels.unwrap(getIntent().getParcelableExtra("header_image"));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handleData();
        bindHeader();

        loadData();
    }

    /**
     * Each header view is set only when its value is non-empty, so the layout's own content stays
     * otherwise; the photo is loaded through PicassoUtils from the background value.
     */
    private void bindHeader() {
        if (!TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }

        if (!TextUtils.isEmpty(subtitle)) {
            subtitleTextView.setText(subtitle);
        }

        if (!TextUtils.isEmpty(background)) {
            PicassoUtils.loadImage(this, background, photoImageView);
        }
    }

    /**
     * The query is sent with the signed-in guest's name, phone and e-mail, over the selected
     * stay's dates.
     */
    private void loadData() {
        String phone = UserDataManager.getPhoneNumber();
        String email = UserDataManager.getEmail();
        // With no selected stay, the member id and both dates are sent as empty strings.
        done.webee.data.model.Booking stay = LocalDataManager.getSelectedStay();

        String userId = stay == null ? "" : stay.lifeCoMemberID;
        String firstName = UserDataManager.getName();
        String lastName = UserDataManager.getFamilyName();

        // Check-in and check-out timestamps are parsed and then reformatted as ISO dates for the
        // query.
        String startDate = stay == null ? "" : DateUtil.formatIsoDate(DateUtil.parseTimestamp(stay.checkIn));
        String endDate = stay == null ? "" : DateUtil.formatIsoDate(DateUtil.parseTimestamp(stay.checkOut));

        String deviceId = DeviceUtils.getLanguage();

        // The language code is upper-cased with Locale.ROOT so the result does not depend on the
        // device locale; for example "tr" becomes "TR".
        fetchUserEvents(userId, firstName, lastName, phone, email, startDate, endDate, deviceId.toUpperCase(Locale.ROOT));
    }

    private void fetchUserEvents(String userId,
                                 String firstname,
                                 String lastname,
                                 String middlename,
                                 String email,
                                 String startDate,
                                 String endDate,
                                 String deviceId) {
        // Arguments go to getUserEvents in the order received. Retrofit on Android runs the
        // callback on the main thread, so showEvents can touch views directly.
        RemoteDataManager.getInstance()
                .getUserEvents(userId,
                        firstname,
                        lastname,
                        middlename,
                        email,
                        startDate,
                        endDate,
                        deviceId)
                .enqueue(new Callback<List<UserEvent>>() {
                    @Override
                    public void onFailure(Call<List<UserEvent>> call, Throwable t) {
                        t.printStackTrace();
                        showEvents(null);
                    }

                    @Override
                    public void onResponse(Call<List<UserEvent>> call, Response<List<UserEvent>> response) {
                        // A non-2xx status is handled like a failure: the body is ignored and the
                        // empty state is shown.
                        if (response.isSuccessful()) {
                            showEvents(response.body());
                        } else {
                            showEvents(null);
                        }
                    }
                });
    }

    private void showEvents(List<UserEvent> userEvents) {
        // A successful response with an empty or null body also ends in the empty state.
        if (userEvents != null && userEvents.size() > 0) {
            for (UserEvent event : userEvents) {
                LifeCoUserEventsCell eventsCell = new LifeCoUserEventsCell(event);
                lifeCoUserEventRecyclerView.addCell(eventsCell);
            }
        } else {
            String message = getString(R.string.message_not_have_activity);

            // No action title or type is given, so the empty-state cell carries only the message.
            showEmptyState(message, null, null);
        }
    }

    private void showEmptyState(String message, String actionTitle, EmptyStateActionType actionType) {
        // The model is wrapped in a cell and appended after any rows already in the list.
        ActionableEmptyStateModel emptyStateModel = new ActionableEmptyStateModel();
        emptyStateModel.title = message;
        emptyStateModel.actionTitle = actionTitle;
        emptyStateModel.actionType = actionType;

        ActionableEmptyStateCell emptyStateCell = new ActionableEmptyStateCell(emptyStateModel);
        lifeCoUserEventRecyclerView.addCell(emptyStateCell);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_lifeco_user_events;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    /**
     * The navigation color is read from locally stored settings each time it is requested.
     */
    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }
}

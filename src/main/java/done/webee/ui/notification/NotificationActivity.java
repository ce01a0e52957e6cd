/*
 * Shows the signed-in user's notifications for the current hotel as a pull-to-refresh list, and
 * sends a tapped item to a survey, a detail screen or a push destination. onCreate reads an
 * optional push id from the intent, registers on the default EventBus and starts
 * fetchNotificationList. A successful response goes through showNotificationList, which counts
 * unopened items, rebuilds the cells in bindData, opens the matching push item once and posts the
 * unread count. Opening an item sends an isOpened update; its callback posts
 * OnNotificationListGetEvent, which this activity receives on the main thread and answers with a
 * new fetch.
 */
package done.webee.ui.notification;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleRecyclerView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Notification;
import done.webee.event.OnNotificationListCountEvent;
import done.webee.event.OnNotificationListGetEvent;
import done.webee.firebase.Direction;
import done.webee.firebase.PushData;
import done.webee.ui.empty_state.ActionableEmptyStateCell;
import done.webee.ui.empty_state.ActionableEmptyStateModel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.main.PushNavigator;
import done.webee.ui.page_header.PageHeaderCell;
import done.webee.ui.page_header.PageHeaderModel;
import done.webee.util.AlerterUtils;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NotificationActivity extends JesusActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swiperefresh_request_list)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview_inbox)
    SimpleRecyclerView notificationRecyclerView;

    /**
     * Unique id taken from the launching intent. It is matched against payload.uniqueID after the
     * first successful load and then cleared, so later refreshes do not reopen the item.
     */
    private String pushNotificationUniqueID;
    /**
     * Last list returned by the server. It is null until the first successful response and is
     * replaced on every refresh; bindData and openPushNotification read it.
     */
    List<Notification> notificationList = null;

    @Override
    protected int getLayout() {
        return R.layout.activity_notification;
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must happen before swipeRefreshLayout or notificationRecyclerView is used below.
        // The push id is read before loadData so that the first response can act on it.
        ButterKnife.bind(this);
        readPushNotificationId();

        // Paired with unregister in onDestroy. While registered, each OnNotificationListGetEvent
        // triggers a refetch.
        EventBus.getDefault().register(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorSecondary());

        // When the user is not signed in, nothing is fetched and the list gets no cells, not even
        // the header.
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void showEmptyState() {
        ActionableEmptyStateModel emptyStateModel = new ActionableEmptyStateModel();
        emptyStateModel.title = getString(R.string.label_notification_list_empty_state);
        ActionableEmptyStateCell emptyStateCell = new ActionableEmptyStateCell(emptyStateModel);
        notificationRecyclerView.addCell(emptyStateCell);
    }

    private void showPageHeader() {
        PageHeaderModel pageHeaderModel = new PageHeaderModel(getString(R.string.label_notifications_uppercase), getString(R.string.label_tap_each_item_to_see_details), R.drawable.ic_notifications);
        PageHeaderCell cell = new PageHeaderCell(pageHeaderModel);
        notificationRecyclerView.addCell(cell);
    }

    private void addNotificationCell(Notification notificationItem) {
        NotificationCell notificationCell = new NotificationCell(notificationItem);
        notificationRecyclerView.addCell(notificationCell);

        // A tap passes the cell's own Notification to openNotification.
        notificationCell.setOnCellClickListener(notification -> openNotification(notification));
    }

    private void readPushNotificationId() {
        // The extra is stored as a Parceler-wrapped String under push_notification_unique_id.
        pushNotificationUniqueID = (String) Parcels.unwrap(getIntent().getParcelableExtra("push_notification_unique_id"));
    }

    private void openPushNotification(String pushNotificationUniqueId) {
        // A null or empty id means there is no push item to open, so the list is not searched.
        if (TextUtils.isEmpty(pushNotificationUniqueId))
            return;

        if (notificationList != null && notificationList.size() > 0) {
            for (Notification notificationItem : notificationList) {
                // Only the first item whose payload.uniqueID equals the id is opened. Items
                // without a payload are skipped.
                if (notificationItem.payload != null && pushNotificationUniqueId.equals(notificationItem.payload.uniqueID)) {
                    openNotification(notificationItem);
                    break;
                }
            }
        }
    }

    private void fetchNotificationList() {
        // The spinner stays on for the whole request and is cleared in both callbacks.
        swipeRefreshLayout.setRefreshing(true);
        // The request is scoped by the stored login token and the current hotel id. The callbacks
        // run when the call completes.
        RemoteDataManager.getInstance().getNotifications(UserDataManager.getLoginToken(), HotelHelper.getHotelId()).enqueue(new Callback<List<Notification>>() {
            @Override
            public void onResponse(Call<List<Notification>> call, Response<List<Notification>> response) {
                swipeRefreshLayout.setRefreshing(false);

                if (response.isSuccessful() && response.body() != null) {
                    // A successful response may carry a null body; that case is reported as an
                    // error below, since showNotificationList iterates the body.
                    notificationList = response.body();
                    showNotificationList(response.body());
                } else {
                    // Non-2xx responses and null bodies both end in a generic toast, and the
                    // previous cells stay on screen.
                    onFailureRequestList(getString(R.string.message_generic_error));
                }
            }

            @Override
            public void onFailure(Call<List<Notification>> call, Throwable t) {
                t.printStackTrace();
                // Network or conversion failures show the same generic toast as a bad response.
                onFailureRequestList(getString(R.string.message_generic_error));
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void openNotification(Notification clickedNotification) {
        if (clickedNotification.payload != null) {
            // Survey items open the survey screen with their surveyId and the Notification itself.
            // Unlike the other branches, this one does not mark the item opened.
            if (Direction.SURVEY.name().equals(clickedNotification.payload.direction)) {
                Navigator.openSurveyWithNotification(this, clickedNotification.payload.surveyId,null ,clickedNotification);
            } else if (!TextUtils.isEmpty(clickedNotification.payload.direction)
                    && clickedNotification.payload.direction.equals("message_view")) {
                markNotificationOpened(clickedNotification);
                Navigator.openNotificationDetail(this, clickedNotification);
            } else if (!TextUtils.isEmpty(clickedNotification.payload.direction)) {
                markNotificationOpened(clickedNotification);

                PushData notificationPushData = new PushData();
                notificationPushData.direction = clickedNotification.payload.direction;
                notificationPushData.parameters = clickedNotification.payload.parameters;
                notificationPushData.surveyType = clickedNotification.payload.surveyType;
                PushNavigator.getInstance().navigate(this, notificationPushData);
                finish();
            }
        }
    }

    private void markNotificationOpened(Notification clickedNotification) {
        // Sends a partial Notification that carries only isOpened = "true", keyed by the clicked
        // item's id. The local item is left unchanged; the refetch triggered by the update's
        // callback brings in the new state.
        Notification notification = new Notification();
        notification.isOpened = "true";
        updateNotification(clickedNotification.id, notification);
    }

    private void bindData() {
        // Passing false always stops the spinner.
        showRefreshing(false);
        // Cells are rebuilt from scratch each time, so the header is always first and refreshes do
        // not duplicate rows.
        notificationRecyclerView.removeAllCells();

        showPageHeader();

        // A null list leaves only the header. An empty list adds the empty-state cell after the
        // header.
        if (notificationList != null) {
            if (notificationList.size() > 0) {
                for (Notification notificationItem : notificationList) {
                    addNotificationCell(notificationItem);
                }
            } else {
                showEmptyState();
            }
        }
    }

    private void loadData() {
        if (ControlUtils.isUserSignedIn()) {
            fetchNotificationList();
        }
    }

    private void showNotificationList(List<Notification> requestList) {
        // The field must be set before bindData, which reads notificationList rather than the
        // argument.
        notificationList = requestList;
        int notificationListCount = 0;
        for (Notification notification : requestList) {
            // Counts items whose isOpened is missing or is anything other than "true". For
            // example, the values "true", null and "false" give a count of 2.
            if (TextUtils.isEmpty(notification.isOpened) || !notification.isOpened.equals("true")) {
                notificationListCount++;
            }
        }
        bindData();

        // The push item is opened only after the cells are bound. Because the id is cleared right
        // after, this happens on the first successful load only.
        if (!TextUtils.isEmpty(pushNotificationUniqueID)) {
            openPushNotification(pushNotificationUniqueID);
        }

        pushNotificationUniqueID = null;

        // The unread count is posted after every successful load, for other subscribers.
        EventBus.getDefault().post(new OnNotificationListCountEvent(notificationListCount));
    }


    /**
     * Turns the spinner on only when it is off and show is true. Every other case turns it off.
     */
    private void showRefreshing(boolean show) {
        boolean isRefreshing = swipeRefreshLayout.isRefreshing();
        if (!isRefreshing && show) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void updateNotification(String notificationId, Notification postNotification) {
        RemoteDataManager.getInstance().updateNotification(notificationId, postNotification).enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                // Both outcomes post the event, so the list is refetched whether or not the update
                // succeeded. Because it is posted sticky, EventBus also keeps the last one cached.
                EventBus.getDefault().postSticky(new OnNotificationListGetEvent());
            }

            @Override
            public void onFailure(Call<Notification> call, Throwable t) {
                t.printStackTrace();
                EventBus.getDefault().postSticky(new OnNotificationListGetEvent());
            }
        });
    }


    private void onFailureRequestList(String message) {
        AlerterUtils.showToast(this, message);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationListSuccessEvent(OnNotificationListGetEvent surveyGetEvent) {
        fetchNotificationList();
    }
}

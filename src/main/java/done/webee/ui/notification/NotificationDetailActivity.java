/*
 * Shows the title and body of one Notification passed in the intent and, if it is not yet opened,
 * sends an isOpened update to the server. onCreate unwraps the notification in handleData before
 * showNotificationDetail uses it. The update's callback posts a sticky OnNotificationListGetEvent
 * on either outcome, and a registered NotificationActivity answers it by refetching its list.
 */
package done.webee.ui.notification;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Notification;
import done.webee.event.OnNotificationListGetEvent;
import done.webee.ui.jesus.JesusActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

public class NotificationDetailActivity extends JesusActivity {
    @BindView(R.id.textview_notification_title)
    TextView titleTextView;

    @BindView(R.id.textview_notification_description)
    TextView descriptionTextView;

    /**
     * Set in handleData from the intent extra, and read by every later method.
     */
    private Notification notification;

    @Override
    protected int getLayout() {
        return R.layout.activity_notification_detail;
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

        // Must run first, because showNotificationDetail reads the field it sets.
        handleData();
        showNotificationDetail(notification);
    }

    private void showNotificationDetail(Notification notification) {
        if (notification.payload != null) {
            String title = notification.payload.title;
            // A null title or body leaves whatever text the layout gives the view.
            if (title != null) {
                titleTextView.setText(title);
            }
            String body = notification.payload.body;
            if (body != null) {
                descriptionTextView.setText(body);
            }
        }

        // Only unopened items are updated, so reopening an already opened notification makes no
        // request.
        if (TextUtils.isEmpty(notification.isOpened) || !notification.isOpened.equals("true")) {
            markOpened();
        }
    }

    private void markOpened() {
        Notification notification = new Notification();
        notification.isOpened = "true";
        // The id comes from the field, not from the local object, which carries only isOpened.
        updateNotification(this.notification.id, notification);
    }

    private void updateNotification(String notificationId, Notification postNotification) {
        RemoteDataManager.getInstance().updateNotification(notificationId, postNotification).enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                // Posted on both success and failure, so the list refreshes either way.
                EventBus.getDefault().postSticky(new OnNotificationListGetEvent());
            }

            @Override
            public void onFailure(Call<Notification> call, Throwable t) {
                t.printStackTrace();
                EventBus.getDefault().postSticky(new OnNotificationListGetEvent());
            }
        });
    }

    private void handleData() {
        // The extra is a Parceler-wrapped Notification stored under notification_item.
        notification = (Notification) Parcels.unwrap(getIntent().getParcelableExtra("notification_item"));
    }

}

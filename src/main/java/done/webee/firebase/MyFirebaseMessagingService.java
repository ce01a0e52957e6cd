/*
 * Turns each incoming FCM data message into app-wide refresh events and, for some directions, a
 * system notification. onMessageReceived converts the data map to PushData and passes it to
 * showPushNotification. That method first stores the push in AppDataManager.pushData, then posts
 * refresh events chosen by the direction string. A pop_up push that arrives while the app is in
 * the foreground opens PopUpActivity, and no notification is shown. A payload without a direction
 * clears the stored push and stops. The four key_* directions and BOOKING get no notification;
 * every other direction gets one that opens MainActivity when tapped.
 */
package done.webee.firebase;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.AppDataManager;
import done.webee.event.OnRefreshKeyListEvent;
import done.webee.event.OnRefreshRequestDetailEvent;
import done.webee.event.OnRefreshRequestListEvent;
import done.webee.event.OnRefreshStayListWithPushEvent;
import done.webee.ui.dialog.PopUpActivity;
import done.webee.ui.main.MainActivity;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());

             // Only data payloads are routed. A message that carries only a notification payload
             // is just logged below.
             showPushNotification(PushData.convertMapToPushData(remoteMessage.getData()));
        }
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    private void showPushNotification(PushData pushData) {
        // The push is stored before any validation; the branch for a missing direction below
        // resets it.
        AppDataManager.pushData = pushData;

        if(pushData != null && pushData.direction != null) {
            // Directions are compared case-sensitively against constant names. For example,
            // "key_issuing" matches but "KEY_ISSUING" falls through every branch.
            if(pushData.direction.equals(Direction.REQUEST.name())) {
                // Sticky posts stay available to subscribers that register later, so request
                // screens opened after this push still receive the refresh.
                EventBus.getDefault().postSticky(new OnRefreshRequestListEvent());
                EventBus.getDefault().postSticky(new OnRefreshRequestDetailEvent());
            } else if (pushData.direction.equals(Direction.key_issuing.name())) {
                // Both in-progress key directions post the same plain, non-sticky refresh, which
                // reaches only subscribers registered at that moment.
                EventBus.getDefault().post(new OnRefreshKeyListEvent());
            } else if (pushData.direction.equals(Direction.key_revoking.name())) {
                EventBus.getDefault().post(new OnRefreshKeyListEvent());
            } else if (pushData.direction.equals(Direction.key_revoked.name()) ||
                    pushData.direction.equals(Direction.key_issued.name())) {
                // Nothing to refresh for finished key operations.
            } else if (pushData.direction.equals(Direction.pop_up.name())) {

                try {
                    // get() blocks this thread until the AsyncTask returns, turning the background
                    // check into a synchronous answer. An interrupt or a task failure is printed
                    // and falls through to the normal notification.
                    boolean isAppOnForeground = new ForegroundCheckTask().execute(this.getApplicationContext()).get();

                    if (isAppOnForeground) {
                        Intent intent = new Intent(this, PopUpActivity.class);
                        intent.putExtra("PUSH", Parcels.wrap(pushData));
                        // A service has no activity task of its own, so starting an activity from
                        // it requires FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Returning here skips the notification. A pop_up that arrives while the
                        // app is in the background falls through and gets one instead.
                        return;
                    }
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            } else if(pushData.direction.equals(Direction.BOOKING.name())) {
                EventBus.getDefault().post(new OnRefreshStayListWithPushEvent());
            }
        }

        if(pushData == null || pushData.direction == null) {
            AppDataManager.pushData = null; // nothing to route: MainActivity must not open it later
            return;
        }


        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The current time truncated to int serves as both the PendingIntent request code and the
        // notification id, so separate pushes normally get separate entries instead of replacing
        // each other.
        int requestID = (int) System.currentTimeMillis();
        PendingIntent pendingIntent;
        // Android 12 and later require an explicit mutability flag. Older versions use a one-shot
        // intent that cancels any earlier one with the same request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, requestID, intent, PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, requestID, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        String title = pushData.title;
        String body = pushData.body;
        // A null or empty title or body becomes an empty string before it reaches the builder and
        // the channel.
        title = TextUtils.isEmpty(title) ? "" : title;
        body = TextUtils.isEmpty(body) ? "" : body;
        // A notification is shown when the direction is empty or is none of the key_* names and
        // BOOKING. For example, REQUEST, or pop_up from the background, reaches the block, while
        // key_issued does not.
        if (TextUtils.isEmpty(pushData.direction) || (!pushData.direction.equals(Direction.key_issuing.name()) &&
                !pushData.direction.equals(Direction.key_issuing.name())
                && !pushData.direction.equals(Direction.key_revoking.name())
                && !pushData.direction.equals(Direction.key_issued.name())
                && !pushData.direction.equals(Direction.key_revoked.name())
                && !pushData.direction.equals(Direction.BOOKING.name())))
        {
            // The builder and the channel created below share the id "id"; on Android 8 and later
            // a notification is posted only to an existing channel.
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "id")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(body)
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(title))
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);


            String CHANNEL_ID = "id";
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The channel is created on every push, named with the current title. Creating it
            // again for an existing id updates only its name and description; its importance stays
            // as first set.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(body);
            notificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder.setChannelId(CHANNEL_ID);

            notificationManager.notify(requestID, notificationBuilder.build());
        }
    }

    // Checks off the main thread whether this app's process is in the foreground.
    class ForegroundCheckTask extends AsyncTask<Context, Void, Boolean> {

        @Override
        protected Boolean doInBackground(Context... params) {
            // Only the first argument is read, and it is narrowed to its application context.
            final Context context = params[0].getApplicationContext();
            return isAppInForeground(context);
        }

        private boolean isAppInForeground(Context context) {
            // With no process list from the system, the app is reported as not in the foreground.
            List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
            if (appProcesses == null) {
                return false;
            }
            final String packageName = context.getPackageName();
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                // Returns true only for a process that is both IMPORTANCE_FOREGROUND and named
                // exactly as the package; the app's other processes, whose names carry a ":"
                // suffix, do not count.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                    return true;
                }
            }
            return false;
        }
    }
}

// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, written for this app: a start intent (NEW_TOKEN or INSTANCE_ID_EVENT with "token", else a message in its extras) goes to onNewToken/onMessageReceived off the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            if (intent != null && (FirebaseMessaging.NEW_TOKEN.equals(intent.getAction()) || FirebaseMessaging.INSTANCE_ID_EVENT.equals(intent.getAction()))) onNewToken(intent.getStringExtra("token"));
            else if (intent != null && intent.getExtras() != null) onMessageReceived(new RemoteMessage(intent.getExtras()));
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}

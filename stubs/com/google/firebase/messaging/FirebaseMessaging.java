// Stand-in for Firebase Cloud Messaging's FirebaseMessaging, written for this app (firebase-messaging is not served): one push token per app run, no FCM server; refreshToken rotates it and hands the new one to the app's token service.
package com.google.firebase.messaging;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";
    /** The token-refresh event that a token service declares in the manifest. */
    static final String INSTANCE_ID_EVENT = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    private String token = newToken();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        return Tasks.forResult(token);
    }

    /** What FCM does when it rotates the token: a new one, started at each of the app's services that take the token event. */
    public String refreshToken(Context context) {
        token = newToken();
        Intent event = new Intent(INSTANCE_ID_EVENT).setPackage(context.getPackageName()).putExtra("token", token);
        for (ResolveInfo service : context.getPackageManager().queryIntentServices(event, 0))
            context.startService(new Intent(event).setComponent(new ComponentName(service.serviceInfo.packageName, service.serviceInfo.name)));
        return token;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

// Stand-in for the reCAPTCHA Enterprise Android SDK's RecaptchaTasksClient, written for this app: makes an unsigned token naming site key, action and time.
package com.google.android.recaptcha;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class RecaptchaTasksClient {
    private final String siteKey;

    RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }

    public Task<String> executeTask(RecaptchaAction action) {
        String token = siteKey + "|" + action.getAction() + "|" + System.currentTimeMillis() + "|" + UUID.randomUUID();
        return Tasks.forResult(Base64.encodeToString(token.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP));
    }
}

package app.crypto;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;

public final class CallbackWrapper implements MigrationOutcome {
    public final MobileKeysCallback callback;

    public CallbackWrapper(MobileKeysCallback callback) {
        this.callback = callback;
    }
}

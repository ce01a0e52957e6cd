package app.crypto;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.seos.access.SessionParameters;

/**
 * Opens and closes a session with the credential applet, then tells the callback how it went.
 */
public final class OpenSessionTask implements Runnable {
    private final SeosElementAccessor accessor;
    private final MobileKeysCallback callback;

    public OpenSessionTask(SeosElementAccessor accessor, MobileKeysCallback callback) {
        this.accessor = accessor;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            accessor.openSession(new SessionParameters.Builder().build()).close();
        } catch (RuntimeException e) {
            callback.handleMobileKeysTransactionFailed(new MobileKeysException(e.getMessage(), e));
            return;
        }
        callback.handleMobileKeysTransactionCompleted();
    }
}

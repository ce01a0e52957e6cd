/*
 * Starts secure-element sessions on an executor and holds back repeat attempts. requestSession and
 * refreshIfStale both go through connectOrWait. That method either submits an OpenSessionTask at
 * once or registers this object with the CallbackRegistry, so that onReady submits the task later
 * and then flushes the registry. lastAttempt is stamped on each submission, and refreshIfStale
 * compares it with now() to skip attempts made less than five seconds ago.
 */
package app.crypto;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.MobileKeysException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.concurrent.Executor;

public class LoadedState
        implements ReadyListener, MobileKeysCallback {
    /**
     * Window after an attempt during which refreshIfStale does nothing. With lastAttempt at
     * 1,000,000 ms, a call at 1,003,000 is skipped because 3000 < 5000, while a call at 1,005,000
     * proceeds.
     */
    private static final long TIMEOUT_MILLIS = 5000L;
    private static final Logger LOG = LoggerFactory.getLogger(LoadedState.class);
    private final Executor controller;
    private final CallbackRegistry callbackRegistry;
    private final SeosElementAccessor elementAccessor;
    /**
     * Zero means no attempt yet, so the first refreshIfStale sees a gap far above TIMEOUT_MILLIS
     * and connects.
     */
    private long lastAttempt = 0L;

    public LoadedState(Executor controller, CallbackRegistry callbackRegistry, SeosElementAccessor elementAccessor) {
        this.controller = controller;
        this.callbackRegistry = callbackRegistry;
        this.elementAccessor = elementAccessor;
    }

    private void openSession() {
        try {
            // Stamped before execute so the attempt already counts as recent while the task is
            // still queued.
            this.lastAttempt = this.now();
            this.controller.execute(new OpenSessionTask(this.elementAccessor, this));
        } catch (Exception e) {
            // Resetting after a failed submission makes the next refreshIfStale treat the state as
            // stale and retry at once instead of waiting out the window.
            this.lastAttempt = 0L;
        }

    }

    private boolean isRecent() {
        return this.now() - this.lastAttempt < TIMEOUT_MILLIS;
    }

    // Opens a session right away, or registers to be notified via onReady().
    private void connectOrWait() {
        // The session is opened immediately only when isBusy() returns true; otherwise this object
        // is registered.
        if (this.callbackRegistry.isBusy()) {
            this.openSession();
        } else {
            this.callbackRegistry.register(this);
        }

    }

    /**
     * Clock for both the stamp and the staleness check; being public and non-final, a subclass can
     * replace it.
     */
    public long now() {
        return System.currentTimeMillis();
    }

    /**
     * Unlike refreshIfStale, this ignores lastAttempt.
     */
    public void requestSession() {
        this.connectOrWait();
    }

    public void refreshIfStale() {
        if (!this.isRecent()) {
            this.connectOrWait();
        }

    }

    @Override
    public void onReady() {
        // The session task is submitted before the registry is flushed.
        this.openSession();
        this.callbackRegistry.flush();
    }

    @Override
    public void handleMobileKeysTransactionCompleted() {
    }

    @Override
    public void handleMobileKeysTransactionFailed(MobileKeysException e) {
    }
}

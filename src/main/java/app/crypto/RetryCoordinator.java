package app.crypto;

import android.os.Handler;

/**
 * Retries an attempt on a handler: attempt n runs after attempt n+1 failed, down to attempt 0.
 */
public class RetryCoordinator {
    /** One attempt; true when it succeeded. */
    public interface Attempt {
        boolean run(int remaining);
    }

    private final Handler handler;
    private final long delayMillis;
    private final Attempt attempt;

    public RetryCoordinator(Handler handler, long delayMillis, Attempt attempt) {
        this.handler = handler;
        this.delayMillis = delayMillis;
        this.attempt = attempt;
    }

    public static void retry(RetryCoordinator owner, int remaining) {
        if (remaining < 0 || owner.attempt.run(remaining)) return;
        owner.handler.postDelayed(new IndexedTask(owner, remaining), owner.delayMillis);
    }
}

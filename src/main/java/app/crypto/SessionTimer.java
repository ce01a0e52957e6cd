package app.crypto;

import android.os.Handler;

/**
 * Calls its listener every period on the handler's thread while it runs.
 */
public class SessionTimer<T> {
    private final Handler handler;
    private final long periodMillis;
    private final Runnable tick;

    public SessionTimer(Handler handler, final TimeoutListener<T> listener, long periodMillis) {
        this.handler = handler;
        this.periodMillis = periodMillis;
        tick = new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this, SessionTimer.this.periodMillis);
                listener.onTimeout(null);
            }
        };
    }

    /** Starts the timer, or starts it over. */
    public void start() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, periodMillis);
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}

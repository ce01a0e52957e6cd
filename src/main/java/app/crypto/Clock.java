package app.crypto;

import java.util.Map;

public interface Clock {
    long currentMillis();

    /** Time since the clock was last touched. */
    Snapshot snapshot();

    State state();

    /** Marks now as the last report. */
    void touch();

    Store store();

    interface Snapshot {
        long elapsedMillis();
    }

    interface State {
        boolean isEnabled();
    }

    interface Store {
        void write(String key, Map<String, Object> data);
    }
}

package done.webee.util;

import android.content.Context;

import done.webee.R;

import java.io.IOException;

/**
 * Maps a failed REST call to a user-facing message.
 */
public class RestErrorUtil {
    private final Context context;

    public RestErrorUtil(Context context) {
        this.context = context;
    }

    /**
     * An I/O failure (no connection, timeout) gets the no-network message, anything else the
     * generic one.
     */
    public String getErrorMessage(Throwable t) {
        return context.getString(t instanceof IOException ? R.string.message_no_network_connection : R.string.message_generic_error);
    }
}

/*
 * Declares three string-keyed broadcast operations. Defaults.sendWithIntentDefaults applies a flag
 * mask and then forwards the call to sendWithIntent.
 */
package app.crypto;

import android.content.Intent;

public interface BroadcastSink {
    void sendBroadcast(String str, Intent intent);

    void cancelAction(String str);

    void sendWithIntent(String str, Intent intent);

    public static final class Defaults {
        /**
         * A non-null obj throws. When bit 2 of i is set the intent is dropped, so i=3 forwards
         * null while i=1 forwards the given intent.
         */
        public static void sendWithIntentDefaults(BroadcastSink sink, String str, Intent intent, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode("", (char) (0x10713cd3 ^ CharCodesTertiary.value()), (char) (0x1006ed2e ^ CharCodesPrimary.value())));
            }
            if ((i & 2) != 0) {
                intent = null;
            }
            sink.sendWithIntent(str, intent);
        }
    }
}

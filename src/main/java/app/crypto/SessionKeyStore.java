package app.crypto;

import android.content.SharedPreferences;

public class SessionKeyStore {

    private final SharedPreferences preferences;
    private final String prefix;

    private static final String KEY_NAME = StringDecoder.decode("", (char) (CharCodesSecondary.value() ^ 0x948253f7), (char) (CharCodesPrimary.value() ^ 0x1006ed24));

    public SessionKeyStore(String prefix, SharedPreferences prefs) {
        this.prefix = prefix;
        this.preferences = prefs;
    }

    private String keyFor(int version) {
        return prefix + "" + version;
    }

    // Saves the prefixed value and returns true when it differs from the stored one.
    public boolean storeIfChanged(int cycleVersion) {
        String existing = preferences.getString(StringDecoder.decode("", (char) (CharCodesPrimary.value() ^ 0x1006ed5a), (char) (CharCodesPrimary.value() ^ 0x1006ed25)), "");
        String candidate = keyFor(cycleVersion);
        if (!existing.equals(candidate)) {
            preferences.edit().putString(StringDecoder.decode("", (char) (CharCodesTertiary.value() ^ 0x10713cd3), (char) (CharCodesPrimary.value() ^ 0x1006ed25)), candidate).commit();
            return true;
        }
        return false;
    }
}

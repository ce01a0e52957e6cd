package done.webee.ui.keyless_access.util;

import done.webee.data.local.LocalDataManager;

/**
 * Keyless access helpers.
 */
public class KeylessAccessUtil {

    /**
     * The id of the signed-in user whose keys are held on this device; null when none is stored.
     */
    public static String getCurrentUserData() {
        return LocalDataManager.getUserId();
    }
}

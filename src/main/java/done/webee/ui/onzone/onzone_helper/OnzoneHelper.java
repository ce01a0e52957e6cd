/*
 * Lazily created shared instance that saves and reads the selected Booking through
 * LocalDataManager, plus a constant identifier string and a static flag that other code can set.
 */
package done.webee.ui.onzone.onzone_helper;

import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;

public class OnzoneHelper {
    public static OnzoneHelper instance;
    public static final String ONZONE_BUNDLE_ID = "com.webee.onzone";
    public static boolean fromRegistrationPage = false;

    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static OnzoneHelper getInstance() {
        if (instance == null) {
            instance = new OnzoneHelper();
        }
        return instance;
    }

    public void saveBooking(Booking booking) {
        LocalDataManager.saveSelectedStay(booking);
    }

    public Booking getBooking() {
        return LocalDataManager.getSelectedStay();
    }

}

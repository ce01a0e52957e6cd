package done.webee.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

import done.webee.app.WeBeeApp;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;

/**
 * The last known user location and the checks made before a location-bound service is used.
 */
public class LocationUtil {

    public static Location currentLocation;
    /** Whether the device location settings were last found usable. */
    public static boolean isGpsEnabled;

    public static boolean hasLocationPermission() {
        Context context = WeBeeApp.getInstance();
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Whether location is switched on in the device settings.
     */
    public static boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) WeBeeApp.getInstance().getSystemService(Context.LOCATION_SERVICE);
        return locationManager != null && LocationManagerCompat.isLocationEnabled(locationManager);
    }

    /**
     * Whether the current location lies within the config's location range (meters) of the
     * selected hotel.
     */
    public static boolean isInHotelRange() {
        Hotel hotel = LocalDataManager.getSelectedHotel();
        Config config = LocalDataManager.getConfig();
        if (currentLocation == null || hotel == null || config == null
                || TextUtils.isEmpty(hotel.latitude) || TextUtils.isEmpty(hotel.longitude)) {
            return false;
        }
        Location hotelLocation = new Location("hotel");
        hotelLocation.setLatitude(Double.parseDouble(hotel.latitude));
        hotelLocation.setLongitude(Double.parseDouble(hotel.longitude));
        return currentLocation.distanceTo(hotelLocation) <= config.locationRange;
    }
}

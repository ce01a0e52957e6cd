/*
 * Category that a service list filters on; each service's category string is compared against
 * these constant names.
 */
package done.webee.ui.service_list;

import org.parceler.Parcel;

@Parcel
public enum ServiceCategory {
    HOTEL_SERVICE,
    CITYGUIDE_SERVICE
}

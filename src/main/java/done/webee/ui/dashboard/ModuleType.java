/*
 * Lists module type names spelled in lower case with underscores, and getEnums builds a fresh set
 * of those names on each call.
 */
package done.webee.ui.dashboard;

import java.util.HashSet;

public enum ModuleType {
    restaurants, spa, services, in_room_dining, offers, rooms, hotel, message_view, alacarte_reservation,
    facilities, web_view, shop, open_url, city_guide, keyless_access, call, reservation, service_detail,
    premium_wifi, concierge, dynamic_page, detail_page, dues, activities, custom_pages, fast_check_in, order,
    mail, event_calendar, near_by_locations, lifeco_user_events, accommodations, ezee_check_in, bookit_reservation,
    bookit_my_reservations;

    /**
     * A set lookup tests a string without valueOf, which throws IllegalArgumentException for
     * unlisted names. For example, contains("spa") is true and contains("SPA") is false.
     */
    public static HashSet<String> getEnums() {
        HashSet<String> set = new HashSet<>();
        for (ModuleType e : values()) {
            set.add(e.name());
        }
        return set;
    }
}

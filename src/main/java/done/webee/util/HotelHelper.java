/*
 * Looks up data for the hotel currently selected in LocalDataManager: facilities, services, rooms,
 * spas, restaurants, shops, dashboard entries and pages, found by id, type or module. Most methods
 * read the selected hotel's lists fresh on each call and return null, an empty string or an empty
 * list when nothing matches. newRequest combines the selected hotel, user and stay with DateUtil's
 * hotel zone to prefill a service Request. Id lookups scan linearly and return the first match.
 */
package done.webee.util;

import android.text.TextUtils;

import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Dashboard;
import done.webee.data.model.Facility;
import done.webee.data.model.Hotel;
import done.webee.data.model.Page2;
import done.webee.data.model.Request;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Room;
import done.webee.data.model.Service;
import done.webee.data.model.Shop;
import done.webee.data.model.Spa;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.xxnv.data.skarlet.Page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class HotelHelper {

    /**
     * Empty string, not null, when no hotel is selected.
     */
    public static String getHotelId() {
        return LocalDataManager.getSelectedHotel() != null ? LocalDataManager.getSelectedHotel().id : "";
    }

    public static String getHotelName() {
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        return selectedHotel != null ? selectedHotel.name : "";
    }

    // FACILITY

    public static Facility findFacilityById(String facilityId) {
        // Returns the first facility whose id equals the argument, or null when there is no hotel,
        // no list or no match.
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        List<Facility> facilities = Collections.emptyList();
        if (selectedHotel != null) {
            facilities = LocalDataManager.getSelectedHotel().facilities;
        }
        if (facilities != null && facilities.size() > 0) {
            for (Facility facility : facilities) {
                if (facility.id.equals(facilityId)) {
                    return facility;
                }
            }
        }
        return null;
    }

    // SERVICE

    public static Service findServiceById(String serviceId) {
        // Searches the service list held by LocalDataManager, not the hotel's own lists.
        List<Service> services = LocalDataManager.getServiceList();
        for (Service service : services) {
            if (service.id.equals(serviceId)) {
                return service;
            }
        }
        return null;
    }

    /**
     * Matches the service's type string against the enum constant's name, so the stored type must
     * be spelled exactly like the constant.
     */
    public static Service findServiceByType(ServiceModuleType serviceType) {
        List<Service> services = LocalDataManager.getServiceList();
        for (Service service : services) {
            if (service.type.equals(serviceType.name())) {
                return service;
            }
        }
        return null;
    }

    /**
     * Falls back to an empty string when the request has no service or the service has no name.
     */
    public static String getServiceName(Request request) {
        Service service = request.service;
        if (service != null) {
            String name = service.name;
            if (!TextUtils.isEmpty(name)) {
                return name;
            }

        }
        return "";
    }

    /** A request for the service at this hotel, by the signed-in guest for the selected stay, due now in the hotel's zone. */
    public static Request newRequest(Service service) {
        Request request = new Request();
        request.serviceType = service.type;
        request.serviceId = service.id;
        request.hotelId = getHotelId();
        request.requesterId = LocalDataManager.getUserId();
        // Stored as the string "false", not a boolean.
        request.notificationOpened = "false";
        if (LocalDataManager.getSelectedStay() != null) request.bookingId = LocalDataManager.getSelectedStay().id;
        // Epoch seconds of the current instant. Switching to the hotel zone keeps the same
        // instant, so the number matches toEpochSeconds on DateTime.now().
        request.dueAt = DateUtil.toEpochSeconds(org.joda.time.DateTime.now().withZone(org.joda.time.DateTimeZone.forID(DateUtil.getHotelZoneId())));
        return request;
    }

    // ROOM
    public static Room findRoomById(String roomId) {
        List<Room> rooms = getRooms();
        if (rooms != null && rooms.size() > 0) {
            for (Room room : rooms) {
                if (room.id.equals(roomId)) {
                    return room;
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty list rather than null when no hotel is selected or it has no rooms.
     */
    public static List<Room> getRooms() {
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        List<Room> rooms = Collections.emptyList();
        if (selectedHotel != null) {
            rooms = LocalDataManager.getSelectedHotel().rooms;
        }
        return rooms != null ? rooms : Collections.emptyList();
    }

    /**
     * Only the first room id of the selected stay is returned; an empty string means no stay, no
     * rooms or a blank first entry.
     */
    public static String getFirstBookedRoomId() {
        final Booking selectedBooking = LocalDataManager.getSelectedStay();
        if (selectedBooking != null) {
            String[] rooms = selectedBooking.rooms;
            if (rooms != null && rooms.length > 0 && !TextUtils.isEmpty(rooms[0])) {
                return rooms[0];
            }
        }
        return "";
    }

    // SPA

    public static Spa findSpaById(String spaId) {
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        List<Spa> spas = Collections.emptyList();
        if (selectedHotel != null) {
            spas = LocalDataManager.getSelectedHotel().spa;
        }
        if (spas != null && spas.size() > 0) {
            for (Spa spa : spas) {
                if (spa.id.equals(spaId)) {
                    return spa;
                }
            }
        }
        return null;
    }

    /**
     * Returns an empty list rather than null when no hotel or spa list exists.
     */
    public static List<Spa> getSpas() {
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        List<Spa> spas = Collections.emptyList();
        if (selectedHotel != null) {
            spas = LocalDataManager.getSelectedHotel().spa;
        }
        return spas != null ? spas : Collections.emptyList();
    }

    /**
     * Results follow the order of the ids passed in, and a repeated id adds the same spa again.
     * For ids ["b","a"] the list holds spa b, then spa a.
     */
    public static List<Spa> getSpasByIds(String[] spaIds) {
        final List<Spa> spas = new ArrayList<>();
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        if (selectedHotel != null) {
            final List<Spa> hotelSpas = selectedHotel.spa;
            if (hotelSpas != null && hotelSpas.size() > 0) {
                for (String spaId : spaIds) {
                    for (Spa spa : hotelSpas) {
                        if (spaId.equals(spa.id)) {
                            spas.add(spa);
                        }
                    }
                }
            }
        }
        return spas;
    }

    // RESTAURANT

    public static List<Restaurant> getOrderableRestaurants(String restaurantIds) {
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        List<Restaurant> restaurants = Collections.emptyList();
        if (selectedHotel != null) {
            if (!TextUtils.isEmpty(restaurantIds)) {
                restaurants = HotelHelper.getRestaurantsByIds(restaurantIds.replaceAll(" ", "").split(","));
            } else {
                restaurants = LocalDataManager.getSelectedHotel().restaurants;
            }
            final Iterator<Restaurant> iRestaurant = restaurants.iterator();
            while (iRestaurant.hasNext()) {
                Restaurant restaurant = iRestaurant.next();
                if (restaurant != null) {
                    if (!TextUtils.isEmpty(restaurant.isOrderable) && restaurant.isOrderable.equals("0")) {
                        iRestaurant.remove();
                    }
                }
            }
        }
        return restaurants;
    }

    public static List<Restaurant> getRestaurantsByType(Restaurant.RestaurantType type) {
        List<Restaurant> restaurants = Collections.emptyList();
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        if (selectedHotel != null) {
            restaurants = LocalDataManager.getSelectedHotel().restaurants;
            final Iterator<Restaurant> iRestaurant = restaurants.iterator();
            while (iRestaurant.hasNext()) {
                Restaurant restaurant = iRestaurant.next();
                // A restaurant with no type is given the hotel type on the object itself, so later
                // reads see that value too.
                if (TextUtils.isEmpty(restaurant.type)) {
                    restaurant.type = Restaurant.RestaurantType.hotel.name();
                }
                if (!restaurant.type.equals(type.name())) {
                    iRestaurant.remove();
                }
            }
        }
        return restaurants;
    }

    /**
     * Same ordering and duplicate behaviour as getSpasByIds: results follow the ids array.
     */
    public static List<Restaurant> getRestaurantsByIds(String[] restaurantIds) {
        final List<Restaurant> restaurants = new ArrayList<>();
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        if (selectedHotel != null) {
            final List<Restaurant> hotelRestaurants = selectedHotel.restaurants;
            if (hotelRestaurants != null && hotelRestaurants.size() > 0) {
                for (String restaurantId : restaurantIds) {
                    for (Restaurant restaurant : hotelRestaurants) {
                        if (restaurantId.equals(restaurant.id)) {
                            restaurants.add(restaurant);
                        }
                    }
                }
            }
        }
        return restaurants;
    }

    public static Restaurant findRestaurantById(String restaurantId) {
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        List<Restaurant> restaurants = Collections.emptyList();
        if (selectedHotel != null) {
            restaurants = LocalDataManager.getSelectedHotel().restaurants;
        }
        if (restaurants != null && restaurants.size() > 0) {
            for (Restaurant restaurant : restaurants) {
                if (restaurant.id.equals(restaurantId)) {
                    return restaurant;
                }
            }
        }
        return null;
    }

    // SHOP

    public static Shop findShopById(String shopId) {
        final Hotel selectedHotel = LocalDataManager.getSelectedHotel();
        List<Shop> shops = Collections.emptyList();
        if (selectedHotel != null) {
            shops = LocalDataManager.getSelectedHotel().shops;
        }
        if (shops != null && shops.size() > 0) {
            for (Shop shop : shops) {
                if (shop.id.equals(shopId)) {
                    return shop;
                }
            }
        }
        return null;
    }

    // DASHBOARD

    public static Dashboard findDashboardByModule(ModuleType moduleType) {
        // Returns the first dashboard whose module type equals the one asked for; entries with no
        // module or no type are skipped.
        Hotel hotel = LocalDataManager.getSelectedHotel();
        List<Dashboard> dashboards = Collections.emptyList();
        if (hotel != null) {
            dashboards = LocalDataManager.getSelectedHotel().dashboardList;
        }
        if (dashboards != null && dashboards.size() > 0) {
            for (Dashboard dashboard : dashboards) {
                done.webee.data.model.Module dashboardModule = dashboard.module;
                if (dashboardModule != null) {
                    ModuleType dashboardModuleType = dashboardModule.type;
                    if (dashboardModuleType != null) {
                        if (dashboardModuleType.equals(moduleType)) {
                            return dashboard;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static Dashboard findDashboardByModuleAndParameter(ModuleType moduleType, String parameter) {
        Hotel hotel = LocalDataManager.getSelectedHotel();
        List<Dashboard> dashboards = Collections.emptyList();
        if (hotel != null) {
            dashboards = LocalDataManager.getSelectedHotel().dashboardList;
        }
        if (dashboards != null && dashboards.size() > 0) {
            for (Dashboard dashboard : dashboards) {
                done.webee.data.model.Module dashboardModule = dashboard.module;
                if (dashboardModule != null) {
                    ModuleType dashboardModuleType = dashboardModule.type;
                    if (dashboardModuleType != null) {
                        if (dashboardModuleType.equals(moduleType)) {
                            String moduleParameters = dashboard.module.parameters;
                            // A substring test, not an exact match, so parameter "12" also matches
                            // parameters "112".
                            if (moduleParameters != null && moduleParameters.contains(parameter)) {
                                return dashboard;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Activities are Page objects, compared by getId.
     */
    public static Page findActivityById(String activityId) {
        List<Page> activities = LocalDataManager.getSelectedHotel().activities;
        if (activities != null && activities.size() > 0) {
            for (Page activity : activities) {
                if (activity.getId().equals(activityId)) {
                    return activity;
                }
            }
        }
        return null;
    }

    public static Page findPageById(String id) {
        List<Page> pages = LocalDataManager.getSelectedHotel().pages;
        if (pages != null && pages.size() > 0) {
            for (Page page : pages) {
                if (page.getId().equals(id)) {
                    return page;
                }
            }
        }
        return null;
    }

    public static Page2 findPage2ById(String id) {
        List<Page2> pages2 = LocalDataManager.getSelectedHotel().pages2;
        if (pages2 != null && pages2.size() > 0) {
            for (Page2 page2 : pages2) {
                if (page2.id.equals(id)) {
                    return page2;
                }
            }
        }
        return null;
    }

    /**
     * An empty id returns null at once; hotels with no id are skipped.
     */
    public static Hotel findHotelById(String id) {
        if (!TextUtils.isEmpty(id)) {
            List<Hotel> hotels = LocalDataManager.getHotelList();
            if (hotels != null && hotels.size() > 0) {
                for (Hotel hotel : hotels) {
                    if (hotel != null && !TextUtils.isEmpty(hotel.id)) {
                        if (hotel.id.equals(id)) {
                            return hotel;
                        }
                    }
                }
            }
        }
        return null;
    }
}

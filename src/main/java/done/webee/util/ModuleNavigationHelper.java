package done.webee.util;

import android.content.Context;
import android.text.TextUtils;

import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Module;
import done.webee.data.model.Page2;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Service;
import done.webee.data.model.Shop;
import done.webee.ui.card_list.PageType;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.detail.DetailModel;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.listener.OnPhoneCallListener;
import done.webee.xxnv.data.skarlet.Page;

import java.util.List;

/**
 * Opens the module behind a detail page's action button, the way the dashboard opens its modules;
 * module parameters hold the id, url, phone number or address the module needs.
 */
public class ModuleNavigationHelper {

    public static void navigate(Context context, DetailModel detailModel, OnPhoneCallListener onPhoneCallListener) {
        // a LifeCo treatment page books its therapy
        if (detailModel != null && !TextUtils.isEmpty(detailModel.cmsLifeCoTheraphyID)) {
            Navigator.openTherapyPlanning(context, detailModel.cmsLifeCoTheraphyID, detailModel.title);
            return;
        }
        if (detailModel == null || detailModel.actionButton == null || detailModel.actionButton.module == null
                || detailModel.actionButton.module.type == null) {
            return;
        }
        Module module = detailModel.actionButton.module;
        String parameters = module.parameters;
        switch (module.type) {
            case call:
                if (onPhoneCallListener != null) onPhoneCallListener.onClickPhoneCall(parameters);
                break;
            case mail:
                Navigator.sendEmail(context, parameters, detailModel.title, "");
                break;
            case open_url:
                if (!TextUtils.isEmpty(parameters)) Navigator.openUrl(context, parameters);
                break;
            case web_view:
                if (!TextUtils.isEmpty(parameters)) Navigator.openWebViewWithTitle(context, parameters, detailModel.title);
                break;
            case service_detail:
            case concierge:
                // A restaurant page's reservation button carries no service id: it books a table.
                if (TextUtils.isEmpty(parameters) && (detailModel.type == PageType.ALACARTE || detailModel.type == PageType.RESTAURANT)
                        && HotelHelper.findRestaurantById(detailModel.id) != null) {
                    openReservationSlot(context, HotelHelper.findRestaurantById(detailModel.id));
                    break;
                }
                Service service = TextUtils.isEmpty(parameters) ? HotelHelper.findServiceByType(ServiceModuleType.CONCIERGE) : HotelHelper.findServiceById(parameters);
                if (service != null) Navigator.openServiceDetail(context, service);
                break;
            case alacarte_reservation:
                openReservationSlot(context, HotelHelper.findRestaurantById(TextUtils.isEmpty(parameters) ? detailModel.id : parameters));
                break;
            case reservation:
                Restaurant restaurant = HotelHelper.findRestaurantById(TextUtils.isEmpty(parameters) ? detailModel.id : parameters);
                Service guestService = restaurant == null ? null : HotelHelper.findServiceById(restaurant.guestServiceId);
                if (guestService != null) Navigator.openCalendario(context, guestService, restaurant);
                break;
            case in_room_dining:
                Navigator.openRoomOrderFromCardList(context, null, false);
                break;
            case order:
                List<Restaurant> restaurants = HotelHelper.getOrderableRestaurants(parameters);
                if (restaurants != null && !restaurants.isEmpty()) Navigator.openRoomOrderFromCardList(context, restaurants.get(0).id, false);
                break;
            case shop:
                Shop shop = HotelHelper.findShopById(parameters);
                if (shop != null) {
                    Navigator.openShop(context, shop, false);
                    LocalDataManager.saveShopOrderData(shop);
                }
                break;
            case offers:
                if (!TextUtils.isEmpty(parameters)) Navigator.openOfferDetailById(context, parameters);
                break;
            case premium_wifi:
                if (ControlUtils.canUseServiceWithWifi(context, ServiceModuleType.CONCIERGE.name(), null, detailModel.title)) {
                    Navigator.openPremiumWifi(context);
                }
                break;
            case dynamic_page:
            case activities:
                Page page = module.type == ModuleType.dynamic_page ? HotelHelper.findPageById(parameters) : HotelHelper.findActivityById(parameters);
                if (page != null) Navigator.openSkarlet(context, page);
                break;
            case detail_page:
                Page2 page2 = HotelHelper.findPage2ById(parameters);
                if (page2 != null) Navigator.openNewDetail(context, page2);
                break;
            case event_calendar:
                Navigator.openEventCalenderByCategory(context, parameters);
                break;
            case accommodations:
                if (ControlUtils.requireSignIn(context)) Navigator.openStayList(context);
                break;
            case keyless_access:
                Navigator.openKeylessOnboarding(context);
                break;
            case ezee_check_in:
                Navigator.openEzeeCheckIn(context);
                break;
            default:
                break;
        }
    }

    /** The slot booking of a restaurant, for the guest service its reservations are requested under. */
    private static void openReservationSlot(Context context, Restaurant restaurant) {
        if (restaurant != null) Navigator.openReservationSlot(context, restaurant.id, restaurant.guestServiceId);
    }
}

/*
 * Sends a received push to the screen it points at. navigate switches on PushData.direction and
 * finds the item the push names through HotelHelper or the selected hotel in LocalDataManager. It
 * then either builds a detail model or card list and passes it to the static Navigator methods, or
 * posts a sticky OnTabChangeEvent on EventBus. An empty parameters value, and in most cases "0",
 * means no specific item: the case falls back to a list, a single-item shortcut or a tab change.
 * Cases that end with break then clear the shared AppDataManager.pushData; early returns skip that
 * step.
 */
package done.webee.ui.main;

import android.content.Context;
import android.text.TextUtils;

import done.webee.R;
import done.webee.data.AppDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.ActionButton;
import done.webee.data.model.CustomPage;
import done.webee.data.model.Dashboard;
import done.webee.data.model.Data2;
import done.webee.data.model.Facility;
import done.webee.data.model.Hotel;
import done.webee.data.model.Module;
import done.webee.data.model.Notification;
import done.webee.data.model.Page2;
import done.webee.data.model.Payload;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Room;
import done.webee.data.model.Service;
import done.webee.data.model.Shop;
import done.webee.data.model.Spa;
import done.webee.event.OnTabChangeEvent;
import done.webee.firebase.Direction;
import done.webee.firebase.PushData;
import done.webee.ui.card_list.CardListActivity;
import done.webee.ui.card_list.PageType;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.detail.DetailModel;
import done.webee.ui.detail.JunkColumnModel;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.service_list.ServiceCategory;
import done.webee.util.ControlUtils;
import done.webee.util.ConvertUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.StringUtilsWeBee;
import done.webee.xxnv.data.skarlet.Component;
import done.webee.xxnv.data.skarlet.Page;
import done.webee.xxnv.data.skarlet.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Created lazily as one shared instance. It keeps no state of its own, so all input comes from the
 * PushData argument and the static data managers.
 */
public class PushNavigator {

    /**
     * volatile so that a thread which sees a non-null reference in getInstance's unlocked check
     * also sees a fully constructed object.
     */
    private static volatile PushNavigator pushNavigator;

    /**
     * The first null check takes no lock, so once the instance exists, calls return it at once.
     * Only calls that find null go through the synchronized createInstance.
     */
    public static PushNavigator getInstance() {
        if (pushNavigator == null) {
            pushNavigator = createInstance();
        }
        return pushNavigator;
    }

    /**
     * Synchronized on the class and checks null again. If two threads both saw null in
     * getInstance, the second to enter returns the instance the first one built instead of
     * creating another.
     */
    private static synchronized PushNavigator createInstance() {
        if (pushNavigator == null)
            pushNavigator = new PushNavigator();
        return pushNavigator;
    }

    /**
     * pushData must be non-null because its fields are read directly. context is passed to every
     * Navigator call and is used to load string resources. Most cases open a screen only when
     * their lookup succeeds, and otherwise do nothing.
     */
    public void navigate(Context context, PushData pushData) {

        String direction = pushData.direction;

        // A push with no direction is ignored completely. Unlike the break paths, this leaves
        // AppDataManager.pushData as it was.
        if (direction == null)
            return;

        String parameters = pushData.parameters;
        // Read once here. The hotel-specific cases use it as their guard, and the dashboard loops
        // depend on it through myDashboards.
        Hotel selectedHotel = LocalDataManager.getSelectedHotel();

        // Defaults to an empty list so the dashboard loops below do nothing when no hotel is
        // selected. Because of this, code inside those loops can rely on selectedHotel being
        // non-null.
        List<Dashboard> myDashboards = Collections.emptyList();

        if (selectedHotel != null)
            myDashboards = selectedHotel.dashboardList;

        // A String switch compares with equals, so labels must match exactly, including case:
        // "SURVEY" and "REQUEST" are upper case, the rest lower case.
        switch (direction) {
            case "SURVEY":
                // With a notification id, a Notification and its Payload are rebuilt from the push
                // fields and handed to the survey screen. The payload direction is
                // Direction.SURVEY.name(), which is the same text as this case label.
                if (pushData.notificationId != null) {
                    Notification notif = new Notification();
                    Payload payload = new Payload();
                    notif.id = pushData.notificationId;
                    notif.bookingId = pushData.bookingId;
                    notif.hotelId = pushData.hotelId;
                    payload.title = pushData.title;
                    payload.body = pushData.body;
                    payload.direction = Direction.SURVEY.name();
                    payload.surveyType = pushData.surveyType;
                    notif.payload = payload;
                    Navigator.openSurveyWithNotification(context, pushData.surveyId, pushData.parameters, notif);
                } else {
                    // Without a notification id, only the survey id, parameters and survey type
                    // are passed on.
                    Navigator.openSurvey(context, pushData.surveyId, pushData.parameters, pushData.surveyType);
                }
                break;
            case "custom_page":
                // Reads the selected hotel again rather than using selectedHotel, and returns
                // early when no hotel is selected.
                if (selectedHotel == null)
                    return;
                List<CustomPage> customPageList = LocalDataManager.getSelectedHotel().customPages;
                // Returns, also skipping the pushData reset, when the hotel has no custom pages or
                // the push names no page.
                if (customPageList == null || customPageList.size() == 0 || TextUtils.isEmpty(parameters)) {
                    return;
                }
                // Every custom page whose id equals parameters opens a detail; the loop does not
                // stop at the first match. Each page is wrapped in a Page2 of type detail_page,
                // with gallery copied to images and subTitle to subtitle.
                for (CustomPage customPage : customPageList) {
                    if (customPage.id.equals(parameters)) {
                        Page2 page2 = new Page2();
                        page2.id = customPage.id;
                        page2.type = "detail_page";
                        Data2 data2 = new Data2();
                        data2.actionButton = customPage.actionButton;
                        data2.description = customPage.description;
                        data2.images = customPage.gallery;
                        data2.title = customPage.title;
                        data2.subtitle = customPage.subTitle;
                        data2.video = customPage.video;
                        page2.data2 = data2;

                        Navigator.openNewDetail(
                                context,
                                page2
                        );
                    }
                }
                break;
            case "activities":
                if (selectedHotel == null)
                    return;
                // An id of "0" counts as no id. In that case, or when HotelHelper finds no
                // activity page, nothing opens.
                if (!TextUtils.isEmpty(parameters) && !parameters.equals("0")) {
                    Page activity = HotelHelper.findActivityById(parameters);
                    if (activity != null) {
                        Navigator.openSkarlet(context,
                                activity);
                    }
                }
                break;
            case "activity_detail":
                if (selectedHotel == null)
                    return;
                // Walks every component of every section of every activity page. Each component
                // whose id equals parameters opens a detail built from that component's data.
                // Unlike custom_page, the Page2 gets no id or type.
                List<Page> activityList = LocalDataManager.getSelectedHotel().activities;
                if (!TextUtils.isEmpty(parameters) && !parameters.equals("0")) {
                    for (Page page : activityList) {
                        List<Section> sectionList = page.getBody().getSections();
                        for (Section section : sectionList) {
                            List<Component> componentList = section.getComponents();
                            for (Component component : componentList) {
                                if (component.id.equals(parameters)) {
                                    Page2 page2 = new Page2();
                                    Data2 data2 = new Data2();
                                    data2.title = component.getData().getTitle();
                                    data2.actionButton = component.getData().getActionButton();
                                    data2.images = component.getData().getImages();
                                    data2.description = component.getData().getDescription();
                                    data2.subtitle = component.getData().getSubtitle();
                                    page2.data2 = data2;
                                    Navigator.openNewDetail(context, page2);
                                }
                            }
                        }
                    }
                }
                break;
            case "REQUEST":
                // Without a usable request id, an OnTabChangeEvent for the inbox tab (3) is posted
                // instead of opening a detail.
                if (!TextUtils.isEmpty(pushData.requestId) && !pushData.requestId.equals("0")) {
                    // For this direction the id comes from pushData.requestId, not from
                    // parameters.
                    Navigator.openRequestDetail(context, pushData.requestId, null);
                } else {
                    EventBus.getDefault().postSticky(new OnTabChangeEvent(3));
                }
                break;
            case "offers":
                // Without a usable offer id, an OnTabChangeEvent for tab 2 (offers) is posted.
                if (!TextUtils.isEmpty(parameters) && !parameters.equals("0")) {
                    // Example: parameters "57" opens offer 57, while "" or "0" posts the tab
                    // change instead.
                    Navigator.openOfferDetailById(context, parameters);
                } else {
                    EventBus.getDefault().postSticky(new OnTabChangeEvent(2));
                }
                break;
            case "message_view":
                // Signed-out users see an info screen of type SERVICE_COMING_SOON with the push
                // title and body, and the last two text arguments empty. Signed-in users open the
                // stored notification by pushData.uniqueId.
                if (!ControlUtils.isUserSignedIn()) {
                    Navigator.openInfo(context,
                            InfoActivity.InfoType.SERVICE_COMING_SOON,
                            pushData.title,
                            pushData.body,
                            "",
                            "");
                } else {
                    Navigator.openPushNotification(context, pushData.uniqueId);
                }
                break;
            case "web_view":
                // parameters is passed straight to the web view; an empty value opens nothing.
                if (!TextUtils.isEmpty(parameters)) {
                    Navigator.openWebView(context, parameters);
                }
                break;
            case "services":
                // A found service opens only if ControlUtils.canUseServiceWithLocation accepts its
                // type and location flag. A missing or refused service changes nothing. An empty
                // or "0" id posts a sticky tab change to index 1.
                if (!TextUtils.isEmpty(parameters) && !parameters.equals("0")) {
                    Service service = HotelHelper.findServiceById(parameters);
                    if (service != null && ControlUtils.canUseServiceWithLocation(context, service.type, null, service.isLocationBased)) {
                        Navigator.openServiceDetail(context, service);
                    }
                } else {
                    EventBus.getDefault().postSticky(new OnTabChangeEvent(1));
                }
                break;
            case "in_room_dining":
                // Opens once for each dashboard whose module type is in_room_dining. That
                // dashboard's module parameters pick the screen: exactly "with_pictures" opens the
                // room order screen for the current hotel id. Any other value, including empty,
                // opens the card-list variant.
                for (Dashboard dashboard : myDashboards) {
                    if (dashboard.module.type.equals(ModuleType.in_room_dining)) {
                        if (!TextUtils.isEmpty(dashboard.module.parameters) && dashboard.module.parameters.equals("with_pictures")) {
                            Navigator.openRoomOrder(context, HotelHelper.getHotelId(), null);
                        } else {
                            Navigator.openRoomOrderFromCardList(context, null, false);
                        }
                    }
                }
                break;
            case "city_guide":
                // Needs no parameters and no hotel check; this case always opens the city guide
                // service list.
                Navigator.openServiceList(context, ServiceCategory.CITYGUIDE_SERVICE);
                break;
            case "shop":
                // Unlike the spa and restaurant cases, "0" is looked up as a shop id here. A shop
                // that is found is opened and then stored with LocalDataManager.saveShopOrderData;
                // an unknown id does nothing.
                if (!TextUtils.isEmpty(pushData.parameters)) {
                    Shop shop = HotelHelper.findShopById(pushData.parameters);
                    if (shop != null) {
                        Navigator.openShop(context, shop, false);
                        LocalDataManager.saveShopOrderData(shop);
                    }
                } else {
                    if (selectedHotel == null)
                        return;
                    // Without a shop id: more than one shop opens a shop card list for each shop
                    // dashboard, and exactly one shop opens directly. A null or empty list opens
                    // nothing.
                    List<Shop> shopList = LocalDataManager.getSelectedHotel().shops;
                    if (shopList != null) {
                        if (shopList.size() > 1) {
                            for (Dashboard dashboard : myDashboards) {
                                if (dashboard.module.type.equals(ModuleType.shop)) {
                                    Navigator.openCardList(context,
                                            PageType.SHOP,
                                            dashboard.title,
                                            dashboard.subTitle,
                                            dashboard.background,
                                            dashboard.filterColor,
                                            CardListActivity.shopsToCards(shopList)
                                    );
                                }
                            }
                        } else if (shopList.size() == 1) {
                            // This single-shop shortcut opens the shop but does not call
                            // saveShopOrderData, unlike the id branch above.
                            Navigator.openShop(context, shopList.get(0), false);
                        }
                    }
                }

                break;
            case "spa":
                // Spa details copy the slider, name, description, id, category and action button.
                // A single JunkColumnModel pairs the service name with the opening hours.
                Spa spa = null;
                if (!TextUtils.isEmpty(pushData.parameters) && !pushData.parameters.equals("0")) {
                    spa = HotelHelper.findSpaById(pushData.parameters);
                    if (spa != null) {
                        DetailModel spaDetailModel = new DetailModel();
                        spaDetailModel.sliderImages = spa.slider;
                        spaDetailModel.title = spa.name;
                        List<JunkColumnModel> spaJunkColumnModelList = new ArrayList<>();
                        // The hours text is empty when opening and closing are equal. For example,
                        // "09:00" and "21:00" give "09:00 - 21:00", while "00:00" and "00:00" give
                        // "".
                        String joinText1 = spa.openingHour24.equals(spa.closingHour24) ? "" : spa.openingHour24 + " - " + spa.closingHour24;
                        JunkColumnModel spaJunkColumnModel = new JunkColumnModel(
                                spa.serviceName,
                                joinText1
                        );
                        spaJunkColumnModelList.add(spaJunkColumnModel);
                        spaDetailModel.junkColumnModels = spaJunkColumnModelList;
                        spaDetailModel.content = spa.description;
                        spaDetailModel.id = spa.id;
                        spaDetailModel.type = PageType.SPA;
                        spaDetailModel.category = spa.category;
                        spaDetailModel.actionButton = spa.actionButton;
                        Navigator.openDetail(context, spaDetailModel);
                    }
                } else {
                    // Without a spa id, each spa dashboard runs the same HotelHelper.getSpas
                    // lookup. One spa opens a detail built as above; several open a spa card list
                    // using the dashboard's title, subtitle, background and filter colour. None
                    // opens nothing.
                    for (Dashboard dashboard : myDashboards) {
                        if (dashboard.module.type.equals(ModuleType.spa)) {

                            List<Spa> spas = HotelHelper.getSpas();
                            if (spas.size() == 1) {
                                spa = spas.get(0);
                                DetailModel spaDetailModel = new DetailModel();
                                spaDetailModel.sliderImages = spa.slider;
                                spaDetailModel.title = spa.name;
                                List<JunkColumnModel> spaJunkColumnModelList = new ArrayList<>();
                                String joinText1 = spa.openingHour24.equals(spa.closingHour24) ? "" : spa.openingHour24 + " - " + spa.closingHour24;
                                JunkColumnModel spaJunkColumnModel = new JunkColumnModel(
                                        spa.serviceName,
                                        joinText1
                                );
                                spaJunkColumnModelList.add(spaJunkColumnModel);
                                spaDetailModel.junkColumnModels = spaJunkColumnModelList;
                                spaDetailModel.content = spa.description;
                                spaDetailModel.id = spa.id;
                                spaDetailModel.type = PageType.SPA;
                                spaDetailModel.category = spa.category;
                                spaDetailModel.actionButton = spa.actionButton;
                                Navigator.openDetail(context, spaDetailModel);
                            } else if (spas.size() > 1) {
                                Navigator.openCardList(context, PageType.SPA,
                                        dashboard.title,
                                        dashboard.subTitle,
                                        dashboard.background,
                                        dashboard.filterColor,
                                        CardListActivity.spasToCards(spas)
                                );
                            }
                        }
                    }
                }
                break;
            case "hotel":
                // This case starts two screens in order: the city guide service list, then the
                // hotel detail when a hotel is selected.
                Navigator.openServiceList(context, ServiceCategory.CITYGUIDE_SERVICE);
                Hotel hotel = selectedHotel;
                if (hotel != null) {
                    DetailModel hotelDetailModel = new DetailModel();
                    hotelDetailModel.sliderImages = hotel.slider;
                    hotelDetailModel.title = hotel.name;
                    List<JunkColumnModel> hotelJunkColumnModelList = new ArrayList<>();
                    String joinText1 = "";
                    // The price column is filled only when minPrice and currency are both present.
                    // minPrice is parsed with ConvertUtils.parseDoubleOrZero, formatted in the
                    // hotel currency and followed by the per-night label.
                    if (!TextUtils.isEmpty(hotel.minPrice) && !TextUtils.isEmpty(hotel.currency))
                        joinText1 = ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(hotel.minPrice, hotel.currency), hotel.currency) + " " + context.getString(R.string.label_per_night);
                    StringBuilder joinText2;
                    try {
                        // A numeric star value n gives "n-Star " followed by five symbols: filled
                        // for positions below n, hollow for the rest. For example, "4" gives
                        // "4-Star ★★★★✩", "7" gives five filled and "0" gives five hollow.
                        int int_score = Integer.parseInt(hotel.star);
                        joinText2 = new StringBuilder(hotel.star + "-Star ");
                        for (int i = 0; i < 5; i++) {
                            if (int_score > i) {
                                joinText2.append("★");
                            } else {
                                joinText2.append("✩");
                            }
                        }
                    }
                    catch (NumberFormatException nfe)
                    {
                        // A non-numeric value such as "Boutique" makes parseInt throw, and it is
                        // shown as it is with no symbols.
                        joinText2 = new StringBuilder(hotel.star);
                    }
                    // The star label goes in the first column and the price in the second. Room
                    // details use the reverse order, with price first.
                    JunkColumnModel hotelJunkColumnModel1 = new JunkColumnModel(joinText2.toString(), joinText1);
                    hotelJunkColumnModelList.add(hotelJunkColumnModel1);

                    hotelDetailModel.junkColumnModels = hotelJunkColumnModelList;
                    hotelDetailModel.content = hotel.description;
                    // The hotel detail gets no id or category, unlike spa, restaurant and facility
                    // details.
                    hotelDetailModel.type = PageType.HOTEL;
                    hotelDetailModel.actionButton = hotel.actionButton;
                    Navigator.openDetail(context, hotelDetailModel);
                }
                break;
            case "alacarte_reservation":
                Restaurant restaurantAlacarte = null;
                // An id opens that restaurant as PageType.ALACARTE with an empty column list.
                // detailModel.id is the pushed string, not restaurant.id.
                if (!TextUtils.isEmpty(pushData.parameters) && !pushData.parameters.equals("0")) {
                    restaurantAlacarte = HotelHelper.findRestaurantById(pushData.parameters);
                    if (restaurantAlacarte != null) {
                        DetailModel detailModel = new DetailModel();
                        detailModel.title = restaurantAlacarte.name;
                        detailModel.junkColumnModels = new ArrayList<>();
                        detailModel.content = restaurantAlacarte.description;
                        detailModel.sliderImages = restaurantAlacarte.slider;
                        detailModel.type = PageType.ALACARTE;
                        detailModel.id = pushData.parameters;
                        // If the restaurant has no action button, a visible one is built with the
                        // upper-case reservation label and a module of type service_detail.
                        if (restaurantAlacarte.actionButton != null) {
                            detailModel.actionButton = restaurantAlacarte.actionButton;
                        } else {
                            ActionButton actionButton = new ActionButton();
                            actionButton.title = context.getString(R.string.label_reservation_uppercase);
                            actionButton.visible = "1";
                            Module module = new Module();
                            module.type = ModuleType.service_detail;
                            actionButton.module = module;
                            detailModel.actionButton = actionButton;
                        }
                        Navigator.openDetail(context, detailModel);
                    }
                } else {
                    // Without an id, each alacarte dashboard opens a card list of all the selected
                    // hotel's restaurants, not filtered by type. selectedHotel cannot be null here
                    // because myDashboards is empty when no hotel is selected. A null or empty
                    // list opens nothing.
                    for (Dashboard dashboard : myDashboards) {
                        if (dashboard.module.type.equals(ModuleType.alacarte_reservation)) {
                            List<Restaurant> restaurantList = selectedHotel.restaurants;
                            if (restaurantList != null && restaurantList.size() > 0) {
                                Navigator.openCardList(context,
                                        PageType.ALACARTE,
                                        dashboard.title,
                                        dashboard.subTitle,
                                        dashboard.background,
                                        dashboard.filterColor,
                                        CardListActivity.restaurantsToCards(restaurantList)
                                );
                            }
                        }
                    }
                }
                break;
            case "restaurants":
                Restaurant restaurant = null;
                if (!TextUtils.isEmpty(pushData.parameters) && !pushData.parameters.equals("0")) {
                    restaurant = HotelHelper.findRestaurantById(pushData.parameters);
                    if (restaurant != null) {
                        DetailModel detailModel = new DetailModel();
                        detailModel.title = restaurant.name;
                        List<JunkColumnModel> junkColumnModelList = new ArrayList<>();
                        // The first column is the cuisine; the second is the hours, empty when
                        // opening and closing hours are equal, as for spas.
                        JunkColumnModel junkColumnModel = new JunkColumnModel(
                                restaurant.cuisine,
                                restaurant.openingHour24.equals(restaurant.closingHour24) ? "" : restaurant.openingHour24 + " - " + restaurant.closingHour24
                        );
                        junkColumnModelList.add(junkColumnModel);
                        detailModel.junkColumnModels = junkColumnModelList;
                        detailModel.content = restaurant.description;
                        detailModel.sliderImages = restaurant.slider;
                        detailModel.type = PageType.RESTAURANT;
                        detailModel.id = restaurant.id;
                        detailModel.actionButton = restaurant.actionButton;
                        Navigator.openDetail(context, detailModel);
                    }
                } else {
                    // Without an id, only restaurants of type hotel are used. More than one opens
                    // a card list for each restaurants dashboard, exactly one opens its detail
                    // directly, and a null or empty result opens nothing.
                    for (Dashboard dashboard : myDashboards) {
                        if (dashboard.module.type.equals(ModuleType.restaurants)) {
                            List<Restaurant> restaurantList = HotelHelper.getRestaurantsByType(
                                    Restaurant.RestaurantType.hotel);
                            if (restaurantList != null) {
                                if (restaurantList.size() > 1) {
                                    Navigator.openCardList(context,
                                            PageType.RESTAURANT,
                                            dashboard.title,
                                            dashboard.subTitle,
                                            dashboard.background,
                                            dashboard.filterColor,
                                            CardListActivity.restaurantsToCards(restaurantList)
                                    );
                                } else if (restaurantList.size() == 1) {
                                    restaurant = restaurantList.get(0);
                                    DetailModel detailModel = new DetailModel();
                                    detailModel.title = restaurant.name;
                                    List<JunkColumnModel> junkColumnModelList = new ArrayList<>();
                                    JunkColumnModel junkColumnModel = new JunkColumnModel(
                                            restaurant.cuisine,
                                            restaurant.openingHour24.equals(restaurant.closingHour24) ? "" : restaurant.openingHour24 + " - " + restaurant.closingHour24
                                    );
                                    junkColumnModelList.add(junkColumnModel);
                                    detailModel.junkColumnModels = junkColumnModelList;
                                    detailModel.content = restaurant.description;
                                    detailModel.sliderImages = restaurant.slider;
                                    detailModel.type = PageType.RESTAURANT;
                                    detailModel.id = restaurant.id;
                                    detailModel.actionButton = restaurant.actionButton;
                                    Navigator.openDetail(context, detailModel);
                                }
                            }
                        }
                    }
                }
                break;
            case "rooms":
                Room room = null;
                if (!TextUtils.isEmpty(pushData.parameters) && !pushData.parameters.equals("0")) {
                    room = HotelHelper.findRoomById(pushData.parameters);
                    if (room != null) {
                        DetailModel detailModel = new DetailModel();
                        detailModel.title = room.name;
                        detailModel.category = room.category;
                        List<JunkColumnModel> junkColumnModelList = new ArrayList<>();
                        String roomPriceString = "";
                        // The price column stays empty unless both price and currency are present.
                        // It is then formatted like the hotel minimum price, with the per-night
                        // label.
                        if (!TextUtils.isEmpty(room.price) && !TextUtils.isEmpty(room.currency)) {
                            roomPriceString = ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(room.price, room.currency), room.currency) + " " + context.getString(R.string.label_per_night);
                        }
                        // Size and bedroom count are added to the list only when non-empty, then
                        // joined with " | " to form the second column.
                        List<String> detailSubTitle = new ArrayList<>();
                        if (!TextUtils.isEmpty(room.size))
                            detailSubTitle.add(room.size);
                        if (!TextUtils.isEmpty(room.bedroomCount))
                            detailSubTitle.add(room.bedroomCount);
                        String joinText1 = StringUtilsWeBee.join(detailSubTitle, " | ");
                        JunkColumnModel junkColumnModel = new JunkColumnModel(
                                roomPriceString,
                                joinText1
                        );
                        junkColumnModelList.add(junkColumnModel);
                        detailModel.junkColumnModels = junkColumnModelList;
                        detailModel.content = room.description;
                        // Room details use gallery as the slider images and set no id.
                        detailModel.sliderImages = room.gallery;
                        detailModel.type = PageType.ROOM;
                        detailModel.actionButton = room.actionButton;
                        Navigator.openDetail(context, detailModel);
                    }
                } else {
                    for (Dashboard dashboard : myDashboards) {
                        if (dashboard.module.type.equals(ModuleType.rooms)) {
                            List<Room> roomList = HotelHelper.getRooms();
                            // More than one room opens a room card list for each rooms dashboard,
                            // calling HotelHelper.getRooms again to build the cards. Exactly one
                            // room opens a detail built the same way as in the id branch.
                            if (roomList.size() > 1) {
                                Navigator.openCardList(context,

                                        PageType.ROOM,
                                        dashboard.title,
                                        dashboard.subTitle,
                                        dashboard.background,
                                        dashboard.filterColor,
                                        CardListActivity.roomsToCards(HotelHelper.getRooms())
                                );
                            } else if (roomList.size() == 1) {
                                room = roomList.get(0);
                                DetailModel detailModel = new DetailModel();
                                detailModel.title = room.name;
                                detailModel.category = room.category;
                                List<JunkColumnModel> junkColumnModelList = new ArrayList<>();
                                String roomPriceString = "";
                                if (!TextUtils.isEmpty(room.price) && !TextUtils.isEmpty(room.currency)) {
                                    roomPriceString = ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(room.price, room.currency), room.currency) + " " + context.getString(R.string.label_per_night);
                                }
                                List<String> detailSubTitle = new ArrayList<>();
                                if (!TextUtils.isEmpty(room.size))
                                    detailSubTitle.add(room.size);
                                if (!TextUtils.isEmpty(room.bedroomCount))
                                    detailSubTitle.add(room.bedroomCount);
                                String joinText1 = StringUtilsWeBee.join(detailSubTitle, " | ");
                                JunkColumnModel junkColumnModel = new JunkColumnModel(
                                        roomPriceString,
                                        joinText1
                                );
                                junkColumnModelList.add(junkColumnModel);
                                detailModel.junkColumnModels = junkColumnModelList;
                                detailModel.content = room.description;
                                detailModel.sliderImages = room.gallery;
                                detailModel.type = PageType.ROOM;
                                detailModel.actionButton = room.actionButton;
                                Navigator.openDetail(context, detailModel);
                            }
                        }
                    }
                }
                break;
            case "facilities":
                if (selectedHotel == null)
                    return;
                // Reads facilities from the local selectedHotel; a null or empty list opens
                // nothing.
                List<Facility> facilityList = selectedHotel.facilities;
                if (facilityList != null && facilityList.size() > 0) {
                    for (Facility facility : facilityList) {
                        // Every facility whose id equals parameters opens a detail; with no match
                        // or null parameters, nothing opens. The single column holds the category
                        // title with an empty second value.
                        if (facility.id.equals(pushData.parameters)) {
                            DetailModel detailModel = new DetailModel();
                            detailModel.sliderImages = facility.gallery;
                            detailModel.title = facility.title;
                            List<JunkColumnModel> junkColumnModelList = new ArrayList<>();
                            JunkColumnModel junkColumnModel = new JunkColumnModel(
                                    facility.categoryTitle,
                                    ""
                            );
                            junkColumnModelList.add(junkColumnModel);
                            detailModel.junkColumnModels = junkColumnModelList;
                            detailModel.content = facility.description;
                            detailModel.id = facility.id;
                            // A button is added only when the button direction and title are both
                            // non-empty. It becomes a visible web_view module whose parameters
                            // hold the direction; otherwise the detail has no action button.
                            if (!TextUtils.isEmpty(facility.getButtonActionDirection()) && !TextUtils.isEmpty(facility.getButtonActionTitle())) {
                                ActionButton actionButton = new ActionButton();
                                actionButton.visible = "1";
                                Module buttonModule = new Module();
                                buttonModule.type = ModuleType.web_view;
                                actionButton.title = facility.getButtonActionTitle();
                                buttonModule.parameters = facility.getButtonActionDirection();
                                actionButton.module = buttonModule;
                                detailModel.actionButton = actionButton;
                            }
                            detailModel.type = PageType.FACILITY;
                            Navigator.openDetail(context, detailModel);
                        }
                    }
                }
                break;
            // Unknown directions open nothing but still reach the pushData reset below.
            default:
                break;
        }

        // Clear the handled push data
        AppDataManager.pushData = null;
    }

}

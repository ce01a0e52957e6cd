/*
 * Shows a detail screen for a DetailModel unwrapped from the launching intent, building a vertical
 * list of cells in a fixed order: slider, header, info rows, content, type-specific sections,
 * photo grid and a static map. onCreate reads the model, registers with the event bus, builds the
 * cells and then records a screen name and an analytics event; onDestroy unregisters. Hotel, spa
 * and restaurant pages add sections looked up from locally stored data. Taps on rooms, spa items
 * or menu items build a new DetailModel and open another instance of this screen through
 * Navigator. A sticky request-success event closes the screen, and an alert event presses the
 * header's action button.
 */
package done.webee.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.ActionButton;
import done.webee.data.model.Amenity;
import done.webee.data.model.Facility;
import done.webee.data.model.Hotel;
import done.webee.data.model.Menu;
import done.webee.data.model.MenuItem;
import done.webee.data.model.Module;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Room;
import done.webee.data.model.SocialMedia;
import done.webee.data.model.Spa;
import done.webee.data.model.SpaMenu;
import done.webee.data.model.SpaMenuItem;
import done.webee.event.OnAlertEvent;
import done.webee.event.OnRequestSuccessEvent;
import done.webee.ui.card_list.PageType;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.detail.grid_photos.GridPhotosCell;
import done.webee.ui.flat_list_item.FlatItemCell;
import done.webee.ui.flat_list_item.FlatItemModel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.room_order.MenuItemCell;
import done.webee.util.ConvertUtils;
import done.webee.util.DataToViewModelConverter;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;
import done.webee.util.ModuleNavigationHelper;
import done.webee.util.Navigator;
import done.webee.util.StringUtilsWeBee;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Also receives phone taps from the header and contact cells and turns them into a call permission
 * dialog.
 */
public class DetailActivity extends JesusActivity implements ContactCell.OnPhoneCallListenerForContact {

    /**
     * Filled by DetailActivity_ViewBinding; every cell of the page is appended to this list.
     */
    @BindView(R.id.recyclerview_detail)
    SimpleRecyclerView detailRecyclerView;

    /**
     * Read once in handleData; when the intent carries no model it stays null and onCreate adds no
     * cells.
     */
    private DetailModel detailModel;

    /**
     * Kept as a field so setOnAlertEvent can reach the header's action button after the list is
     * built.
     */
    private DetailHeaderCell detailHeaderCell;

    /**
     * The order of the addCell calls below is the order on screen, so moving a block moves its
     * section.
     */
    private void addContentCells(final DetailModel detailModel) {

        //if module, forward to module & finish this activity
        if(!TextUtils.isEmpty(detailModel.module)){
            // The module name and parameter are wrapped in an ActionButton on the model before it
            // is handed to ModuleNavigationHelper; ModuleType.valueOf throws
            // IllegalArgumentException when the name matches no constant.
            ActionButton actionButton = new ActionButton();
            Module module = new Module();
            module.type = ModuleType.valueOf(detailModel.module);
            module.parameters = detailModel.parameter;
            actionButton.module = module;
            detailModel.actionButton = actionButton;

            ModuleNavigationHelper.navigate(this, detailModel, null);

            // Closes this screen, so going back from the module does not return here.
            finish();


        }

        //slider
        List<String> sliderImages = detailModel.sliderImages;
        // The slider is added only for a non-empty image list; a null or empty list shows no
        // slider.
        if (sliderImages != null && sliderImages.size() > 0) {
            SliderCell sliderCell = new SliderCell(detailModel.sliderImages);
            detailRecyclerView.addCell(sliderCell);
        }

        //header
        detailHeaderCell = new DetailHeaderCell(detailModel);
        // Phone taps in the header come back to onPhoneCall on this activity.
        detailHeaderCell.setOnPhoneCallClickListener(this);
        detailRecyclerView.addCell(detailHeaderCell);

        //info cell
        List<JunkColumnModel> junkColumnModels = detailModel.junkColumnModels;
        // One JunkColumnCell per info row, in list order.
        if (junkColumnModels != null && junkColumnModels.size() > 0) {
            for (JunkColumnModel junkColumnModel : detailModel.junkColumnModels) {
                // For one specific redeem code, spaces are removed from both texts before the
                // emptiness check below.
                if(LocalDataManager.getRedeemCode().equals("156156")){
                    junkColumnModel.first = junkColumnModel.first.replace(" ","");
                    junkColumnModel.second = junkColumnModel.second.replace(" ","");
                }
                // A row is shown when at least one side has text; for example first empty and
                // second "2 Rooms" still adds a cell, both empty adds none.
                if (!TextUtils.isEmpty(junkColumnModel.first) || !TextUtils.isEmpty(junkColumnModel.second)) {
                    JunkColumnCell junkColumnCell = new JunkColumnCell(junkColumnModel);
                    detailRecyclerView.addCell(junkColumnCell);
                }
            }
        }

        //content
        if (!TextUtils.isEmpty(detailModel.content) && detailModel.type != PageType.HOTEL) {
            DetailContentCell detailContentCell = new DetailContentCell(detailModel);
            detailRecyclerView.addCell(detailContentCell);
        }

        //specific type cells
        addTypeSpecificCells(detailModel);

        //images
        List<String> photos = detailModel.photos;
        if (photos != null && photos.size() > 0) {
            GridPhotosCell gridPhotosCell = new GridPhotosCell(detailModel.photos);
            detailRecyclerView.addCell(gridPhotosCell);
        }

        // Restaurant pages get a map only when both coordinates are non-empty and not the literal
        // "0"; a latitude of "0" skips the map.
        if (detailModel.type == PageType.RESTAURANT) {
            Restaurant restaurant = LocalDataManager.findRestaurantById(detailModel.id);
            if (!TextUtils.isEmpty(restaurant.latitude) && !restaurant.latitude.equals("0") && !TextUtils.isEmpty(restaurant.longitude) && !restaurant.longitude.equals("0")) {

                StaticMapCell.LocationData locationData = new StaticMapCell.LocationData(restaurant.name, restaurant.latitude, restaurant.longitude);
                StaticMapCell staticMapCell = new StaticMapCell(locationData);
                detailRecyclerView.addCell(staticMapCell);
            }
        }

        // Facility pages use the same coordinate rule with the facility's location_lat and
        // location_lng.
        if(detailModel.type == PageType.FACILITY) {
            Facility facility = HotelHelper.findFacilityById((detailModel.id));
            if (!TextUtils.isEmpty(facility.location_lat) && !facility.location_lat.equals("0") && !TextUtils.isEmpty(facility.location_lng) && !facility.location_lng.equals("0")) {

                StaticMapCell.LocationData locationData = new StaticMapCell.LocationData(facility.title, facility.location_lat, facility.location_lng);
                StaticMapCell staticMapCell = new StaticMapCell(locationData);
                detailRecyclerView.addCell(staticMapCell);
            }
        }
    }

    /**
     * Opens a ROOM detail page for the tapped sub item, looked up by its id; if no room is found
     * nothing opens. The page has one info row: price per night on the left and size and bedroom
     * count joined by " | " on the right, for example size "45 m2" and count "2" give "45 m2 | 2".
     */
    private void openRoomDetail(FlatItemModel model, int groupPosition, int subItemPosition){

        Room room = HotelHelper.findRoomById(model.subItemList.get(subItemPosition).id);

        if(room != null){
            DetailModel detailModel = new DetailModel();
            detailModel.title = room.name;
            detailModel.category = room.category;

            List<JunkColumnModel> junkColumnModels = new ArrayList<>();
            String priceString = "";

            // The price line is built only when both price and currency are set, otherwise the
            // left column stays empty.
            if(!TextUtils.isEmpty(room.price) && !TextUtils.isEmpty(room.currency)) {
                priceString = ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(room.price, room.currency), room.currency);
                priceString = priceString + " " + getString(R.string.label_per_night);
            }

            List<String> textParts = new ArrayList<>();
            if(!TextUtils.isEmpty(room.size)) {
                textParts.add(room.size);
            }

            if(!TextUtils.isEmpty(room.bedroomCount)) {
                textParts.add(room.bedroomCount);
            }

            String memberPlusText = StringUtilsWeBee.join(textParts, " | ");

            JunkColumnModel junkColumnModel = new JunkColumnModel(priceString, memberPlusText);
            junkColumnModels.add(junkColumnModel);
            detailModel.junkColumnModels = junkColumnModels;
            detailModel.content = room.description;
            detailModel.sliderImages = room.gallery;
            detailModel.type = PageType.ROOM;
            detailModel.actionButton = room.actionButton;
            Navigator.openDetail(this, detailModel);
        }
    }

    /**
     * Opens a SPA_DETAIL page for a tapped spa menu item. The slider always gets exactly one
     * entry, whether or not the item has a photo. The info row shows price on the left and
     * duration on the right.
     */
    private void openSpaItemDetail(DetailModel parentModel, SpaMenu menu, SpaMenuItem item){

        DetailModel spaDetailModel = new DetailModel();
        List<String> sliderImages = new ArrayList<>();
        if(!TextUtils.isEmpty(item.photo)){
            sliderImages.add(item.photo);
        }else{
            sliderImages.add("");
        }

        spaDetailModel.sliderImages = sliderImages;

        if(!TextUtils.isEmpty(item.name))
            spaDetailModel.title = item.name;

        String priceString = "";
        String durationString = "";

        if(!TextUtils.isEmpty(item.price) && !TextUtils.isEmpty(item.currency))
            priceString = ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(item.price, item.currency), item.currency);

        if(!TextUtils.isEmpty(item.duration)){
            // The duration is followed by a space and the minute label, for example duration "60"
            // gives "60" plus the label.
            durationString = String.format("%s %s",item.duration,getString(R.string.label_minute));
        }

        List<JunkColumnModel> junkColumnModels = new ArrayList<>();
        JunkColumnModel junkColumnModel = new JunkColumnModel(priceString, durationString);
        junkColumnModels.add(junkColumnModel);

        spaDetailModel.junkColumnModels = junkColumnModels;

        if(!TextUtils.isEmpty(item.description)){
            spaDetailModel.content = item.description;
        }

        PageType pageType = PageType.SPA_DETAIL;
        spaDetailModel.type = pageType;
        // The page keeps the parent spa's id and action button; the item itself is identified by
        // menuID and menuItemID.
        spaDetailModel.id = parentModel.id;
        if (parentModel.actionButton != null)
            spaDetailModel.actionButton = parentModel.actionButton;

        // This extra id is set only for one specific redeem code.
        if(LocalDataManager.getRedeemCode().equals("419442")){
            spaDetailModel.cmsLifeCoTheraphyID = item.id;
        }

        spaDetailModel.menuID = menu.id;
        spaDetailModel.menuItemID = item.id;

        Navigator.openDetail(this, spaDetailModel);

    }

    /**
     * Adds sections for HOTEL, SPA, ALACARTE and RESTAURANT pages; any other type adds nothing
     * here.
     */
    private void addTypeSpecificCells(DetailModel detailModel) {

        PageType pageType = detailModel.type;
        // HOTEL // SPA // RESTAURANT // ALA CARTE

        if (pageType == PageType.HOTEL) {

            // Hotel sections come from the selected hotel in local data, not from detailModel.id.
            Hotel hotel = LocalDataManager.getSelectedHotel();
            if (hotel != null) {

                //contact
                if (hotel.contact != null) {
                    // Header texts come from the hotel's static text when present; otherwise the
                    // contact's own header fields are used as they are.
                    if(hotel.hotelInfoStaticText != null){
                        hotel.contact.headerTitle = hotel.hotelInfoStaticText.contactHeader;
                        hotel.contact.headerSubtitle = hotel.hotelInfoStaticText.contactHeaderDescription;
                    }
                    ContactCell contactCell = new ContactCell(hotel.contact);
                    detailRecyclerView.addCell(contactCell);
                    // Phone taps in the contact cell also route to onPhoneCall.
                    contactCell.setPhoneCallListener(this);

                }

                //services
                List<Amenity> amenities = hotel.amenities;
                if (amenities != null && amenities.size() > 0) {
                    AmenitiesSection amenitiesSection = new AmenitiesSection();
                    amenitiesSection.amenities = hotel.amenities;
                    if(hotel.hotelInfoStaticText != null){
                        amenitiesSection.headerTitle = hotel.hotelInfoStaticText.amenitiesServicesHeader;
                        amenitiesSection.headerSubTitle = hotel.hotelInfoStaticText.amenitiesServicesHeaderDescription;
                    }
                    AmenitiesCell amenitiesCell = new AmenitiesCell(amenitiesSection);
                    detailRecyclerView.addCell(amenitiesCell);
                }

                //rooms
                Config config = LocalDataManager.getConfig();
                List<Room> roomList = hotel.rooms;
                // Rooms appear only when the hotel has rooms and the config exists and asks for
                // rooms on the hotel page.
                if (roomList != null && roomList.size() > 0 && config != null && config.isRoomsShowIntoHotelPage) {

                    FlatItemModel flatItemModel = DataToViewModelConverter.convertRooms(hotel.rooms);
                    // The section heading is the villas label for one specific redeem code and the
                    // rooms label otherwise.
                    if(LocalDataManager.getRedeemCode().equals("145145")){
                        flatItemModel.name = getString(R.string.label_villas_uppercase);
                    }else{
                        flatItemModel.name = getString(R.string.label_rooms_uppercase);
                    }

                    FlatItemCell flatItemCell = new FlatItemCell(flatItemModel);
                    detailRecyclerView.addCell(flatItemCell);
                    // A tap passes the group and sub item positions to openRoomDetail, which reads
                    // the room id from the sub item list.
                    flatItemCell.setSubItemClickListener((gPos, subItemPos) -> {
                        openRoomDetail(flatItemModel, gPos, subItemPos);
                    });
                }

                //detail_content
                if (!TextUtils.isEmpty(detailModel.content)) {
                    DetailContentCell detailContentCell = new DetailContentCell(detailModel);
                    detailRecyclerView.addCell(detailContentCell);
                }

                //map
                if (!TextUtils.isEmpty(hotel.latitude) && !TextUtils.isEmpty(hotel.longitude)) {

                    StaticMapCell.LocationData locationData = new StaticMapCell.LocationData(hotel.name, hotel.latitude, hotel.longitude);
                    StaticMapCell staticMapCell = new StaticMapCell(locationData);
                    detailRecyclerView.addCell(staticMapCell);
                }

                //social media

                if (hotel.contact != null) {
                    List<SocialMedia> socialMedias = hotel.contact.socialMedias;
                    if (socialMedias != null && socialMedias.size() > 0) {

                        // removeIf drops survey rating entries from the contact's list itself
                        // before the section is built.
                        socialMedias.removeIf(DetailActivity::isSurveyRatingMedia);

                        SocialMediaSection socialMediaSection = new SocialMediaSection();
                        socialMediaSection.socialMediaList = socialMedias;
                        if(hotel.hotelInfoStaticText != null) {
                            socialMediaSection.headerTitle = hotel.hotelInfoStaticText.socialMediaHeader;
                            socialMediaSection.headerSubTitle = hotel.hotelInfoStaticText.socialMediaHeaderDescription;

                        }

                        SocialMediaListCell socialMediaListCell = new SocialMediaListCell(socialMediaSection);
                        detailRecyclerView.addCell(socialMediaListCell);
                    }
                }

            }

        } else if (pageType == PageType.SPA) {
            // One SpaMenuWithPhotosCell per spa menu, in menu order; a tapped item opens its own
            // detail page with this page as parent.
            if (!TextUtils.isEmpty(detailModel.id)) {
                Spa spa = HotelHelper.findSpaById(detailModel.id);
                if (spa != null) {
                    List<SpaMenu> spaMenus = spa.menu;
                    if (spaMenus != null && spaMenus.size() > 0) {

                        for (SpaMenu menu : spa.menu) {
                            SpaMenuWithPhotosCell menuWithPhotosCell = new SpaMenuWithPhotosCell(menu);
                            menuWithPhotosCell.onMenuItemClickListener = (item) ->{
                                openSpaItemDetail(detailModel, menu, item);
                            };
                            detailRecyclerView.addCell(menuWithPhotosCell);
                        }
                    }
                }
            }
        } else if (pageType == PageType.ALACARTE || pageType == PageType.RESTAURANT) {

            // A menu title cell followed by one MenuWithPhotosCell per restaurant menu.
            if (!TextUtils.isEmpty(detailModel.id)) {
                Restaurant restaurant = HotelHelper.findRestaurantById(detailModel.id);

                if (restaurant != null) {
                    List<Menu> menus = restaurant.menus;
                    if (menus != null && menus.size() > 0) {

                        TitleCell titleCell = new TitleCell(getString(R.string.label_menu_uppercase));
                        detailRecyclerView.addCell(titleCell);

                        for (Menu menu : menus) {
                            MenuWithPhotosCell menuWithPhotosCell = new MenuWithPhotosCell(menu);
                            menuWithPhotosCell.onMenuItemClickListener = new MenuItemCell.OnMenuItemClickListener() {
                                @Override
                                public void onAddToCart(MenuItem item) {
                                    // Builds a RESTAURANT_ORDER page for the tapped item: one
                                    // slider entry, price on the left, an always-empty right
                                    // column, and the ingredients as content.
                                    DetailModel itemModel = new DetailModel();
                                    List<String> sliderImages = new ArrayList<>();
                                    if(!TextUtils.isEmpty(item.photo)){
                                        sliderImages.add(item.photo);
                                    }else{
                                        sliderImages.add("");
                                    }

                                    itemModel.sliderImages = sliderImages;

                                    if(!TextUtils.isEmpty(item.name))
                                        itemModel.title = item.name;

                                    String priceString = "";
                                    String descString = "";

                                    if(!TextUtils.isEmpty(item.price) && !TextUtils.isEmpty(item.currency))
                                        priceString = ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(item.price, item.currency), item.currency);

                                    List<JunkColumnModel> junkColumnModels = new ArrayList<>();
                                    JunkColumnModel junkColumnModel = new JunkColumnModel(priceString, descString);
                                    junkColumnModels.add(junkColumnModel);

                                    itemModel.junkColumnModels = junkColumnModels;

                                    if(!TextUtils.isEmpty(item.ingredients)){
                                        itemModel.content = item.ingredients;
                                    }

                                    PageType pageType = PageType.RESTAURANT_ORDER;
                                    itemModel.type = pageType;
                                    itemModel.id = detailModel.id;
                                    if (detailModel.actionButton != null)
                                        itemModel.actionButton = detailModel.actionButton;

                                    // On ALACARTE pages the model is built but no page opens; only
                                    // RESTAURANT pages navigate.
                                    if(detailModel.type != PageType.ALACARTE) {
                                        Navigator.openDetail(DetailActivity.this, itemModel);
                                    }

                                }
                                // Reaching the item limit needs no reaction on this screen.
                                @Override
                                public void onMaxItemCountReached() {

                                }
                            };

                            detailRecyclerView.addCell(menuWithPhotosCell);
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the screen name from enum names, for example RESTAURANT gives
     * "RESTAURANT_DETAIL_SCREEN"; a null type sets nothing.
     */
    private void setScreenNameForType(PageType pageType){

        if(pageType == null)
            return;

        String screenName = pageType.name() + "_" + ScreenNames.DETAIL_SCREEN.name();
        setScreenName(screenName);
    }

    /**
     * Logs only on HOTEL pages and only when Config.isSupported() is true; the event name adds the
     * lowercased language, for example "EN" gives "hotel_message_en".
     */
    private void logHotelMessageEvent(PageType pageType){
        if(!Config.isSupported()){
            return;
        }

        if(pageType == PageType.HOTEL){
            String eventName = Analytics.EventName.hotel_message.name() + "_" + DeviceUtils.getLanguage().toLowerCase();
            mFirebaseAnalytics.logEvent(eventName, null);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The model must be read first because every later step depends on it.
        handleData();
        // Registering delivers any sticky OnRequestSuccessEvent already posted, which closes this
        // screen.
        EventBus.getDefault().register(this);
        if (detailModel != null) {
            addContentCells(detailModel);
            setScreenNameForType(detailModel.type);
            logHotelMessageEvent(detailModel.type);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops calling this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private static boolean isSurveyRatingMedia(SocialMedia socialMedia) {
        //noinspection ConstantConditions
        return socialMedia.type.equals("survey_rating");
    }

    private void handleData() {
        Intent intent = getIntent();
        // The extra key must match the key the launching code uses; with no extra the model stays
        // null.
        detailModel = (DetailModel) Parcels.unwrap(intent.getParcelableExtra("detail_data"));
    }

    @Override
    public int getLayout() {
        // This layout must contain recyclerview_detail for the view binding to succeed.
        return R.layout.activity_detail;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public void onPhoneCall(String phone) {
        // Calls go through the permission dialog instead of dialling directly.
        showCallPermissionDialog(phone);
    }

    @Override
    public int navigationColor() {
        return R.color.white;
    }

    /**
     * Because it is sticky, an event posted before this screen registered still reaches it; each
     * registered DetailActivity finishes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSuccessEvent(OnRequestSuccessEvent event){
        finish();
    }

    /**
     * Presses the header's action button in code; this needs detailHeaderCell and its view holder
     * to exist already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOnAlertEvent(OnAlertEvent event){
        detailHeaderCell.viewHolder.actionButton.callOnClick();
    }



}

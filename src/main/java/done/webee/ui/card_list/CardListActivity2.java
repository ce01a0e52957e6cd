/*
 * Displays a list of cards passed in through the launching intent and opens the matching detail or
 * order screen when a card is tapped. onCreate unwraps a PageType and a CardModel list from the
 * extras into the type and models fields, builds one cell per card, and sets the screen name from
 * the type. A tap goes through onCardClick to openDetail, which looks up the card's id through
 * HotelHelper according to the stored type and turns the item it finds into a DetailModel for
 * Navigator. The static from* methods convert facilities, restaurants, rooms and spas into
 * CardModel lists. The activity registers with EventBus and closes itself when an
 * OnRequestSuccessEvent arrives.
 */
package done.webee.ui.card_list;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;
import com.jaychang.srv.SimpleCell;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.constant.ScreenNames;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.ActionButton;
import done.webee.data.model.Facility;
import done.webee.data.model.Module;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Room;
import done.webee.data.model.Shop;
import done.webee.data.model.Spa;
import done.webee.event.OnRequestSuccessEvent;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.detail.DetailModel;
import done.webee.ui.detail.JunkColumnModel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.ConvertUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.StringUtilsWeBee;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CardListActivity2 extends JesusActivity {

    @BindView(R.id.recyclerview_card_list2)
    SimpleRecyclerView cardRecyclerView;

    /**
     * Page kind read from the intent; it decides which lookup openDetail performs for every tapped
     * card.
     */
    private PageType type;
    /**
     * Cards unwrapped from the intent and rendered once by showCards in onCreate.
     */
    private List<CardModel> models;

    /**
     * A null or empty list adds no cells and leaves the recycler empty. Cells are collected first
     * and added in one addCells call, in the same order as the input.
     */
    private void showCards(List<CardModel> cardModels) {
        if (cardModels != null && cardModels.size() > 0) {
            List<SimpleCell> cells = new ArrayList<>();
            for (CardModel cardModel : cardModels) {
                final CardCell2 cell = new CardCell2(cardModel);
                cells.add(cell);

                // Every cell forwards its click to onCardClick, so the tapped card is resolved
                // against the activity's type field rather than anything stored in the cell.
                cell.setOnCellClickListener((SimpleCell.OnCellClickListener<CardModel>) clickedModel -> CardListActivity2.this.onCardClick(clickedModel));
            }
            cardRecyclerView.addCells(cells);
        }
    }

    /**
     * Uses the first gallery image as the card photo; a null or empty gallery leaves photo null.
     * The category title becomes the subtitle, and withPictures stays false.
     */
    public static List<CardModel> fromFacilities(List<Facility> facilities) {
        final List<CardModel> cardModels = new ArrayList<>();
        for (final Facility facility : facilities) {
            final CardModel cardModel = new CardModel();
            cardModel.title = facility.title;
            if (facility.gallery != null && facility.gallery.size() > 0) {
                cardModel.photo = facility.gallery.get(0);
            }
            cardModel.subTitle = facility.categoryTitle;
            cardModel.id = facility.id;
            cardModels.add(cardModel);
        }
        return cardModels;
    }

    public static List<CardModel> fromRestaurants(List<Restaurant> restaurants) {
        final List<CardModel> cardModels = new ArrayList<>();
        for (final Restaurant restaurant : restaurants) {

            // Keeps only restaurants that are not room-service ones. A hasRoomService that is
            // null, empty or any value other than "1" (for example "0") yields a card, while "1"
            // skips the restaurant, so the output can be shorter than the input.
            if (TextUtils.isEmpty(restaurant.hasRoomService) || (!TextUtils.isEmpty(restaurant.hasRoomService)
                    && !restaurant.hasRoomService.equals("1"))) {
                final CardModel cardModel = new CardModel();
                cardModel.title = restaurant.name;
                cardModel.photo = restaurant.photo;
                cardModel.subTitle = restaurant.cuisine;
                cardModel.id = restaurant.id;
                cardModels.add(cardModel);
            }
        }
        return cardModels;
    }

    /**
     * One card per room, with the category as subtitle and the room photo used directly.
     */
    public static List<CardModel> fromRooms(List<Room> rooms) {
        final List<CardModel> cardModels = new ArrayList<>();
        for (final Room room : rooms) {
            final CardModel cardModel = new CardModel();
            cardModel.title = room.name;
            cardModel.subTitle = room.category;
            cardModel.photo = room.photo;
            cardModel.id = room.id;
            cardModels.add(cardModel);
        }
        return cardModels;
    }

    public static List<CardModel> fromSpas(List<Spa> spas) {
        final List<CardModel> cardModels = new ArrayList<>();
        for (final Spa spa : spas) {
            final CardModel cardModel = new CardModel();
            cardModel.title = spa.name;
            // Takes the first slider image as the photo; an empty slider leaves photo null.
            if (spa.slider.size() > 0) {
                cardModel.photo = spa.slider.get(0);
            }
            cardModel.subTitle = spa.category;
            cardModel.id = spa.id;
            cardModels.add(cardModel);
        }
        return cardModels;
    }

    /**
     * Turns a tapped card into a navigation. RESTAURANT_ORDER goes straight to the room-order
     * screen with the card id. Every other type looks up the id through HotelHelper; when a lookup
     * succeeds, a DetailModel is filled and opened at the end, except for SHOP, which opens the
     * shop screen itself. A failed lookup, or a type with no case here such as HOTEL or
     * OFFER_DETAIL, leaves modelData null, and nothing opens.
     */
    private void openDetail(PageType type, CardModel model) {
        DetailModel modelData = null;

        if(type.equals(PageType.RESTAURANT_ORDER)){
            Navigator.openRoomOrderFromCardList(this, model.id, true);
        } else {
            switch (type) {
                case RESTAURANT: {
                    final String id = model.id;
                    final Restaurant restaurant = HotelHelper.findRestaurantById(id);
                    if (restaurant != null) {
                        modelData = new DetailModel();

                        DetailModel data = modelData;
                        data.title = restaurant.name;
                        JunkColumnModel firstColumn;

                        // The second column depends on the hours. Both empty gives an empty
                        // string, and equal values such as "00:00" and "00:00" give the all-day
                        // label. Otherwise, for example, "08:00" and "22:00" give "08:00 - 22:00".
                        if (restaurant.openingHour24.equals("") && restaurant.closingHour24.equals("")) {
                            firstColumn = new JunkColumnModel(restaurant.cuisine, "");
                        } else if (restaurant.openingHour24.equals(restaurant.closingHour24)) {
                            firstColumn = new JunkColumnModel(restaurant.cuisine, getString(R.string.label_all_day));
                        } else {
                            firstColumn = new JunkColumnModel(restaurant.cuisine, restaurant.openingHour24 + " - " + restaurant.closingHour24);
                        }

                        List<JunkColumnModel> junkColumnModels = new ArrayList<>();
                        junkColumnModels.add(firstColumn);
                        data.junkColumnModels = junkColumnModels;
                        data.content = restaurant.description;
                        data.sliderImages = restaurant.slider;
                        data.type = PageType.RESTAURANT;
                        data.id = id;

                        // A restaurant whose à la carte flag is "1" opens as an ALACARTE detail
                        // even though it was listed under RESTAURANT.
                        if (!TextUtils.isEmpty(restaurant.isAlacarteRestaurant) && restaurant.isAlacarteRestaurant.equals("1")) {
                            data.type = PageType.ALACARTE;
                        }

                        data.actionButton = restaurant.actionButton;
                    }

                    break;
                }
                case ALACARTE: {
                    final String id = model.id;
                    // An empty id skips the lookup and leaves modelData null.
                    if (!TextUtils.isEmpty(id)) {
                        final Restaurant restaurant = HotelHelper.findRestaurantById(id);
                        if (restaurant != null) {
                            modelData = new DetailModel();
                            modelData.title = restaurant.name;
                            modelData.content = restaurant.description;
                            modelData.sliderImages = restaurant.slider;
                            modelData.type = PageType.ALACARTE;
                            modelData.id = id;

                            // When no action button is configured, a default one is built: visible
                            // "1", the uppercase reservation label, and a module of type
                            // service_detail.
                            if (restaurant.actionButton != null) {
                                modelData.actionButton = restaurant.actionButton;
                            } else {
                                ActionButton actionButton = new ActionButton();
                                actionButton.title = getString(R.string.label_reservation_uppercase);
                                actionButton.visible = "1";
                                Module module = new Module();
                                module.type = ModuleType.service_detail;
                                actionButton.module = module;
                                modelData.actionButton = actionButton;
                            }
                        }
                    }

                    break;
                }
                case ROOM: {
                    final Room room = HotelHelper.findRoomById(model.id);
                    if (room != null) {
                        modelData = new DetailModel();
                        modelData.title = room.name;
                        modelData.category = room.category;
                        final List<JunkColumnModel> junkColumnModels = new ArrayList<>();
                        String priceString = "";
                        // The price text is built only when both price and currency are present;
                        // otherwise the first column text stays empty. The parsed amount is
                        // formatted with the currency and followed by the per-night label.
                        if (!TextUtils.isEmpty(room.price) && !TextUtils.isEmpty(room.currency)) {
                            double amount = ConvertUtils.parseDoubleOrZero(room.price, room.currency);
                            priceString = ConvertUtils.formatCurrency(amount, room.currency) + " " + getString(R.string.label_per_night);
                        }

                        // Only a non-empty size and a non-empty bedroom count go into this list,
                        // which is then passed to join with a " | " separator.
                        final List<String> slot = new ArrayList<>();

                        if (!TextUtils.isEmpty(room.size)) {
                            slot.add(room.size);
                        }

                        if (!TextUtils.isEmpty(room.bedroomCount)) {
                            slot.add(room.bedroomCount);
                        }

                        String sizeAndBedRoomCount = StringUtilsWeBee.join(slot, " | ");
                        junkColumnModels.add(new JunkColumnModel(priceString, sizeAndBedRoomCount));

                        modelData.junkColumnModels = junkColumnModels;

                        modelData.content = room.description;
                        modelData.sliderImages = room.gallery;
                        modelData.type = PageType.ROOM;

                        modelData.actionButton = room.actionButton;
                    }
                    break;
                }
                case SPA: {
                    final Spa spa = HotelHelper.findSpaById(model.id);
                    if (spa != null) {
                        modelData = new DetailModel();
                        modelData.sliderImages = spa.slider;
                        modelData.title = spa.name;
                        final List<JunkColumnModel> junkColumnModels = new ArrayList<>();
                        // The second column shows the spa hours as "opening - closing", without
                        // the empty or all-day handling used for restaurants.
                        junkColumnModels.add(new JunkColumnModel(spa.serviceName, spa.openingHour24 + " - " + spa.closingHour24));
                        modelData.junkColumnModels = junkColumnModels;
                        modelData.content = spa.description;
                        modelData.id = spa.id;
                        modelData.type = PageType.SPA;
                        modelData.category = spa.category;
                        modelData.actionButton = spa.actionButton;
                        break;
                    }
                    // no spa with this id: falls through to the shop lookup
                }
                case SHOP: {
                    Shop shop = HotelHelper.findShopById(model.id);
                    if (shop != null) {
                        // A shop that is found opens the shop screen directly, and its data is
                        // stored through LocalDataManager. modelData stays null, so the final
                        // openDetail call is skipped.
                        Navigator.openShop(this, shop, true);
                        LocalDataManager.saveShopOrderData(shop);
                        break;
                    }
                    // no shop with this id: falls through to the facility lookup
                }
                case FACILITY: {
                    final Facility facility = HotelHelper.findFacilityById(model.id);
                    if (facility != null) {
                        modelData = new DetailModel();
                        modelData.sliderImages = facility.gallery;
                        modelData.title = facility.title;
                        final List<JunkColumnModel> junkColumnModels = new ArrayList<>();
                        // Facilities show only their category title; the second column is empty.
                        junkColumnModels.add(new JunkColumnModel(facility.categoryTitle, ""));
                        modelData.junkColumnModels = junkColumnModels;
                        modelData.content = facility.description;
                        modelData.id = facility.id;
                        modelData.actionButton = facility.actionButton;
                        modelData.type = PageType.FACILITY;
                    }
                    break;
                }
            }

            // Reached for every type except RESTAURANT_ORDER. A null modelData means that no
            // lookup matched or that the branch already navigated by itself.
            if (modelData != null) {
                Navigator.openDetail(this, modelData);
            }
        }
    }

    private void updateScreenName(PageType type) {
        if (type != null) {
            // The screen name is the type name joined to the list-screen name, so ROOM gives
            // "ROOM_HORIZONTAL_LIST_SCREEN". A null type skips the call.
            setScreenName(type.name() + "_" + ScreenNames.HORIZONTAL_LIST_SCREEN.name());
        }
    }

    private void handleData() {
        // Both extras are Parceler wrappers, and these keys must match the ones used by whatever
        // starts this activity.
        type = Parcels.unwrap(getIntent().getParcelableExtra("card_list_type"));
        models = Parcels.unwrap(getIntent().getParcelableExtra("card_list_data"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before showCards and updateScreenName, which read the models and type fields it
        // sets.
        handleData();

        // Because the subscriber is sticky, an OnRequestSuccessEvent posted as sticky before this
        // screen opened is delivered as soon as it registers, and the activity finishes at once.
        EventBus.getDefault().register(this);
        showCards(models);
        updateScreenName(type);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Uses the type field set in onCreate, which all cards in the list share.
     */
    private void onCardClick(CardModel model) {
        openDetail(type, model);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_card_list2;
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
    public int navigationColor() {
        return R.color.black;
    }

    /**
     * Runs on the main thread. Any success event, including a sticky one delivered on
     * registration, finishes this screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSuccessEvent(OnRequestSuccessEvent event) {
        finish();
    }
}

/*
 * Shows a list of cards for one kind of hotel service under a tinted header image, and opens the
 * matching screen when a card is tapped. onCreate reads the page type, titles, background image,
 * filter color and card data from intent extras, fills the header and turns every CardModel into a
 * CardCell. A tap passes the card and the stored page type to openDetail, which looks the entity
 * up through HotelHelper, builds a DetailModel and hands it to Navigator; shops and restaurant
 * orders take their own Navigator routes. The static converters map facilities, restaurants,
 * rooms, shops and spas into CardModel lists. A sticky request-success event closes the screen.
 */
package done.webee.ui.card_list;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;
import com.jaychang.srv.SimpleCell;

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
import done.webee.util.PicassoUtils;
import done.webee.util.StringUtilsWeBee;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class CardListActivity extends JesusActivity {

    @BindView(R.id.imageview_card_list_container_photo) ImageView backgroundImageView;

    @BindView(R.id.textview_card_list_title) TextView titleTextView;
    @BindView(R.id.textview_card_list_sub_title) TextView subTitleTextView;
    @BindView(R.id.recyclerview_card_list) SimpleRecyclerView cardRecyclerView;

    /**
     * Page type from the intent; it selects the openDetail branch and prefixes the screen name.
     */
    private PageType type;
    private String title;
    private String subTitle;
    private String backgroundImage;
    private String filterColor;
    /**
     * Cards from the card_list_data extra; null is tolerated by showCards.
     */
    private List<CardModel> models;
    /**
     * Left false unless the card_list_with_order_pictures extra exists; it picks which order
     * screen a RESTAURANT_ORDER card opens.
     */
    boolean withOrderPictues;

    private void loadBackgroundImage(String imageHref){
        // The tint parsed from filterColor is set on the image view before loading starts, so it
        // applies to the loaded image.
        backgroundImageView.setColorFilter(StyleUtil.parseFilterColor(this,filterColor));
        PicassoUtils.loadImage(this,imageHref,backgroundImageView);
    }

    private void showCards( List<CardModel>models){
        // A null or empty list adds no cells. Each card becomes a CardCell, not a CardCell2, whose
        // click hands its CardModel to onCardClicked, and all cells are added in one call in list
        // order.
        if(models!=null &&models.size()>0){
           List<SimpleCell> cells = new ArrayList<>();

            for(CardModel item: models){
                SimpleCell cell  = new CardCell(item);
                cells.add(cell);
                cell.setOnCellClickListener((SimpleCell.OnCellClickListener<CardModel>) model -> onCardClicked(model));

            }
            cardRecyclerView.addCells(cells);
        }
    }

    private void setTitles(String title,String subTitle){
        // An empty title or subtitle leaves the view's current text unchanged instead of clearing
        // it.
        if(!TextUtils.isEmpty(title)){
            titleTextView.setText(title);
        }
        if(!TextUtils.isEmpty(subTitle)){
            subTitleTextView.setText(subTitle);
        }

        //TODO: 字体问题需要去掉
        if(LocalDataManager.getRedeemCode().equals("572572")){
            // Only when the stored redeem code equals this exact value does the title switch to
            // the bundled display font at 32 sp; any other code keeps the layout's styling.
            Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/dina_chaumont_display_bold.otf");
            titleTextView.setTypeface(font1);
            titleTextView.setTextSize(32);
        }


    }

    public static List<CardModel> facilitiesToCards(List<Facility> facilities){
        // One card per facility, in order: the title, the first gallery image as photo (no photo
        // when the gallery is null or empty), categoryTitle as subtitle, and the id that
        // openDetail later looks up.
        List<CardModel> cards = new ArrayList<>();
        for(Facility  f: facilities){
            CardModel cardModel = new CardModel();
           cardModel.title =   f.title;
            List<String> gallery = f.gallery;
            if(gallery !=null && gallery.size()>0){
                cardModel.photo = f.gallery.get(0);
            }
            cardModel.subTitle =   f.categoryTitle;
            cardModel.id = f.id;
            cards.add(cardModel);
        }

        return cards;
    }

    public static List<CardModel> restaurantsToCards(List<Restaurant> restaurants){
        List<CardModel> cards = new ArrayList<>();
        for(Restaurant r: restaurants){

            // This condition is true only when hasRoomService is exactly "1", so those restaurants
            // get no card; for example "1" is skipped, while null, "" or "0" each yield a card
            // with name, photo, cuisine and id.
            if(!TextUtils.isEmpty(r.hasRoomService)  &&   ( TextUtils.isEmpty(r.hasRoomService) || r.hasRoomService.equals("1") )  ){
            }else{
                CardModel cardModel = new CardModel();
                cardModel.title = r.name;
                cardModel.photo = r.photo;
                cardModel.subTitle = r.cuisine;
                cardModel.id = r.id;
                cards.add(cardModel);
            }

        }
        return cards;
    }


    public static List<CardModel> roomsToCards(List<Room> rooms){
        // Rooms map one-to-one with category as subtitle; an empty photo is copied as is, and
        // CardCell then loads nothing.
        List<CardModel> cards = new ArrayList<>();
        for(Room  r: rooms){
            CardModel cardModel = new CardModel();
            cardModel.title =   r.name;
            cardModel.subTitle =   r.category;

            cardModel.photo = r.photo;

            cardModel.id = r.id;
            cards.add(cardModel);
        }
        return cards;
    }

    public static List<CardModel> shopsToCards(List<Shop> shops){
        // Shops use their cuisine field as the card subtitle.
        List<CardModel> cards = new ArrayList<>();
        for(Shop  r: shops){
            CardModel cardModel = new CardModel();
            cardModel.title =   r.name;

            cardModel.photo = r.photo;
            cardModel.subTitle = r.cuisine;


            cardModel.id = r.id;
            cards.add(cardModel);
        }
        return cards;

    }

    public static List<CardModel> spasToCards(List<Spa> spas){
        List<CardModel> cards = new ArrayList<>();
        for(Spa  r: spas){
            CardModel cardModel = new CardModel();
            cardModel.title =   r.name;
            // The first slider image is the card photo; with no slider the photo stays unset.
            if(r.slider !=null && r.slider.size()>0){
                cardModel.photo  =   r.slider.get(0);
            }
            cardModel.subTitle =   r.category;


            cardModel.id = r.id;
            cards.add(cardModel);
        }
        return cards;
    }

    private void openDetail(PageType type, CardModel model){
        // RESTAURANT_ORDER skips the detail screen. Every other type tries to build a DetailModel,
        // and only a non-null one is opened at the end, so an id that is not found or a type with
        // no case does nothing.
        if(type.equals(PageType.RESTAURANT_ORDER)){
            // With the flag set, the order screen is opened with the hotel id and the card id;
            // otherwise the card-list variant gets only the card id.
            if(withOrderPictues){
                Navigator.openRoomOrder(this,HotelHelper.getHotelId(),model.id);
            }else{
                Navigator.openRoomOrderFromCardList(this,model.id,true);
            }

        }else{
            DetailModel detailModel = null;
            String priceRange = "";
            switch (type){
                case SPA: {

                    Spa spa = HotelHelper.findSpaById(model.id);
                    if(spa !=null){
                        detailModel = new DetailModel();
                        detailModel.sliderImages   =   spa.slider;

                        detailModel.title = spa.name;


                        List<JunkColumnModel> junkColumnModels = new ArrayList<>();

                        // The one info column pairs the service name with the 24-hour times, e.g.
                        // "09:00" and "21:00" give "09:00 - 21:00".
                        JunkColumnModel junkColumnModel = new JunkColumnModel(spa.serviceName,spa.openingHour24 + " - " + spa.closingHour24);


                        junkColumnModels.add(junkColumnModel);
                        detailModel.junkColumnModels = junkColumnModels;
                        detailModel.content   = spa.description;
                        detailModel.id = spa.id;
                        detailModel.type = PageType.SPA;
                        detailModel.category = spa.category;
                        detailModel.actionButton  =   spa.actionButton;
                        break;
                    }
                    // no spa found: falls through to the shop lookup
                }

                case SHOP: {
                    Shop shop = HotelHelper.findShopById(model.id);
                    if ( shop != null ) {
                        // A found shop opens the shop screen and is saved as the order shop;
                        // detailModel stays null here, so no detail screen follows.
                        Navigator.openShop(this,shop,true);
                        LocalDataManager.saveShopOrderData(shop);
                        break;
                    }
                    // no shop found: falls through to the facility lookup
                }

                case FACILITY: {


                    // Reached directly for FACILITY or by fall-through from SPA and SHOP with the
                    // same id, so an id missing from all three lookups leaves detailModel null.
                    Facility facility = HotelHelper.findFacilityById(model.id);
                    if(facility !=null){
                        detailModel = new DetailModel();
                        detailModel.sliderImages   =   facility.gallery;

                        detailModel.title = facility.title;


                        List<JunkColumnModel> junkColumnModels = new ArrayList<>();

                        // Facilities get one column holding the category title and an empty second
                        // text.
                        JunkColumnModel junkColumnModel = new JunkColumnModel(facility.categoryTitle,"");

                        junkColumnModels.add(junkColumnModel);
                        detailModel.junkColumnModels = junkColumnModels;
                        detailModel.content   = facility.description;
                        detailModel.id = facility.id;
                        detailModel.actionButton  =   facility.actionButton;
                        detailModel.type = PageType.FACILITY;
                        detailModel.module = facility.module;
                        detailModel.parameter = facility.parameter;
                    }


                    break;
                }

                case RESTAURANT: {

                    String restaurantId = model.id;




                    Restaurant restaurant = HotelHelper.findRestaurantById(restaurantId);

                    if(restaurant !=null){
                        detailModel = new DetailModel();

                        detailModel.title = restaurant.name;


                        List<JunkColumnModel> junkColumnModels = new ArrayList<>();




                        JunkColumnModel junkColumnModel;

                        // Opening and closing hours pick the second text: both empty gives "",
                        // equal values such as "00:00" and "00:00" give the all-day label, and
                        // "11:00" with "23:00" gives "11:00 - 23:00".
                        if(TextUtils.isEmpty(restaurant.openingHour24) &&  TextUtils.isEmpty(restaurant.closingHour24) ){
                            junkColumnModel = new JunkColumnModel(restaurant.cuisine, "");
                        }else if(TextUtils.equals(restaurant.openingHour24, restaurant.closingHour24)){
                            junkColumnModel = new JunkColumnModel(restaurant.cuisine, getString(R.string.label_all_day));
                        }else{
                            junkColumnModel = new JunkColumnModel(restaurant.cuisine, restaurant.openingHour24 + " - " + restaurant.closingHour24);
                        }




                        junkColumnModels.add(junkColumnModel);
                        detailModel.junkColumnModels = junkColumnModels;
                        detailModel.content   = restaurant.description;
                        detailModel.sliderImages   =   restaurant.slider;
                        detailModel.type = PageType.RESTAURANT;
                        detailModel.id = restaurantId;

                        // A restaurant flagged with isAlacarteRestaurant "1" opens as ALACARTE
                        // even though it was listed as RESTAURANT.
                        if(!TextUtils.isEmpty(restaurant.isAlacarteRestaurant )&&  restaurant.isAlacarteRestaurant.equals("1")){

                            detailModel.type = PageType.ALACARTE;
                        }
                        detailModel.actionButton  =   restaurant.actionButton;
                    }


                    break;
                }

                case ALACARTE: {

                    String id = model.id;

                    // An empty id skips the lookup, so nothing opens.
                    if(!TextUtils.isEmpty(id)){

                        Restaurant r = HotelHelper.findRestaurantById(id);

                        if(r !=null){
                            detailModel = new DetailModel();

                            detailModel.title = r.name;



                            List<JunkColumnModel> junkColumnModels = new ArrayList<>();


                            detailModel.content   = r.description;
                            detailModel.sliderImages   =   r.slider;
                            detailModel.type = PageType.ALACARTE;
                            detailModel.id = id;

                            ActionButton actionButton = r.actionButton;

                            if(actionButton !=null){

                                detailModel.actionButton = actionButton;
                            }else{

                                // With no action button of its own, the restaurant gets a visible
                                // reservation button whose module type is service_detail.
                                ActionButton temp = new ActionButton();

                                temp.title = getString(R.string.label_reservation_uppercase);
                                temp.visible = "1";
                                temp.module  = new Module();
                                temp.module.type = ModuleType.service_detail;

                                detailModel.actionButton = temp;


                            }




                        }
                    }


                    break;
                }

                case ROOM: {

                    Room room = HotelHelper.findRoomById(model.id);

                    if(room !=null){
                        detailModel = new DetailModel();

                        detailModel.title = room.name;
                        detailModel.category = room.category;



                        List<JunkColumnModel> junkColumnModels = new ArrayList<>();


                        // The price line is built only when both price and currency are non-empty:
                        // ConvertUtils parses the price with the currency, formats it, and the
                        // per-night label is appended; otherwise the column's first text stays "".
                        if ( !TextUtils.isEmpty( room.price ) && !TextUtils.isEmpty( room.currency ) ) {
                            double money = ConvertUtils.parseDoubleOrZero( room.price, room.currency);
                            priceRange = ConvertUtils.formatCurrency( money, room.currency ) + " " + getString(R.string.label_per_night );
                        }

                        List<String> tempString = new ArrayList<>();
                        // Only non-empty size and bedroom count are collected, e.g. an empty size
                        // leaves just the bedroom count, and the list is joined with " | " as the
                        // column's second text.
                        if ( !TextUtils.isEmpty( room.size ) ) {
                            tempString.add(room.size);

                        }
                        if ( !TextUtils.isEmpty( room.bedroomCount ) ) {
                            tempString.add(room.bedroomCount);
                        }

                        String moneyString =  priceRange;
                        String  service = StringUtilsWeBee.join( tempString, " | " );

                        JunkColumnModel junkColumnModel = new JunkColumnModel(moneyString,service);




                        junkColumnModels.add(junkColumnModel);
                        detailModel.junkColumnModels = junkColumnModels;
                        detailModel.content   = room.description;
                        detailModel.sliderImages   =   room.gallery;
                        detailModel.type = PageType.ROOM;
                        detailModel.actionButton  =   room.actionButton;
                    }



                    break;
                }
            }


            if(detailModel !=null){

                Navigator.openDetail(this,detailModel);
            }
        }
    }

    private void setScreenNameForType(PageType type) {
        // A null type sets no screen name; SPA, for example, gives "SPA_HORIZONTAL_LIST_SCREEN".
        if (type != null) {
            setScreenName( type.name() + "_" + ScreenNames.HORIZONTAL_LIST_SCREEN.name() );
        }
    }

    private void handleData() {

        // Each extra is wrapped with Parceler and read back with Parcels.unwrap; the
        // service_list_category extra supplies the header tint.
        type = Parcels.unwrap(getIntent().getParcelableExtra("card_list_type"));
        title = Parcels.unwrap(getIntent().getParcelableExtra("card_list_title"));
        subTitle = Parcels.unwrap(getIntent().getParcelableExtra("card_list_sub_title"));
        backgroundImage = Parcels.unwrap(getIntent().getParcelableExtra("card_list_image"));
        models = Parcels.unwrap(getIntent().getParcelableExtra("card_list_data"));
        filterColor = Parcels.unwrap(getIntent().getParcelableExtra("service_list_category"));
        // Read only when present, so the field otherwise keeps its default false.
        if(getIntent().hasExtra("card_list_with_order_pictures")){
            withOrderPictues =    Parcels.unwrap(getIntent().getParcelableExtra("card_list_with_order_pictures"));
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleData must run first because the header and list steps read the fields it fills.
        handleData();
        // The subscriber is sticky, so an OnRequestSuccessEvent posted before this screen opened
        // is delivered during registration and finishes it at once.
        EventBus.getDefault().register(this);
        loadBackgroundImage(backgroundImage);
        setTitles(title,subTitle);
        showCards(models);
        setScreenNameForType(type);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from keeping and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void onCardClicked(CardModel model) {
        openDetail(type,model);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_card_list;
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
        return R.color.white;
    }

    /**
     * Runs on the main thread, so finish() is called from the UI thread whatever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRequestSuccessEvent(OnRequestSuccessEvent event) {
       finish();
    }
}

/*
 * Builds the hotel dashboard screen from the hotel selected in LocalDataManager and routes taps on
 * its cells, header buttons, slider pages and pending promotions to the matching screen.
 * onActivityCreated loads the hotel, applies the theme color to the app bar and fills the recycler
 * view with one header cell followed by cells for the dashboard entries; the stored redeem code
 * picks the header class, the cell class and the layout. Every tap ends in openDashboardModule,
 * which switches on the module type and mostly hands off to Navigator with data looked up through
 * HotelHelper or the hotel object. The isClicked flag is shared between the dashboard item
 * handlers and openDashboardModule, and onPhoneCallListener carries the call handler chosen by the
 * last header click to the call module type.
 */
package done.webee.ui.dashboard;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaychang.srv.SimpleRecyclerView;
import com.rd.PageIndicatorView;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseActivity;
import done.webee.base.BaseFragment;
import done.webee.constant.ScreenNames;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.ActionButton;
import done.webee.data.model.Booking;
import done.webee.data.model.CustomPage;
import done.webee.data.model.Dashboard;
import done.webee.data.model.DashboardSlider;
import done.webee.data.model.Data2;
import done.webee.data.model.Facility;
import done.webee.data.model.Hotel;
import done.webee.data.model.Module;
import done.webee.data.model.Page2;
import done.webee.data.model.Restaurant;
import done.webee.data.model.Service;
import done.webee.data.model.Shop;
import done.webee.data.model.Spa;
import done.webee.firebase.PushData;
import done.webee.ui.card_list.CardListActivity;
import done.webee.ui.card_list.PageType;
import done.webee.ui.detail.DetailModel;
import done.webee.ui.detail.JunkColumnModel;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.main.MainActivity;
import done.webee.ui.main.PushNavigator;
import done.webee.ui.promotion.PromotionData;
import done.webee.ui.service_list.ServiceCategory;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.ui.slider.SlideAdapter;
import done.webee.util.ControlUtils;
import done.webee.util.ConvertUtils;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.ScreenUtils;
import done.webee.util.listener.OnPhoneCallListener;
import done.webee.xxnv.data.skarlet.Page;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DashboardFragment extends BaseFragment {

  private static final String ARG_DASHBOARD_HOTEL_DATA = "dashboard_hotel_data";

  /**
   * ButterKnife binds these fields by id, so each layout returned by getLayoutResId needs a view
   * with every one of these ids.
   */
  @BindView(R.id.recyclerview_dashboard)
  SimpleRecyclerView dashboardRecyclerView;
  @BindView(R.id.viewpager_dashboard_slider)
  ViewPager slideViewPager;
  @BindView(R.id.indicatorview_dashboard_slider)
  PageIndicatorView slideIndicatorView;
  @BindView(R.id.appbarlayout_dashboard)
  AppBarLayout appBarLayout;
  @BindView(R.id.collapsingtoolbar_dashboard)
  CollapsingToolbarLayout collapsingToolbarLayout;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.textview_dashboard_hotel_name)
  TextView hotelNameTextView;
  @BindView(R.id.textview_dashboard_change_hotel)
  TextView changeHotelTextView;

  /**
   * Both colors are resolved by ButterKnife at bind time; whiteColor is used for the collapsed and
   * the expanded toolbar titles.
   */
  @BindColor(R.color.transparent)
  int transparentColor;
  @BindColor(R.color.white)
  int whiteColor;

  /**
   * Filled by loadHotel. The toolbar listener and most module branches read it, and
   * onActivityCreated builds the dashboard UI only when it is non-null; the hotel and custom_pages
   * branches instead read LocalDataManager.getSelectedHotel() into a local variable that shadows
   * this field.
   */
  private Hotel hotel;
  /**
   * Static, so it is shared by every instance and outlives the fragment. handlePromotionData nulls
   * it once it has been used.
   */
  public static PromotionData promotionData;
  /**
   * Starts as the default header handler; each header click replaces it, and the call module type
   * invokes whichever handler was stored last.
   */
  private OnPhoneCallListener onPhoneCallListener = this::requestCallPermissionForHeader;
  /**
   * Set by the dashboard item click handlers before opening a module and cleared at the end of
   * openDashboardModule, so a second tap that arrives while the first is still being handled is
   * ignored.
   */
  private boolean isClicked;

  /**
   * The Vakko cell that is currently expanded, or null when none is expanded.
   */
  VakkoDashboardCell lastVakkoClickedCell;

  /**
   * Must run after loadHotel has set a non-null hotel, because the offset listener reads
   * hotel.name on every full collapse.
   */
  private void configureCollapsingToolbar() {
    collapsingToolbarLayout.setCollapsedTitleTextColor(whiteColor);
    collapsingToolbarLayout.setExpandedTitleColor(whiteColor);
    collapsingToolbarLayout.setCollapsedTitleTypeface(
        Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(),
            "fonts/font_medium.otf"));
    // The anonymous listener keeps its own state between callbacks: isShow records whether the
    // hotel name is currently shown, and scrollRange caches the total scroll range.
    appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
      boolean isShow = true;
      int scrollRange = -1;

      @Override
      public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The total scroll range is read once, on the first offset callback, and is reused for
        // every later one.
        if (scrollRange == -1) {
          scrollRange = appBarLayout.getTotalScrollRange();
        }
        // The offset runs from 0 when fully expanded to minus the scroll range when fully
        // collapsed. For example, with a range of 300, an offset of -300 gives 300 + -300 = 0, so
        // the hotel name is shown in the collapsed bar.
        if (scrollRange + verticalOffset == 0) {
          hotelNameTextView.setVisibility(View.VISIBLE);
          if (!TextUtils.isEmpty(hotel.name)) {
            hotelNameTextView.setText(hotel.name);
          }
          isShow = true;
        } else if (isShow) {
          // A single space is used as the title, so the collapsing layout draws no visible title
          // text while the bar is not fully collapsed.
          collapsingToolbarLayout.setTitle(" ");
          hotelNameTextView.setVisibility(View.GONE);

          isShow = false;
        }
      }
    });
  }

  /**
   * The Olso and the default dashboard cell handlers share the same guard: a tap opens the module
   * only when no other tap is being handled.
   */
  private void onOlsoDashboardClick(Dashboard dashboard) {
    if (!isClicked) {
      isClicked = true;
      openDashboardModule(dashboard);
    }
  }

  private void onDashboardItemClick(Dashboard dashboard) {
    if (!isClicked) {
      isClicked = true;
      openDashboardModule(dashboard);
    }
  }

  /**
   * The header click handlers wrap the module in a new Dashboard with only module set, so branches
   * that read title, subtitle, background or filter color get whatever a fresh Dashboard holds.
   * They do not check isClicked, though openDashboardModule still clears it at the end.
   */
  private void onOnzoneHeaderModuleClick(Module module) {
    Dashboard tempDashboard = new Dashboard();
    tempDashboard.module = module;
    // Stored before the module opens, so a header module of type call uses this header's handler.
    onPhoneCallListener = this::requestCallPermissionForOnzone;
    openDashboardModule(tempDashboard);
  }

  private void onVakkoHeaderModuleClick(Module module) {
    Dashboard tempDashboard = new Dashboard();
    tempDashboard.module = module;
    onPhoneCallListener = this::requestCallPermissionForVakko;
    openDashboardModule(tempDashboard);
  }

  private void onOlsoHeaderModuleClick(Module module) {
    Dashboard tempDashboard = new Dashboard();
    tempDashboard.module = module;
    onPhoneCallListener = this::requestCallPermissionForOlso;
    openDashboardModule(tempDashboard);
  }

  private void onHeaderModuleClick(Module module) {
    Dashboard tempDashboard = new Dashboard();
    tempDashboard.module = module;
    onPhoneCallListener = this::requestCallPermissionForHeader;
    openDashboardModule(tempDashboard);
  }

  /**
   * The first tap on a Vakko cell expands it; a second tap on the same cell opens its module and
   * collapses it. Tapping a different cell collapses the previously expanded one and expands the
   * new one. For example, with a cell width of 1080, expanding animates the image container to
   * 1080 * 1.5 = 1620 over 500 ms.
   */
  private void onVakkoDashboardCellClick(VakkoDashboardCell cell, int cellWidth, Dashboard dashboard) {
    if (lastVakkoClickedCell == cell) {
      openDashboardModule(dashboard);
      // Collapsing passes the negated height with a duration of 0, so the animator jumps straight
      // to that end value with no visible animation.
      animateContainerHeight(lastVakkoClickedCell.getImageContainer(), -(int) (cellWidth * 1.5), 0);
      lastVakkoClickedCell.toggleImages();
      lastVakkoClickedCell = null;
    } else {
      // Before another cell expands, the previously expanded cell is collapsed and its images are
      // toggled back, so at most one cell is expanded.
      if (lastVakkoClickedCell != null) {
        animateContainerHeight(lastVakkoClickedCell.getImageContainer(), -(int) (cellWidth * 1.5), 0);
        lastVakkoClickedCell.toggleImages();
      }
      cell.toggleImages();
      animateContainerHeight(cell.getImageContainer(), (int) (cellWidth * 1.5), 500);
      lastVakkoClickedCell = cell;
    }
  }

  /**
   * Slider pages wrap their module in a bare Dashboard like the header clicks, but leave
   * onPhoneCallListener unchanged.
   */
  private void onSliderModuleClick(Module module) {
    Dashboard tempDashboard = new Dashboard();
    tempDashboard.module = module;
    openDashboardModule(tempDashboard);
  }

  /**
   * The fragment gets an empty arguments bundle; all of its data comes from LocalDataManager when
   * the activity is created.
   */
  public static DashboardFragment newInstance() {
    Bundle args = new Bundle();
    DashboardFragment fragment = new DashboardFragment();
    fragment.setArguments(args);

    return fragment;
  }

  /**
   * Dispatches on the module's type name and opens the matching screen. Most branches open nothing
   * when the lookup they depend on finds no data. Every path that reaches the end clears
   * isClicked, and the spa and custom_pages early returns clear it as well.
   */
  private void openDashboardModule(Dashboard dashboard) {
    if (dashboard == null) {
      return;
    }
    Module module = dashboard.module;
    // dashboard.module and its type are dereferenced without checks, so both must be non-null for
    // every caller.
    String moduleType = module.type.name();

    // The services type switches the main activity to tab index 1 and does not open a new screen.
    if (moduleType.equals(ModuleType.services.name())) {
      ((MainActivity) requireActivity()).selectTab(1);
    } else if (moduleType.equals(ModuleType.in_room_dining.name())) {
      Navigator.openRoomOrderFromCardList(getActivity(), null, false);
    } else if (moduleType.equals(ModuleType.offers.name())) {
      // Without parameters the offers type switches to main tab 2 on the UI thread; with
      // parameters, the parameter string is used as the offer id.
      if (TextUtils.isEmpty(module.parameters)) {
        if (getActivity() != null) {
          getActivity().runOnUiThread(this::openSecondMainTab);
        }
      } else {
        Navigator.openOfferDetailById(getActivity(), module.parameters);
      }
    } else if (moduleType.equals(ModuleType.rooms.name())) {
      // Rooms always open as a card list built from HotelHelper.getRooms(), styled with the
      // dashboard entry's title, subtitle, background and filter color.
      Navigator.openCardList(getActivity(),
          PageType.ROOM,
          dashboard.title,
          dashboard.subTitle,
          dashboard.background,
          dashboard.filterColor,
          CardListActivity.roomsToCards(HotelHelper.getRooms()));
    } else if (moduleType.equals(ModuleType.spa.name())) {
      if (!TextUtils.isEmpty(dashboard.module.parameters)) {
        // Spaces are stripped before splitting on commas. For example, " 12, 15 " becomes "12,15"
        // and then ["12", "15"], which opens a card list; "12" or "12," both give a single id,
        // because split drops trailing empty strings.
        String[] query = module.parameters.replaceAll(" ", "").split(",");
        if (query.length == 1) {
          // An id that does not exist for the selected hotel opens nothing.
          Spa spa = HotelHelper.findSpaById(query[0]);
          // An unknown single id clears the click guard and returns without opening anything.
          if (spa == null) {
            isClicked = false;
            return;
          }
          DetailModel detailModel = new DetailModel();
          detailModel.sliderImages = spa.slider;
          detailModel.title = spa.name;

          List<JunkColumnModel> junkColumnModels = new ArrayList<>();
          String leftColumnText = "";
          // Hours are shown only when both are present and differ. For example, "09:00" and
          // "21:00" give "09:00 - 21:00", while equal opening and closing times leave the column
          // text empty.
          if (!TextUtils.isEmpty(spa.openingHour24) && !TextUtils.isEmpty(spa.closingHour24) && !spa.openingHour24
              .equals(spa.closingHour24)) {
            leftColumnText = spa.openingHour24 + " - " + spa.closingHour24;
          }
          junkColumnModels.add(new JunkColumnModel(spa.serviceName, leftColumnText));
          detailModel.junkColumnModels = junkColumnModels;
          detailModel.content = spa.description;
          detailModel.id = spa.id;
          detailModel.type = PageType.SPA;
          detailModel.category = spa.category;
          detailModel.actionButton = spa.actionButton;
          detailModel.photos = spa.photos;

          Navigator.openDetail(getActivity(), detailModel);
        } else {
          // Several ids open a card list of the spas found; when none of the ids match, nothing
          // opens.
          List<Spa> spas = HotelHelper.getSpasByIds(query);
          if (!spas.isEmpty()) {
            Navigator.openCardList(getActivity(),
                PageType.SPA,
                dashboard.title,
                dashboard.subTitle,
                dashboard.background,
                dashboard.filterColor,
                CardListActivity.spasToCards(spas));
          }
        }
      } else {
        // Without parameters all spas are used: more than one opens a card list, exactly one opens
        // its detail page directly, and none opens nothing.
        List<Spa> spas = HotelHelper.getSpas();
        if (!spas.isEmpty()) {
          if (spas.size() > 1) {
            Navigator.openCardList(getActivity(),
                PageType.SPA,
                dashboard.title,
                dashboard.subTitle,
                dashboard.background,
                dashboard.filterColor,
                CardListActivity.spasToCards(spas));
          } else {
            Spa spa = spas.get(0);

            DetailModel detailModel = new DetailModel();
            detailModel.sliderImages = spa.slider;
            detailModel.title = spa.name;

            List<JunkColumnModel> junkColumnModels = new ArrayList<>();
            String leftColumnText = "";
            if (!spa.openingHour24.equals(spa.closingHour24)) {
              leftColumnText = spa.openingHour24 + " - " + spa.closingHour24;
            }
            junkColumnModels.add(new JunkColumnModel(spa.serviceName, leftColumnText));
            detailModel.junkColumnModels = junkColumnModels;
            detailModel.content = spa.description;
            detailModel.id = spa.id;
            detailModel.type = PageType.SPA;
            detailModel.category = spa.category;
            detailModel.actionButton = spa.actionButton;
            detailModel.photos = spa.photos;

            Navigator.openDetail(getActivity(), detailModel);
          }
        }
      }
    } else if (moduleType.equals(ModuleType.restaurants.name())) {
      // Restaurants follow the same parameter rules as spas: one id opens a detail page, several
      // ids open a sorted card list.
      if (!TextUtils.isEmpty(dashboard.module.parameters)) {
        String[] query = module.parameters.replaceAll(" ", "").split(",");

        if (query.length == 1) {
          Restaurant restaurant = HotelHelper.findRestaurantById(module.parameters);
          if (restaurant != null) {
            DetailModel detailModel = new DetailModel();
            detailModel.title = restaurant.name;

            List<JunkColumnModel> junkColumnModels = new ArrayList<>();
            String leftColumnText = "";
            if (!TextUtils.isEmpty(restaurant.openingHour24)
                && !TextUtils.isEmpty(restaurant.closingHour24)
                && !restaurant.openingHour24.equals(restaurant.closingHour24)) {
              leftColumnText = restaurant.openingHour24 + " - " + restaurant.closingHour24;
            }
            junkColumnModels.add(new JunkColumnModel(restaurant.cuisine, leftColumnText));
            detailModel.junkColumnModels = junkColumnModels;
            detailModel.content = restaurant.description;
            detailModel.sliderImages = restaurant.slider;
            detailModel.type = PageType.RESTAURANT;
            detailModel.id = restaurant.id;
            detailModel.actionButton = restaurant.actionButton;
            detailModel.photos = restaurant.photos;

            Navigator.openDetail(getActivity(), detailModel);
          }
        } else {
          List<Restaurant> restaurants = HotelHelper.getRestaurantsByIds(query);
          if (!restaurants.isEmpty()) {
            // The matched restaurants are ordered by RestaurantSortComparator before the cards are
            // built.
            Collections.sort(restaurants, new RestaurantSortComparator());

            Navigator.openCardList(getActivity(),
                PageType.RESTAURANT,
                dashboard.title,
                dashboard.subTitle,
                dashboard.background,
                dashboard.filterColor,
                CardListActivity.restaurantsToCards(restaurants));
          }
        }
      } else {
        // Without parameters only restaurants of the hotel type are listed; a null or empty result
        // opens nothing.
        List<Restaurant> restaurants = HotelHelper.getRestaurantsByType(Restaurant.RestaurantType.hotel);

        if (restaurants != null) {
          if (restaurants.size() > 1) {
            Collections.sort(restaurants, new RestaurantSortComparator());
            Navigator.openCardList(getActivity(),
                PageType.RESTAURANT,
                dashboard.title,
                dashboard.subTitle,
                dashboard.background,
                dashboard.filterColor,
                CardListActivity.restaurantsToCards(restaurants));
          } else if (restaurants.size() == 1) {
            Restaurant restaurant = restaurants.get(0);
            DetailModel detailModel = new DetailModel();
            detailModel.title = restaurant.name;

            List<JunkColumnModel> junkColumnModels = new ArrayList<>();
            String leftColumnText = "";
            if (!restaurant.openingHour24.equals(restaurant.closingHour24)) {
              leftColumnText = restaurant.openingHour24 + " - " + restaurant.closingHour24;
            }
            junkColumnModels.add(new JunkColumnModel(restaurant.cuisine, leftColumnText));
            detailModel.junkColumnModels = junkColumnModels;
            detailModel.content = restaurant.description;
            detailModel.sliderImages = restaurant.slider;
            detailModel.type = PageType.RESTAURANT;
            detailModel.id = restaurant.id;
            detailModel.actionButton = restaurant.actionButton;

            // The single restaurant detail switches to the ALACARTE page type when its
            // isAlacarteRestaurant flag is exactly "1".
            if (!TextUtils.isEmpty(restaurant.isAlacarteRestaurant) && restaurant.isAlacarteRestaurant.equals("1")) {
              detailModel.type = PageType.ALACARTE;
            }

            Navigator.openDetail(getActivity(), detailModel);
          }
        }
      }
    } else if (moduleType.equals(ModuleType.hotel.name())) {
      // The hotel branch reads the selected hotel afresh and builds a detail page whose info row
      // pairs the star text with the nightly price.
      Hotel hotel = LocalDataManager.getSelectedHotel();
      if (hotel != null) {
        DetailModel detailModel = new DetailModel();
        detailModel.sliderImages = hotel.slider;
        detailModel.title = hotel.name;

        List<JunkColumnModel> junkColumnModels = new ArrayList<>();
        String rightColumnText = "";
        // The price text is built only when both the minimum price and the currency are present;
        // the price is parsed with parseDoubleOrZero and followed by the per-night label.
        if (!TextUtils.isEmpty(hotel.minPrice) && !TextUtils.isEmpty(hotel.currency)) {
          rightColumnText = ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(hotel.minPrice, hotel.currency),
              hotel.currency) + " " + getString(R.string.label_per_night);
        }
        // Star text from hotel.star: "3" gives "3-Star ★★★", "7" gives "7-Star " with the glyphs
        // capped at five, "0" gives nothing, and a non-numeric value such as "Boutique" is shown
        // as it is. A null value makes parseInt throw, and the catch then appends nothing because
        // the value is empty.
        StringBuilder leftColumnText = new StringBuilder();
        try {
          int num = Integer.parseInt(hotel.star);
          if (num != 0) {
            leftColumnText.append(hotel.star + "-Star ");
            for (int i = 0; i < 5; i++) {
              if (num > i) {
                leftColumnText.append("★");
              }
            }
          }
        } catch (NumberFormatException ex) {
          if (!TextUtils.isEmpty(hotel.star)) {
            leftColumnText.append(hotel.star);
          }
        }
        junkColumnModels.add(new JunkColumnModel(leftColumnText.toString(), rightColumnText));
        detailModel.junkColumnModels = junkColumnModels;
        detailModel.content = hotel.description;
        detailModel.type = PageType.HOTEL;
        detailModel.actionButton = hotel.actionButton;

        Navigator.openDetail(getActivity(), detailModel);
      }
    } else if (moduleType.equals(ModuleType.message_view.name())) {
      // message_view opens the service coming soon info screen, using the dashboard entry's title
      // and subtitle.
      Navigator.openInfo(getActivity(),
          InfoActivity.InfoType.SERVICE_COMING_SOON,
          dashboard.title,
          dashboard.subTitle, "", "");
    } else if (moduleType.equals(ModuleType.alacarte_reservation.name())) {
      // The a la carte list needs a hotel id from HotelHelper and a selected hotel with at least
      // one restaurant.
      if (!TextUtils.isEmpty(HotelHelper.getHotelId())) {
        Hotel hotel = LocalDataManager.getSelectedHotel();
        if (hotel != null) {
          List<Restaurant> restaurants = hotel.restaurants;
          if (restaurants != null && restaurants.size() > 0) {
            for (Iterator<Restaurant> iterator = restaurants.iterator(); iterator.hasNext(); ) {
              Restaurant restaurant = iterator.next();
              // Restaurants whose flag is "0" are removed in place from hotel.restaurants through
              // the iterator, which avoids a ConcurrentModificationException; the card list then
              // holds the remaining entries.
              if (restaurant.isAlacarteRestaurant.equals("0")) {
                iterator.remove();
              }
            }
            Navigator.openCardList(getActivity(),
                PageType.ALACARTE,
                dashboard.title,
                dashboard.subTitle,
                dashboard.background,
                dashboard.filterColor,
                CardListActivity.restaurantsToCards(restaurants));
          }
        }
      }
    } else if (moduleType.equals(ModuleType.facilities.name())) {
      // Facilities use the same comma-separated id parsing as spas, but they are searched in
      // hotel.facilities.
      if (!TextUtils.isEmpty(module.parameters)) {
        String[] query = module.parameters.replaceAll(" ", "").split(",");
        if (query.length == 1) {
          List<Facility> facilities = hotel.facilities;
          if (facilities != null && facilities.size() > 0) {
            for (Facility facility : facilities) {
              // Every facility whose id equals the single query id opens a detail page, so two
              // facilities that share an id would open two screens.
              if (facility.id.equals(query[0])) {
                DetailModel detailModel = new DetailModel();
                detailModel.sliderImages = facility.gallery;
                detailModel.title = facility.title;

                List<JunkColumnModel> junkColumnModels = new ArrayList<>();
                junkColumnModels.add(new JunkColumnModel(facility.categoryTitle, ""));
                detailModel.junkColumnModels = junkColumnModels;
                detailModel.content = facility.description;
                detailModel.id = facility.id;

                // The facility's own action button wins; otherwise, when both a direction and a
                // title are present, a visible web_view button is built whose module parameters
                // hold the direction.
                if (facility.actionButton != null) {
                  detailModel.actionButton = facility.actionButton;
                } else if (!TextUtils.isEmpty(facility.getButtonActionDirection()) && !TextUtils
                    .isEmpty(facility.getButtonActionTitle())) {
                  ActionButton actionButton = new ActionButton();
                  actionButton.visible = "1";
                  actionButton.module = new Module();
                  actionButton.module.type = ModuleType.web_view;
                  actionButton.title = facility.getButtonActionTitle();
                  actionButton.module.parameters = facility.getButtonActionDirection();
                  detailModel.actionButton = actionButton;
                }

                detailModel.type = PageType.FACILITY;

                Navigator.openDetail(getActivity(), detailModel);
              }
            }
          }
        } else {
          List<Facility> facilities = hotel.facilities;
          // Cards follow the order of the ids in the query, not the hotel's order. For example,
          // "7,3" lists facility 7 before facility 3, and an id given twice adds that facility
          // twice.
          if (facilities != null && facilities.size() > 0 && query.length > 0) {
            List<Facility> query1Facilities = new ArrayList<>();
            for (String currentQuery : query) {
              for (Facility facility : facilities) {
                if (currentQuery.equals(facility.id)) {
                  query1Facilities.add(facility);
                }
              }
            }
            Navigator.openCardList(getActivity(),
                PageType.FACILITY,
                dashboard.title,
                dashboard.subTitle,
                dashboard.background,
                dashboard.filterColor,
                CardListActivity.facilitiesToCards(query1Facilities));
          }
        }
      } else {
        // Without parameters every facility of the hotel is listed, if there is at least one.
        List<Facility> facilities = hotel.facilities;
        if (facilities != null && facilities.size() > 0) {
          Navigator.openCardList(getActivity(),
              PageType.FACILITY,
              dashboard.title,
              dashboard.subTitle,
              dashboard.background,
              dashboard.filterColor,
              CardListActivity.facilitiesToCards(facilities));
        }
      }
    } else if (moduleType.equals(ModuleType.near_by_locations.name())) {
      // The near-by screen receives the hotel's facility list as its data.
      Navigator.openNearByLocations(getActivity(), hotel.facilities);
    } else if (moduleType.equals(ModuleType.web_view.name())) {
      String url = module.parameters;

      if (DeviceUtils.isNetworkAvailable()) {
        if (!TextUtils.isEmpty(url)) {
          // Every occurrence of the text phone_number in the URL is replaced with the signed-in
          // user's phone number, or with an empty string when no user is signed in.
          if (url.contains("phone_number")) {
            if (UserDataManager.isUserLogin) {
              url = url.replace("phone_number", UserDataManager.getPhoneNumber());
            } else {
              url = url.replace("phone_number", "");
            }
          }
          // The dashboard entry's subtitle becomes the web view title. An empty URL opens nothing,
          // and a missing network shows an error dialog instead.
          Navigator.openWebViewWithTitle(getActivity(), url, dashboard.subTitle);
        }
      } else {
        ((BaseActivity) requireActivity()).showInfoDialog(
            getString(R.string.label_error_uppercase),
            getString(R.string.message_no_network_connection));
      }
    } else if (moduleType.equals(ModuleType.shop.name())) {
      // With parameters the shop is looked up by id, and only when the hotel has shops; without
      // parameters more than one shop opens a card list and exactly one opens directly.
      List<Shop> shops = hotel.shops;

      if (!TextUtils.isEmpty(module.parameters)) {
        if (shops != null && shops.size() > 0) {
          Shop shop = HotelHelper.findShopById(module.parameters);
          if (shop != null) {
            Navigator.openShop(getActivity(), shop, false);
            // The order data for a shop is saved after its screen has been opened, both here and
            // in the single-shop case below.
            LocalDataManager.saveShopOrderData(shop);
          }
        }
      } else {
        if (shops != null) {
          if (shops.size() > 1) {
            Navigator.openCardList(getActivity(),
                PageType.SHOP,
                dashboard.title,
                dashboard.subTitle,
                dashboard.background,
                dashboard.filterColor,
                CardListActivity.shopsToCards(shops));
          } else if (shops.size() == 1) {
            Navigator.openShop(getActivity(), shops.get(0), false);
            LocalDataManager.saveShopOrderData(shops.get(0));
          }
        }
      }
    } else if (moduleType.equals(ModuleType.open_url.name())) {
      String url = module.parameters;
      if (!TextUtils.isEmpty(url) && getActivity() != null) {
        Navigator.openUrl(getActivity(), url);
      }
    } else if (moduleType.equals(ModuleType.city_guide.name())) {
      // The city guide type opens the service list for the city guide category, with no parameters
      // used.
      Navigator.openServiceList(getActivity(), ServiceCategory.CITYGUIDE_SERVICE);
    } else if (moduleType.equals(ModuleType.keyless_access.name())) {
      Navigator.openKeylessOnboarding(getActivity());
    } else if (moduleType.equals(ModuleType.call.name())) {
      // The call type uses the listener set by the last header click, or the default header
      // listener before any header click.
      if (onPhoneCallListener != null) {
        // The parameters string is passed as the phone number to the current call handler.
        onPhoneCallListener.onClickPhoneCall(module.parameters);
      }
    } else if (moduleType.equals(ModuleType.premium_wifi.name())) {
      // Premium wifi opens only after ControlUtils.canUseServiceWithWifi accepts the request for
      // this entry.
      if (ControlUtils.canUseServiceWithWifi(getActivity(), ServiceModuleType.CONCIERGE.name(), null, dashboard.title)) {
        Navigator.openPremiumWifi(getActivity());
      }
    } else if (moduleType.equals(ModuleType.concierge.name())) {
      // With parameters the concierge type opens the service with that id; without them it opens
      // the first match for the CONCIERGE type, if there is one.
      if (!TextUtils.isEmpty(dashboard.module.parameters)) {
        Navigator.openServiceDetail(getActivity(), HotelHelper.findServiceById(dashboard.module.parameters));
      } else {
        if (HotelHelper.findServiceByType(ServiceModuleType.CONCIERGE) != null) {
          Navigator.openServiceDetail(getActivity(), HotelHelper.findServiceByType(ServiceModuleType.CONCIERGE));
        }
      }
    } else if (moduleType.equals(ModuleType.service_detail.name())) {
      if (!TextUtils.isEmpty(dashboard.module.parameters)) {
        Service service = HotelHelper.findServiceById(dashboard.module.parameters);
        // The service type chooses the target: WEB_VIEW opens the first custom field's value,
        // LIFE_CO_TERAPHY_SERVICE opens the therapy screen, FAST_CHECK_IN opens a people count
        // screen, and any other type opens the generic service detail.
        if (service != null && service.type.equals(ServiceModuleType.WEB_VIEW.name())) {
          // WEB_VIEW services open only when the location check passes and the first custom field
          // has a non-empty value.
          if (ControlUtils.canUseServiceWithLocation(getContext(), service.type, service.id, service.isLocationBased)) {
            if (service.customFields != null
                && service.customFields.size() > 0
                && service.customFields.get(0) != null
                && !TextUtils.isEmpty(service.customFields.get(0).value)) {
              Navigator.openWebView(getActivity(), service.customFields.get(0).value);
            }
          }
        } else if (service != null && service.type.equals(ServiceModuleType.LIFE_CO_TERAPHY_SERVICE.name())) {
          if (ControlUtils.canUseServiceWithLocation(getActivity(),
              ServiceModuleType.LIFE_CO_TERAPHY_SERVICE.name(),
              service.id,
              service.isLocationBased)) {
            Navigator.openTheraphy(getActivity(), null);
          }
        } else if (service != null && service.type.equals(ServiceModuleType.FAST_CHECK_IN.name())) {
          if (ControlUtils.requireSignIn(getActivity())) {
            // A service template selects the V2 people count screen, after sign-in has been
            // required.
            if (service.template != null) {
              Navigator.openPeopleCountV2(getActivity());
            } else {
              Navigator.openPeopleCount(getActivity());
            }
          }
        } else {
          Navigator.openServiceDetail(getActivity(), HotelHelper.findServiceById(dashboard.module.parameters));
        }
      }
    } else if (moduleType.equals(ModuleType.dynamic_page.name())) {
      // dynamic_page and activities both open the page screen, using pages found by id in
      // different lookups; an unknown id opens nothing.
      Page page = HotelHelper.findPageById(module.parameters);
      if (page != null) {
        Navigator.openSkarlet(getActivity(), page);
      }
    } else if (moduleType.equals(ModuleType.detail_page.name())) {
      Page2 page = HotelHelper.findPage2ById(module.parameters);
      if (page != null) {
        Navigator.openNewDetail(getActivity(), page);
      }
    } else if (moduleType.equals(ModuleType.dues.name())) {
      // Dues opens only for a signed-in user with a selected stay; otherwise nothing happens.
      if (ControlUtils.isUserSignedIn() && LocalDataManager.getSelectedStay() != null) {
        Navigator.openDues(getActivity());
      }
    } else if (moduleType.equals(ModuleType.activities.name())) {
      Page page = HotelHelper.findActivityById(module.parameters);
      if (page != null) {
        Navigator.openSkarlet(getActivity(), page);
      }
    } else if (moduleType.equals(ModuleType.custom_pages.name())) {
      Hotel hotel = LocalDataManager.getSelectedHotel();
      List<CustomPage> customPages = hotel.customPages;
      // No custom pages, empty parameters, or the parameter "0" clear the click guard and return.
      if (customPages == null || customPages.size() == 0 || TextUtils.isEmpty(module.parameters) || module.parameters
          .equals("0")) {
        isClicked = false;
        return;
      }
      for (CustomPage customPage : customPages) {
        if (customPage.id.equals(module.parameters)) {
          // A custom page is turned into a Page2 of type "detail_page" so that it opens in the
          // same screen as the detail_page module type.
          Page2 page = new Page2();
          page.id = customPage.id;
          page.type = "detail_page";
          Data2 data = new Data2();
          data.actionButton = customPage.actionButton;
          data.description = customPage.description;
          data.images = customPage.gallery;
          data.title = customPage.title;
          data.subtitle = customPage.subTitle;
          data.video = customPage.video;
          page.data2 = data;
          Navigator.openNewDetail(getActivity(), page);
        }
      }
    } else if (moduleType.equals(ModuleType.fast_check_in.name())) {
      // The V2 flow is chosen when any FAST_CHECK_IN service in the stored list has a template;
      // otherwise the older people count screen opens.
      if (ControlUtils.requireSignIn(getActivity())) {
        boolean isNewCheckInActive = false;
        List<Service> services = LocalDataManager.getServiceList();
        if (services != null && !services.isEmpty()) {
          for (Service service : services) {
            if (service.type.equals(ServiceModuleType.FAST_CHECK_IN.name())) {
              if (service.template != null) {
                isNewCheckInActive = true;
              }
            }
          }
        }
        if (isNewCheckInActive) {
          Navigator.openPeopleCountV2(getActivity());
        } else {
          Navigator.openPeopleCount(getActivity());
        }
      }
    } else if (moduleType.equals(ModuleType.order.name())) {
      // Exactly one orderable restaurant opens its room order screen directly; any other non-null
      // result, including an empty list, opens the order card list.
      List<Restaurant> restaurants = HotelHelper.getOrderableRestaurants(module.parameters);
      if (restaurants != null) {
        if (restaurants.size() == 1) {
          Navigator.openRoomOrderFromCardList(getActivity(), restaurants.get(0).id, false);
        } else {
          Navigator.openCardListWithOrderPictures(getActivity(),
              PageType.RESTAURANT_ORDER,
              dashboard.title,
              dashboard.subTitle,
              dashboard.background,
              dashboard.filterColor,
              CardListActivity.restaurantsToCards(restaurants),
              false);
        }
      }
    } else if (moduleType.equals(ModuleType.event_calendar.name())) {
      Navigator.openEventCalenderByCategory(getActivity(), module.parameters);
    } else if (moduleType.equals(ModuleType.lifeco_user_events.name())) {
      // lifeco_user_events opens the event calendar for a signed-in user and shows a sign-in alert
      // otherwise.
      if (UserDataManager.isUserLogin) {
        Navigator.openEventCalender(getActivity(), dashboard.title, dashboard.subTitle, dashboard.dashboardBackground);
      } else {
        Navigator.openAlertSignIn(getActivity(), getString(R.string.label_you_need_to_sign_in_use_this_service));
      }
    } else if (moduleType.equals(ModuleType.accommodations.name())) {
      if (ControlUtils.requireSignIn(getActivity())) {
        Navigator.openStayList(getActivity());
      }
    } else if (moduleType.equals(ModuleType.ezee_check_in.name())) {
      Navigator.openEzeeCheckIn(getContext());
    }
    // Clears the guard set by the dashboard item handlers, so the next tap is accepted.
    isClicked = false;
  }

  /**
   * The indicator, the app bar, the collapsing layout and its content scrim all get the stored
   * secondary color.
   */
  private void applyThemeColors() {
    slideIndicatorView.setSelectedColor(LocalDataManager.getGenericColorSecondary());
    appBarLayout.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
    collapsingToolbarLayout.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
    collapsingToolbarLayout.setContentScrimColor(LocalDataManager.getGenericColorSecondary());
  }

  private void populateDashboardList() {
    // The redeem code decides both the header cell class and the dashboard cell class, and
    // getLayoutResId checks the same value.
    String redeemCode = LocalDataManager.getRedeemCode();
    Hotel hotel = this.hotel;
    List<Dashboard> dashboardList = hotel.dashboardList;
    // With no dashboard entries nothing is added at all, not even a header cell.
    if (dashboardList != null && dashboardList.size() > 0) {
      List dashboardCells = new ArrayList<>();

      if (redeemCode.equals("156156")) {
        String textLine1 = "";
        Booking booking = LocalDataManager.getSelectedStay();
        // The header text combines the stay's hotel name with its first room. For example, hotel
        // "Grand" with rooms ["101", "102"] gives "Grand | 101"; with no selected stay the text
        // stays empty.
        if (booking != null) {
          textLine1 = booking.hotelName;
          String[] rooms = booking.rooms;
          String room = "";
          if (rooms != null && rooms.length > 0) {
            room = rooms[0];
          }
          if (!TextUtils.isEmpty(room)) {
            textLine1 += " | " + room;
          }
        }
        // The header cell shows the stay's hotel and room.
        OnzoneHeaderCell onzoneHeaderCell = new OnzoneHeaderCell(
            new OnzoneHeaderModel(textLine1,
                "",
                hotel.headerButton));
        onzoneHeaderCell.setOnHeaderActionListener(this::onOnzoneHeaderModuleClick);

        dashboardCells.add(onzoneHeaderCell);
      } else if (redeemCode.equals("433433")) {
        VakkoHeaderCell vakkoHeaderCell = new VakkoHeaderCell(
            new VakkoHeaderModel(hotel.logo, hotel.headerButton, hotel.dashboardLogoBgColor, hotel.contact.socialMedias));
        vakkoHeaderCell.setOnHeaderActionListener(this::onVakkoHeaderModuleClick);

        dashboardCells.add(vakkoHeaderCell);
      } else if (redeemCode.equals("572572")) {
        OlsoHeaderCell olsoHeaderCell = new OlsoHeaderCell(
            new HeaderModel(hotel.logo, hotel.headerButton, hotel.dashboardLogoBgColor));
        olsoHeaderCell.setOnHeaderActionListener(this::onOlsoHeaderModuleClick);

        dashboardCells.add(olsoHeaderCell);
      } else {
        HeaderCell headerCell = new HeaderCell(
            new HeaderModel(hotel.logo, hotel.headerButton, hotel.dashboardLogoBgColor));
        headerCell.setOnHeaderActionListener(this::onHeaderModuleClick);

        dashboardCells.add(headerCell);
      }

      if (redeemCode.equals("433433")) {
        // The screen width becomes the cell size; it is also the width that
        // onVakkoDashboardCellClick multiplies by 1.5 for the expanded height.
        int cellSize = ScreenUtils.getScreenWidth(getContext());
        for (Dashboard dashboard : dashboardList) {
          // Vakko cells are created only for entries that have a background, so entries without
          // one do not appear.
          if (!TextUtils.isEmpty(dashboard.background)) {
            VakkoDashboardCell dashboardCell = new VakkoDashboardCell(dashboard, cellSize);
            dashboardCells.add(dashboardCell);

            // The lambda captures this cell and the cell size, so the click handler can tell
            // whether the same cell was tapped twice.
            dashboardCell.setOnCellClickListener(dashboard1 -> {
              onVakkoDashboardCellClick(dashboardCell, cellSize, dashboard1);
            });
          }
        }
      } else {
        if (redeemCode.equals("572572")) {
          for (Dashboard dashboard : dashboardList) {
            OlsoDashboardCell dashboardCell = new OlsoDashboardCell(dashboard);
            dashboardCells.add(dashboardCell);

            dashboardCell.setOnCellClickListener(this::onOlsoDashboardClick);
          }
        } else {
          for (Dashboard dashboard : dashboardList) {
            DashboardCell dashboardCell = new DashboardCell(dashboard);
            dashboardCells.add(dashboardCell);

            dashboardCell.setOnCellClickListener(this::onDashboardItemClick);
          }
        }
      }

      // The header cell comes first, then the dashboard cells in list order.
      dashboardRecyclerView.addCells(dashboardCells);
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void setupSlider(List<DashboardSlider> dashboardSliders) {
    // A null or empty slider list leaves the pager without an adapter.
    if (dashboardSliders == null || dashboardSliders.size() <= 0) {
      return;
    }
    // The cast gives the method reference its target interface type, so slide clicks reach
    // onSliderModuleClick.
    SlideAdapter adapter = new SlideAdapter(getActivity(), dashboardSliders,
        (SlideAdapter.OnClickWebViewButton) this::onSliderModuleClick);
    slideViewPager.setAdapter(adapter);
    // The page indicator is attached only when there are two or more slides; a single slide hides
    // it.
    if (dashboardSliders.size() > 1) {
      slideIndicatorView.setViewPager(slideViewPager);
    } else {
      slideIndicatorView.setVisibility(View.GONE);
    }
  }

  private void animateContainerHeight(final FrameLayout container, int height, int duration) {
    // Animates from the container's current measured height to the target, so the start is the
    // height from the last layout pass.
    ValueAnimator animation = ValueAnimator.ofInt(container.getMeasuredHeight(), height);
    animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Each animation frame writes the new height into the layout params and reassigns them,
        // which requests a new layout of the container.
        layoutParams.height = (int) (value);
        container.setLayoutParams(layoutParams);
      }
    });
    // With a duration of 0 the animator goes straight to its end value.
    animation.setDuration(duration);
    animation.start();
  }

  private void handlePromotionData() {
    // A pending active promotion is handled in priority order: a push direction first, then a URL,
    // then a dashboard item whose module parameters match the promotion's dashboardItemId.
    if (promotionData != null && promotionData.isActive) {
      if (!TextUtils.isEmpty(promotionData.direction)) {
        PushData pushData = new PushData();
        pushData.direction = promotionData.direction;
        pushData.parameters = promotionData.parameters;
        PushNavigator.getInstance().navigate(getContext(), pushData);
        // Clearing the shared field after use keeps the promotion from running again the next time
        // a dashboard is created.
        promotionData = null;
      } else if (!TextUtils.isEmpty(promotionData.url)) {
        Navigator.openWebView(getActivity(), promotionData.url);
        promotionData = null;
      } else if (hotel != null) {
        String id = promotionData.dashboardItemId;
        List<Dashboard> dashboardList = hotel.dashboardList;
        // Every dashboard entry whose module parameters equal the id is opened through
        // openDashboardModule.
        for (Dashboard dashboard : dashboardList) {
          Module module = dashboard.module;
          if (module != null) {
            String parameters = module.parameters;
            if (parameters != null) {
              if (parameters.equals(id)) {
                openDashboardModule(dashboard);
                promotionData = null;
              }
            }
          }
        }
      }
    }
  }

  @Override
  public int getLayoutResId() {
    // The redeem code "433433" selects the alternate layout; all other codes use the default
    // dashboard layout.
    if (LocalDataManager.getRedeemCode().equals("433433")) {
      return R.layout.fragment_dashboard_vakko;
    } else {
      return R.layout.fragment_dashboard;
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The hotel is loaded before theming so that the null check below sees the current selection;
    // the dashboard UI is built only when a hotel is selected.
    loadHotel();
    applyThemeColors();
    if (this.hotel != null) {
      loadHotel();
      // The change-hotel link is shown only when the main activity reports a hotel group.
      updateChangeHotelVisibility(((MainActivity) requireActivity()).isHotelGroup);
      configureCollapsingToolbar();
      populateDashboardList();
      // For the redeem code "433433" a slide with image ".mp4" is placed ahead of the hotel's own
      // slides, so the slider always has at least one page and hides its indicator when the hotel
      // has none.
      if (LocalDataManager.getRedeemCode().equals("433433")) {
        ArrayList<DashboardSlider> dashboardSliders = new ArrayList<>();
        DashboardSlider dashboardSlider = new DashboardSlider();
        dashboardSlider.image = ".mp4";
        dashboardSliders.add(dashboardSlider);
        if (hotel.dashboardSliderList != null) {
          dashboardSliders.addAll(hotel.dashboardSliderList);
        }
        setupSlider(dashboardSliders);
      } else {
        setupSlider(hotel.dashboardSliderList);
      }
    }

    // The screen name is reported to the main activity whether or not a hotel was loaded.
    if (getActivity() != null) {
      ((MainActivity) getActivity()).setScreenName(ScreenNames.DASHBOARD_SCREEN.name());
    }
    // Runs even when no hotel is loaded; the dashboard item match is then skipped when the
    // promotion has neither a direction nor a URL.
    handlePromotionData();
  }

  /**
   * Leaves the dashboard through the activity's back handling; isAdded keeps a click that arrives
   * after detachment from doing anything.
   */
  @OnClick(R.id.textview_dashboard_change_hotel)
  public void onClickChangeHotel() {
    if (getActivity() != null && isAdded()) {
      getActivity().onBackPressed();
    }
  }

  /**
   * Reads the selected hotel again each time; the result may be null when none is selected.
   */
  private void loadHotel() {
    hotel = LocalDataManager.getSelectedHotel();
  }

  /**
   * The four call handlers currently do the same thing and show the activity's call permission
   * dialog for the given number; they are kept separate so each header keeps its own handler.
   */
  private void requestCallPermissionForOnzone(String phoneNumber) {
    ((BaseActivity) requireActivity()).showCallPermissionDialog(phoneNumber);
  }

  private void requestCallPermissionForVakko(String phoneNumber) {
    ((BaseActivity) requireActivity()).showCallPermissionDialog(phoneNumber);
  }

  private void requestCallPermissionForOlso(String phoneNumber) {
    ((BaseActivity) requireActivity()).showCallPermissionDialog(phoneNumber);
  }

  private void requestCallPermissionForHeader(String phoneNumber) {
    ((BaseActivity) requireActivity()).showCallPermissionDialog(phoneNumber);
  }

  /**
   * Used by the offers type without parameters, which switches the main activity to tab index 2.
   */
  private void openSecondMainTab() {
    ((MainActivity) requireActivity()).selectTab(2);
  }

  /**
   * A GONE link takes no layout space, so the header text moves into the free room.
   */
  private void updateChangeHotelVisibility(boolean isChangeHotelVisible) {
    changeHotelTextView.setVisibility(isChangeHotelVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * Only delegates to the superclass, so visibility changes have no dashboard-specific effect.
   */
  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
  }
}

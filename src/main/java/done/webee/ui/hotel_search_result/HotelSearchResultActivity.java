/*
 * Shows the stored hotel list in an Epoxy list and narrows it by name as the user types. A place
 * returned in the activity result clears the list and asks the presenter for hotels near its
 * coordinates, and the results come back through showHotels. Tapping a hotel saves it with its
 * style, applies the locale and opens that hotel. The empty-state view shows whenever the list set
 * on the controller is empty.
 */
package done.webee.ui.hotel_search_result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseActivity;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;
import done.webee.data.model.Style;
import done.webee.ui.hotel_search.PlaceModel;
import done.webee.util.AppUtils;
import done.webee.util.DeviceUtils;
import done.webee.util.LocaleHelper;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotelSearchResultActivity extends BaseActivity implements HotelSearchResultView, HotelSearchResultController.AdapterCallbacks {

  @BindView(R.id.fab)
  FloatingActionButton fab;

  @BindView(R.id.imageview_hotel_search)
  ImageView imageViewSearch;

  @BindView(R.id.edittext_search)
  EditText editTextSearch;

  @BindView(R.id.recyclerview_search_result)
  EpoxyRecyclerView searchResultRecyclerView;

  @BindView(R.id.loading)
  AVLoadingIndicatorView loading;

  @BindView(R.id.container_loading)
  FrameLayout containerLoading;

  @BindView(R.id.layout_empty_state)
  ConstraintLayout emptyStateLayout;

  /**
   * Built with the activity as its callbacks, so a row click reaches onHotelSelected.
   */
  private final HotelSearchResultController controller = new HotelSearchResultController(this);

  private HotelSearchResultPresenter presenter;

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
    LocaleHelper.setLocale(newBase, DeviceUtils.getLanguage());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_hotel_search_result);
    // Style colors are reset to a new Style before applyTheme reads the secondary color back from
    // LocalDataManager.
    LocalDataManager.saveStyleColors(new Style(), this);
    ButterKnife.bind(this);
    applyTheme();
    initPresenter();
    setupRecycler();
    // The watcher must be added before the query text is set below, since setting that text is
    // what runs filterHotels.
    setupSearchWatcher();
    // The text searched for on the hotel list filters the list at once.
    editTextSearch.setText(getIntent().getStringExtra("query"));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Hides both loading views, so the overlay shown by onHotelSelected is gone when the user
    // comes back.
    setProgressVisible(false);
    setLoading(false);
  }

  /**
   * Keeps the stored hotels whose name contains the query, ignoring case by upper-casing both in
   * the default locale. An empty query matches every hotel, and "sea" keeps "Seaview Inn". The
   * result replaces the controller data and sets the empty-state view.
   */
  private void filterHotels(String queryText) {
    List<Hotel> hotelList = LocalDataManager.getHotelList();
    List<Hotel> filteredHotelList = new ArrayList<>();

    for (int i = 0; i < hotelList.size(); i++) {
      if (hotelList.get(i).name.toUpperCase(Locale.getDefault()).contains(queryText.toUpperCase(Locale.getDefault()))) {
        filteredHotelList.add(hotelList.get(i));
      }
    }
    controller.setData(filteredHotelList);

    if (filteredHotelList.size() == 0) {
      emptyStateLayout.setVisibility(View.VISIBLE);
    } else {
      emptyStateLayout.setVisibility(View.GONE);
    }
  }

  private void setupSearchWatcher() {

    TextWatcher textWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // DO NOTHING
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // DO NOTHING
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs on every edit, including the setText calls in onCreate, onPlaceSelected and
        // onActivityResult. In onPlaceSelected this filter result is then replaced by the empty
        // list.
        filterHotels(s.toString());
      }
    };

    editTextSearch.addTextChangedListener(textWatcher);
  }

  // Hides the keyboard once the user starts dragging the list.
  private void setupScrollListener() {
    searchResultRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          hideKeyboard();
        }
      }
    });
  }

  private void setupRecycler() {
    searchResultRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    searchResultRecyclerView.setController(controller);
    // The full stored list is shown first; filtering and nearby results replace it later.
    controller.setData(LocalDataManager.getHotelList());
    setupScrollListener();
  }

  public void initPresenter() {
    presenter = new HotelSearchResultPresenter(RemoteDataManager.getInstance());
    presenter.attachView(this);
  }

  @Override
  public void showHotels(List<Hotel> hotelList) {
    controller.setData(hotelList);

    if (hotelList.size() == 0) {
      emptyStateLayout.setVisibility(View.VISIBLE);
    } else {
      emptyStateLayout.setVisibility(View.GONE);
    }
  }

  public void onPlaceSelected(PlaceModel placeData) {
    editTextSearch.setText(placeData.name);
    ArrayList<Hotel> hotels = new ArrayList<>();
    // The list is emptied while the nearby search runs, replacing what setText above just filtered
    // in.
    controller.setData(hotels);
    presenter.searchNearby(placeData.latlng);
  }

  private void applyTheme() {
    fab.setImageDrawable(StyleUtil.getTintedDrawable(this, R.drawable.ic_location_on, LocalDataManager.getGenericColorSecondary()));
    loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only this request code is handled. A result without data or not RESULT_OK clears the search
    // box, and through the watcher that restores the full list.
    if (requestCode == 995) {
      if (data != null && resultCode == Activity.RESULT_OK) {
        // The place comes back under the "WHERE" extra as a Parceler wrapper and is unwrapped to a
        // PlaceModel.
        final Parcelable parcelable = data.getParcelableExtra("WHERE");
        onPlaceSelected(Parcels.unwrap(parcelable));
      } else {
        editTextSearch.setText("");
      }
    }
  }

  @OnClick(R.id.fab)
  void onClickFab() {
    Navigator.openHotelMap(this);
  }

  @Override
  public void onHotelSelected(Hotel hotel) {
    // The overlay shown here is hidden again in onResume.
    setProgressVisible(true);
    LocalDataManager.saveSelectedHotel(hotel);
    LocalDataManager.saveStyleColors(hotel.style, this);
    AppUtils.applyLocale(WeBeeApp.getInstance().getApplicationContext());
    Navigator.openHotelSelection(this, hotel.id, true);
  }

  @Override
  public void setLoading(boolean visible) {
    if (visible) {
      loading.smoothToShow();
    } else {
      loading.smoothToHide();
    }
  }

  @Override
  public void setProgressVisible(boolean progressVisible) {
    if (progressVisible) {
      containerLoading.setVisibility(View.VISIBLE);
    } else {
      containerLoading.setVisibility(View.GONE);
    }
  }
}

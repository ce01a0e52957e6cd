/*
 * Shows the stored hotel list twice, as labelled markers on a Google map and as a horizontal
 * snapping list of cards, and keeps both on the same hotel. Index i means the same hotel
 * everywhere, because the adapter, the markers and scrollToHotel all read
 * LocalDataManager.getHotelList() in order, and markerList and hotelPriceList are filled side by
 * side. A marker tap, or a scroll that settles on a new first card, sets position, redraws the
 * marker icons, scrolls the list, marks the card snapped and moves the camera. Tapping a card's
 * image saves that hotel, shows a loading overlay and opens its selection screen.
 */
package done.webee.ui.hotel_map;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.AppUtils;
import done.webee.util.DeviceUtils;
import done.webee.util.LocaleHelper;
import done.webee.util.Navigator;

import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;

public class HotelMapActivity extends JesusActivity implements OnMapReadyCallback,
        HotelMapAdapter.AdapterCallbacks, GoogleMap.OnMarkerClickListener {
    @BindView(R.id.recycler_view)
    EpoxyRecyclerView recyclerView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    private GoogleMap mMap;
    /**
     * Built when the activity object is created, before onCreate, from the same hotel list the
     * markers use.
     */
    private final HotelMapAdapter adapter = new HotelMapAdapter(this, LocalDataManager.getHotelList());
    /**
     * Index of the selected hotel, shared by marker taps and the scroll listener. It starts at 0,
     * matching the first marker's selected icon and the first card's snapped state.
     */
    int position;

    private IconGenerator selectedIcon;
    private IconGenerator normalIcon;

    /**
     * Parallel lists: entry i of each belongs to the same marker, and only addMarker appends to
     * them.
     */
    private List<Marker> markerList = new ArrayList<>();
    private List<String> hotelPriceList = new ArrayList<>();

    /**
     * hotelPrice is the text drawn on the icon, and onMapReady passes the hotel name.
     */
    private void addMarker(IconGenerator icon, String hotelPrice, LatLng latLng){
        MarkerOptions mark = new MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(icon.makeIcon(hotelPrice)))
                .position(latLng)
                .anchor(icon.getAnchorU(), icon.getAnchorV());
        Marker marker = mMap.addMarker(mark);
        markerList.add(marker);
        hotelPriceList.add(hotelPrice);
    }

    /**
     * Markers are matched by their map id. A result of -1 means the marker is not in markerList.
     */
    private int indexOfMarker(Marker selectedMarker){
        //loop for get index of the selected marker
        for(int i = 0; i < markerList.size(); i++) {
            if (markerList.get(i).getId().equals(selectedMarker.getId())){
                return i;
            }
        }
        return -1;
    }

    private String getHotelPrice(Marker selectedMarker){
        //loop for get hotel price of the selected marker
        for(int i = 0; i < markerList.size(); i++) {
            if (markerList.get(i).getId().equals(selectedMarker.getId())){
                return hotelPriceList.get(i);
            }
        }
        return "";
    }

    /**
     * Scrolls to the current position field, so callers must set position first, as onMarkerClick
     * does. Every other marker is redrawn with the normal icon.
     */
    private void selectMarker(Marker selectedMarker){
        selectedMarker.setIcon(BitmapDescriptorFactory.fromBitmap(selectedIcon.makeIcon(getHotelPrice(selectedMarker))));
        scrollToHotel(position);
        //loop for set other marker
        for(int i = 0; i < markerList.size(); i++) {
            if (!markerList.get(i).getId().equals(selectedMarker.getId())){
                markerList.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(normalIcon.makeIcon(getHotelPrice(markerList.get(i)))));
            }
        }
    }

    private void initIcons(){

        // Selected markers use a palette_1 bubble and normal ones a white bubble, each with its
        // own text style. onMapReady draws markers with both.
        selectedIcon = new IconGenerator(this);
        normalIcon = new IconGenerator(this);

        selectedIcon.setColor(getResources().getColor(R.color.palette_1));
        selectedIcon.setTextAppearance(R.style.selectedIcon);

        normalIcon.setColor(getResources().getColor(R.color.white));
        normalIcon.setTextAppearance(R.style.normalIcon);

    }

    private void scrollToHotel(int position) {

        recyclerView.smoothScrollToPosition(position);
        // Marks the card whose hotel id matches as snapped, and all the others as not snapped.
        adapter.selectHotel(LocalDataManager.getHotelList().get(position).id);
    }

    private void initMap() {

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Throws NullPointerException if the layout has no map fragment. The map itself arrives
        // later, in onMapReady.
        Objects.requireNonNull(mapFragment).getMapAsync(this);

        initIcons();
    }

    private void setupRecycler() {

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(
                this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        // Snapping to the start edge puts the settled card first, which is the position the scroll
        // listener reads.
        new GravitySnapHelper(Gravity.START).attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacts only once scrolling stops, and only if the first visible item changed,
                // unless the list is at its end and the selected item is still visible there.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        int first = mLayoutManager.findFirstVisibleItemPosition();
                        // Example with five cards, two visible at the end: tapping marker 4
                        // scrolls as far as the list goes and leaves first at 3. keptAtEnd is then
                        // true because 4 > 3 and 4 <= 4, so the selection stays on 4.
                        boolean keptAtEnd = !recyclerView.canScrollHorizontally(1) && position > first
                                && position <= mLayoutManager.findLastVisibleItemPosition();
                        if (position != first && !keptAtEnd) {
                            position = first;
                            // Reuses the marker-tap path for the marker at the same index, which
                            // also recentres the map.
                            onMarkerClick(markerList.get(position));
                        }
                    } catch (Exception e) {
                        // Catches errors such as an index error when the markers are not yet on
                        // the map.
                        Log.d(getString(R.string.label_error_uppercase), e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;
        List<Hotel> hotelList = LocalDataManager.getHotelList();

        mMap.getUiSettings().setMapToolbarEnabled(false);
        for (int i = 0; i < hotelList.size(); i++) {
            // Coordinates are stored as strings, so a value that is not a number throws here.
            LatLng lng = new LatLng(Double.parseDouble(hotelList.get(i).latitude), Double.parseDouble(hotelList.get(i).longitude));
            // The first hotel gets the selected icon and the camera at zoom 13, matching position
            // 0.
            if (i == 0) {
                addMarker(selectedIcon, hotelList.get(i).name, lng);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lng, 13));
            } else {
                addMarker(normalIcon, hotelList.get(i).name, lng);
            }
        }

        mMap.setOnMarkerClickListener(this);

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        LocaleHelper.setLocale(newBase, DeviceUtils.getLanguage());
    }

    public void showLoading(boolean show) {
        if (show) {
            containerLoading.setVisibility(View.VISIBLE);
        } else {
            containerLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHotelClicked(Hotel hotel) {

        showLoading(true);

        // The hotel and its style colors are saved and the locale is applied before navigation.
        LocalDataManager.saveSelectedHotel(hotel);
        LocalDataManager.saveStyleColors(hotel.style, this);
        AppUtils.applyLocale(WeBeeApp.getInstance().getApplicationContext());
        Navigator.openHotelSelection(this, hotel.id, true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initMap();
        setupRecycler();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the overlay that onHotelClicked showed, once the user comes back.
        showLoading(false);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // position must be set before selectMarker, which scrolls the list to it.
        position = indexOfMarker(marker);
        selectMarker(marker);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(marker.getPosition()).zoom(13).build());
        mMap.animateCamera(cameraUpdate);
        // Returning false lets the map also run its default marker handling, such as showing the
        // info window.
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_hotel_map;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        return R.color.palette_1;
    }
}

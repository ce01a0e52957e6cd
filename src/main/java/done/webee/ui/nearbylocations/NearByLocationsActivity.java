/*
 * Shows the facilities from the intent in a list and on a map, and moves the map to whichever
 * facility is tapped. onCreate unwraps the list, hands it to the adapter (which keeps only near-by
 * entries), sets up the toolbar and requests the map asynchronously. onMapReady stores the map,
 * centers it on the first facility of the unfiltered list or on fixed default coordinates, and
 * opens navigation in Google Maps when a marker is tapped. A list tap goes to
 * showFacilityLocation, which clears the map, draws at most one text-icon marker through a cluster
 * manager, and animates the camera to it.
 */
package done.webee.ui.nearbylocations;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.model.Facility;
import done.webee.ui.jesus.JesusActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class NearByLocationsActivity extends JesusActivity implements OnMapReadyCallback {

    @BindView(R.id.address_detail)
    TextView addressDetail;
    @BindView(R.id.address_layout)
    ConstraintLayout addressLayout;
    @BindView(R.id.address_title)
    TextView addressTitle;
    @BindView(R.id.recyclerview_near_by_locations)
    RecyclerView cardRecyclerView;
    @BindView(R.id.webee_toolbar)
    Toolbar toolbar;
    @BindView(R.id.web_address)
    TextView webAddress;

    /**
     * Set in onMapReady and null before then; showFacilityLocation, moveCamera and
     * renderClusterMarkers all use it.
     */
    private GoogleMap mMap;
    /**
     * The full unwrapped list, including entries the adapter filters out; onMapReady reads its
     * first element.
     */
    private List<Facility> models;

    private void displayLocations(List<Facility> list) {
        // A null or empty list leaves the RecyclerView with no adapter.
        if (list != null && list.size() > 0) {
            NearByLocationAdapter mAdapter = new NearByLocationAdapter(list);
            cardRecyclerView.setAdapter(mAdapter);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            cardRecyclerView.setLayoutManager(mLayoutManager);

            mAdapter.setListener(this::showFacilityLocation);
        }
    }

    /**
     * Returns either an empty list or a single item. For example, lat "12.5" and lng "45.25" give
     * one MyItem at that point, titled with the facility title and carrying the photo as its
     * snippet. Double.parseDouble throws NumberFormatException for text that is not a number.
     */
    private List<MyItem> buildMarkers(Facility facility) {
        List<MyItem> l = new ArrayList<>();

        if (facility == null) {
            return l;
        }

        if (facility.location_lat != null && facility.location_lng != null) {
            LatLng latLng = new LatLng(Double.parseDouble(facility.location_lat), Double.parseDouble(facility.location_lng));
            l.add(new MyItem(facility.title, latLng, facility.photo));
        }

        return l;
    }

    private void showFacilityLocation(Facility item) {
        LatLng location;
        int zoom;

        // Only the exact string "0" counts as missing, so "0.0" would be parsed and used as a real
        // coordinate.
        if (item.location_lat == null
                || item.location_lng == null
                || item.location_lat.equals("0")
                || item.location_lng.equals("0")) {
            // default camera position when the facility has no coordinates
            location = new LatLng(39.93, 32.85);
            zoom = 4;
            // A null facility makes buildMarkers return nothing, so this call only clears the map.
            renderClusterMarkers(mMap, null);
        } else {
            location = new LatLng(Double.parseDouble(item.location_lat), Double.parseDouble(item.location_lng));
            // Facilities that have coordinates get the close zoom of 17, against 4 for the
            // fallback.
            zoom = 17;
            renderClusterMarkers(mMap, item);
        }

        moveCamera(location, zoom);
    }

    /**
     * Animates the camera rather than jumping, and needs mMap to be set already.
     */
    private void moveCamera(LatLng location, int zoom) {
        CameraPosition position = new CameraPosition.Builder()
                .target(location)
                .zoom(zoom)
                .build();
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(position);
        mMap.animateCamera(cameraUpdate);
    }

    private void renderClusterMarkers(GoogleMap googleMap, Facility item) {
        // Every call creates a fresh manager and renderer, and it replaces the map's camera-idle
        // listener, so only the newest manager reclusters when the camera stops.
        ClusterManager<MyItem> mClusterManager = new ClusterManager<>(this, googleMap);
        mClusterManager.setRenderer(new MarkerClusterRenderer(this, googleMap, mClusterManager));
        googleMap.setOnCameraIdleListener(mClusterManager);

        // clear removes the markers drawn by earlier managers before the new items are added.
        mMap.clear();
        List<MyItem> markers = buildMarkers(item);
        mClusterManager.addItems(markers);

        // Clustering triggers the renderer, which draws the marker.
        mClusterManager.cluster();
    }

    private void handleData() {
        // Unchecked cast of the unwrapped extra; the list goes straight to displayLocations.
        models = (List<Facility>) Parcels.unwrap(getIntent().getParcelableExtra("near_by_location_list_data"));
        displayLocations(models);
    }

    protected void setupToolbar(Toolbar toolbarDefault) {
        // Applies a custom title text style and takes the title from a string resource;
        // requireNonNull throws if no action bar was installed.
        toolbarDefault.setTitleTextAppearance(this, R.style.Toolbar_TitleText2);
        setSupportActionBar(toolbarDefault);
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setTitle(getString(R.string.label_vakko_some_favorites_uppercase));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Hides the my-location button on the map.
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);

        LatLng location;
        int zoom;

        // Uses the first facility of the unfiltered list, which may be one the adapter does not
        // show; the same "0" and null checks as showFacilityLocation pick the default view.
        if (models.size() == 0 ||
                models.get(0).location_lat == null ||
                models.get(0).location_lng == null ||
                models.get(0).location_lat.equals("0") ||
                models.get(0).location_lng.equals("0")) {
            location = new LatLng(39.93, 32.85);
            zoom = 4;
        } else {
            location = new LatLng(Double.parseDouble(models.get(0).location_lat), Double.parseDouble(models.get(0).location_lng));
            zoom = 17;
        }

        moveCamera(location, zoom);

        mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Double markerLat = marker.getPosition().latitude;
                Double markerLng = marker.getPosition().longitude;

                // The English locale keeps the decimal separator a dot, and %f prints six
                // decimals, so this gives for example q=12.500000,45.250000.
                Uri gmmIntentUri = Uri.parse(String.format(Locale.ENGLISH, "google.navigation:q=%f,%f", markerLat, markerLng));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                // Targets only the Google Maps app package.
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
                // Returning false lets the map run its default marker-click behavior as well.
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleData();
        setupToolbar(toolbar);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.near_by_location_map)).getMapAsync(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_near_by_locations;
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
        return R.color.colorAccent;
    }

    /**
     * Map item for one facility; the snippet holds the facility's photo value, and a null z-index
     * leaves the default marker order.
     */
    public class MyItem implements ClusterItem {

        private final String title;
        private final LatLng latLng;
        private final String snippet;

        public MyItem(String title, LatLng latLng, String snippet) {
            this.title = title;
            this.latLng = latLng;
            this.snippet = snippet;
        }

        @Override
        public String getSnippet() {
            return snippet;
        }

        @Override
        public LatLng getPosition() {
            return latLng;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public Float getZIndex() {
            return null;
        }

    }

    /**
     * Draws each single item as a bitmap of its title text on a colored background; clusters keep
     * the default rendering.
     */
    class MarkerClusterRenderer extends DefaultClusterRenderer<MyItem> {

        /**
         * One generator and one TextView are shared by every marker; each render restyles them and
         * then snapshots the view.
         */
        private final IconGenerator iconGenerator;
        private final TextView markerTextView;

        public MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<MyItem> clusterManager) {
            super(context, map, clusterManager);
            iconGenerator = new IconGenerator(context);
            markerTextView = new TextView(context);
        }

        @Override
        protected void onBeforeClusterItemRendered(MyItem item, MarkerOptions markerOptions) {
            // Layout size, margins and padding are raw pixel values, not dp.
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(300, 150);
            params.setMargins(20, 5, 20, 5);
            markerTextView.setLayoutParams(params);
            iconGenerator.setContentView(markerTextView);
            iconGenerator.setContentPadding(10, 2, 10, 2);
            markerTextView.setText(item.title);
            markerTextView.setGravity(Gravity.CENTER);
            markerTextView.setBackgroundColor(NearByLocationsActivity.this.getResources().getColor(R.color.palette_1));
            markerTextView.setTextColor(NearByLocationsActivity.this.getResources().getColor(R.color.white));
            markerTextView.setTextSize(13);
            // Long titles are cut to two lines and end with an ellipsis.
            markerTextView.setMaxLines(2);
            markerTextView.setEllipsize(TextUtils.TruncateAt.END);
            markerTextView.setPadding(10, 2, 10, 2);
            // The font is loaded from assets again on every marker render.
            Typeface font = Typeface.createFromAsset(NearByLocationsActivity.this.getAssets(), "fonts/font_regular.otf");
            markerTextView.setTypeface(font);
            // makeIcon turns the view's current state into a bitmap, so restyling the shared
            // TextView later does not change markers already drawn; the title is set to an empty
            // string.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())).title("");
        }

    }

}

/*
 * Supplies the pages of a ViewPager in one of two modes, chosen by the constructor: a plain list
 * of photo URLs, or dashboard slider entries. For each page a shared layout is inflated and one of
 * its image, video or web views is used. A slider entry with a url loads that page in a WebView
 * with a JavaScript bridge, while entries without one and all photo URLs go to the image or video
 * path. In photo mode a tapped photo opens a full-screen viewer, and the page reached there is
 * reported back when the viewer closes.
 */
package done.webee.ui.slider;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import done.webee.R;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.DashboardSlider;
import done.webee.data.model.Module;
import done.webee.ui.dashboard.ModuleType;
import done.webee.util.DeviceUtils;
import done.webee.util.Navigator;

import com.stfalcon.imageviewer.StfalconImageViewer;

import java.util.List;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Mode is decided by which list is non-null: photos when built with the first constructor,
 * sliderList when built with the second.
 */
public class SlideAdapter extends PagerAdapter {

    private final Context context;
    private List<DashboardSlider> sliderList;
    private List<String> photos;
    /**
     * Index of the page currently shown in the full-screen viewer; compared with the starting
     * index when the viewer is dismissed.
     */
    private int pos;
    private ImageChangeListener imageChangeListener;
    private OnClickWebViewButton onClickWebViewButton;

    /**
     * Photo mode; the listener is what enables tap-to-expand on photos.
     */
    public SlideAdapter(Context ctx, List<String> photos, ImageChangeListener imageChangeListener) {
        this.context = ctx;
        this.photos = photos;
        this.imageChangeListener = imageChangeListener;
    }

    /**
     * Slider mode; the callback is handed to each page's JavaScript bridge for module navigation.
     */
    public SlideAdapter(Context context, List<DashboardSlider> sliderList, OnClickWebViewButton onClickWebViewButton) {
        this.context = context;
        this.sliderList = sliderList;
        this.onClickWebViewButton = onClickWebViewButton;
    }

    @Override
    public int getCount() {
        // Photos take priority; sliderList is only counted when photos is null.
        return photos != null ? photos.size() : sliderList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page's key object is the inflated slide view itself, returned from instantiateItem.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching; the view is added to the container at the end of this
        // method.
        ViewGroup slide = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_slide, container, false);
        ImageView photo = slide.findViewById(R.id.imageview_slide_photo);
        VideoView videoView = slide.findViewById(R.id.videoview_slide_video);
        WebView webView = slide.findViewById(R.id.webview_dashboard_slider);

        // An empty url leaves both the photo and the video untouched, so only the web view (if
        // any) is shown.
        String url = "";

        if (sliderList != null) {
            // Entries without a web url fall back to their image field, which goes through the
            // photo/video logic below.
            if (TextUtils.isEmpty(sliderList.get(position).url)) {
                webView.setVisibility(View.GONE);
                url = sliderList.get(position).image;
            } else {
                // User id, device language and a fixed bundle id are appended as query parameters
                // with a leading ampersand, so the slider url must already contain a query string.
                webView.loadUrl(sliderList.get(position).url + "&user_id=" + LocalDataManager.getUserId() + "&language=" + DeviceUtils.getLanguage() + "&bundle_id=com.webee.onzone");
                webView.getSettings().setJavaScriptEnabled(true);
                // Exposes the bridge methods below to page scripts under the global name WeBee.
                webView.addJavascriptInterface(new WebAppInterface(context, onClickWebViewButton), "WeBee");
                webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                // Remote debugging of web content is turned on only when the app is built
                // debuggable.
                WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            }
        } else if (photos != null) {
            url = photos.get(position);
            webView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(url)) {
            // A url containing ".mp4" only selects video mode; the URI played is built from the
            // package name and a fixed resource path, not from the url.
            if (url.contains(".mp4")) {
                videoView.setVisibility(View.VISIBLE);
                photo.setVisibility(View.GONE);
                DisplayMetrics dm = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
                int width = dm.widthPixels;
                int height = dm.heightPixels;
                // Casting to FrameLayout params assumes the video view's parent in the slide
                // layout is a FrameLayout; the view is stretched to the full display size.
                FrameLayout.LayoutParams parameter = (FrameLayout.LayoutParams) videoView.getLayoutParams();
                parameter.width = width;
                parameter.height = height;
                parameter.leftMargin = 0;
                videoView.setLayoutParams(parameter);
                Uri video = Uri.parse("android.resource://" + context.getPackageName() + "/2131689980");
                videoView.setVideoURI(video);
                // Once prepared the player loops and restarts, so the video plays continuously.
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.setLooping(true);
                        videoView.start();
                    }
                });
                videoView.start();
            } else {
                videoView.setVisibility(View.GONE);
                photo.setVisibility(View.VISIBLE);
                // fit() waits for the view to be measured and centerCrop fills it, cropping the
                // edges of the image.
                Picasso.get().load(url).fit().centerCrop().into(photo);
            }
        }

        // Tap-to-expand only exists in photo mode with a listener and at least one photo.
        if (imageChangeListener != null) {
            if (photos != null && photos.size() > 0) {
                photo.setOnClickListener(view -> showPhotoViewer(position, view));
            }
        }

        // The adapter adds the page itself, as PagerAdapter expects, and destroyItem removes it.
        container.addView(slide);
        return slide;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Stores the starting index first so a dismiss without swiping reports nothing.
     */
    private void showPhotoViewer(int index, View expandedImageView) {
        this.pos = index;

        // The viewer pages over the same photos list, updates pos on each swipe and compares it
        // with the start index on dismiss.
        new StfalconImageViewer.Builder<>(context,
                photos,
                (view, path) -> {
                    loadSlidePhoto(view, path);
                })
                .withStartPosition(index)
                .withImageChangeListener(this::setPos)
                .withDismissListener(() -> notifyImageChanged(index))
                .show();

    }

    private static void loadSlidePhoto(ImageView view, String data) {
        Picasso.get().load(data).into(view);
    }

    /**
     * Reports only a real change: opened at 2 and dismissed at 4 calls onImageChanged(4); opened
     * and dismissed at 2 calls nothing.
     */
    private void notifyImageChanged(int index) {
        if (index == pos) {
            return;
        }

        imageChangeListener.onImageChanged(pos);
    }

    /**
     * Tells the host which photo the viewer was left on, so it can move its own pager there.
     */
    public interface ImageChangeListener {
        void onImageChanged(int position);
    }

    /**
     * Receives the module requested by page scripts through the navigate bridge method.
     */
    public interface OnClickWebViewButton {
        void onModuleSelected(Module module);
    }

    private void setPos(int position) {
        pos = position;
    }

    /**
     * Bridge object whose annotated methods page scripts call; those calls arrive on a WebView
     * background thread rather than the UI thread.
     */
    public class WebAppInterface {

        Context mContext;
        OnClickWebViewButton onClickWebViewButton;

        /*Instantiate the interface and set the context*/
        WebAppInterface(Context c, OnClickWebViewButton onClickWebViewButton) {
            mContext = c;
            this.onClickWebViewButton = onClickWebViewButton;
        }

        @JavascriptInterface
        public String getName() {
            return UserDataManager.getFullName();
        }

        @JavascriptInterface
        public String getUserId() {
            return UserDataManager.getLoginToken();
        }

        @JavascriptInterface
        public String getLanguage() {
            return DeviceUtils.getLanguage();
        }

        @JavascriptInterface
        public void navigate(final String moduleType, final String parameter) {
            // Two names open fixed screens directly; every other name becomes a Module passed to
            // the callback.
            if (moduleType.equals("address_selection")) {
                Navigator.openHomeList(context, false);
            } else if (moduleType.equals("dues")) {
                Navigator.openDues(context);
            } else {
                Module module = new Module();
                // The name must match an enum constant exactly; an unknown name leaves module.type
                // unset but the module is still sent with its parameters.
                if (ModuleType.getEnums().contains(moduleType)) {
                    module.type = ModuleType.valueOf(moduleType);
                }
                module.parameters = parameter;
                onClickWebViewButton.onModuleSelected(module);
            }
        }

        @JavascriptInterface
        public String getUser() {
            // Returns the user as JSON with keys name, family_name, phone_number and userId, or an
            // empty string when no one is logged in.
            if (UserDataManager.isUserLogin) {
                Map<String, String> attMap = LocalDataManager.getUserAttributeMap();
                String name = attMap.get("name");
                String family = attMap.get("family_name");
                String phone = attMap.get("phone_number");
                User user = new User(name, family,
                        phone, UserDataManager.getLoginToken());
                return new Gson().toJson(user);
            }
            return "";
        }

        @JavascriptInterface
        public String getAddressList() {
            // Serialised to a JSON array of strings for the page script.
            List<String> list = LocalDataManager.getAddressList();
            return new Gson().toJson(list);
        }

        @JavascriptInterface
        public String getSelectedAddress() {
            Booking booking = LocalDataManager.getSelectedStay();
            if (booking == null) {
                return "";
            }
            String hotelName = booking.hotelName;
            // Only the first room is used; with hotel "A" and rooms ["12"] the result is "A | 12",
            // and with no rooms it is just "A".
            String roomNumber = booking.rooms != null && booking.rooms.length > 0 ? booking.rooms[0] : "";
            return !TextUtils.isEmpty(roomNumber) ? hotelName + " | " + roomNumber : hotelName;
        }

        @JavascriptInterface
        public String getBookingId() {
            // With no selected stay, the script receives a fixed marker string instead of null.
            if   (LocalDataManager.getSelectedStay() != null ) {
                return LocalDataManager.getSelectedStay().id;
            } else {
                return "selected_stay_not_found";
            }
        }
    }

    /**
     * Gson payload for getUser; the SerializedName keys set the JSON field names, so surname is
     * written as family_name.
     */
    class User {
        @SerializedName("name")
        public String name;

        @SerializedName("family_name")
        public String surname;

        @SerializedName("phone_number")
        public String phone;

        @SerializedName("userId")
        public String userId;

        public User(String name, String surname, String phone, String userId) {
            this.name = name;
            this.surname = surname;
            this.phone = phone;
            this.userId = userId;
        }
    }
}

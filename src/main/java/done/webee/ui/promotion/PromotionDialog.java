/*
 * Shows a promotion in a centered dialog with an image, a title, a subtitle and two buttons, and
 * turns the action button into navigation. The PromotionData travels through the fragment
 * arguments: newInstance wraps it and onCreate unwraps it, so it survives the fragment being
 * recreated. The layout work is spread over the lifecycle: onCreateView removes the title bar and
 * the background, onViewCreated sizes the image and fills in the texts, and onResume sets the
 * window size. The action either navigates at once from the direction and parameters or, when a
 * hotel id is present, loads that hotel and opens the main screen for it.
 */
package done.webee.ui.promotion;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;
import done.webee.firebase.PushData;
import done.webee.ui.dashboard.DashboardFragment;
import done.webee.ui.main.PushNavigator;
import done.webee.util.AppUtils;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PromotionDialog extends DialogFragment {
    public static final String BUNDLE_PROMOTION_DATA = "bundle_promotion_data";

    @BindView(R.id.imageview_promotion_image)
    ImageView imageImageView;

    @BindView(R.id.textview_promotion_title)
    TextView titleTextView;

    @BindView(R.id.textview_promotion_subtitle)
    TextView subtitleTextView;

    @BindView(R.id.button_promotion_close)
    Button closeButton;

    @BindView(R.id.button_promotion_action)
    Button actionButton;

    /**
     * Unwrapped in onCreate; the image and texts are loaded only when this is non-null.
     */
    PromotionData promotionData;

    public static PromotionDialog newInstance(PromotionData promotionData) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_PROMOTION_DATA, Parcels.wrap(promotionData));
        PromotionDialog promotionDialog = new PromotionDialog();
        promotionDialog.setArguments(bundle);
        return promotionDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        promotionData = (PromotionData) Parcels.unwrap(getArguments().getParcelable(BUNDLE_PROMOTION_DATA));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View dialog = inflater.inflate(R.layout.fragment_promotion_dialog, container);

        // requestFeature has to run before the dialog's content is set, which is why it is called
        // here and not in onResume; the transparent drawable removes the default window background
        // behind the inflated layout.
        Window window = getDialog().getWindow();
        Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ButterKnife.bind(this, dialog);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        Window window = getDialog().getWindow();
        Point point = new Point();
        Objects.requireNonNull(window).getWindowManager().getDefaultDisplay().getSize(point);

        // The dialog takes 90% of the display width, so 1080 px gives 972; its height follows the
        // content.
        int width = (int) (point.x * 0.90);

        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupImageLayout();
        loadPromotionImage();
    }

    private void setupImageLayout() {
        actionButton.setBackgroundColor(LocalDataManager.getGenericColorPrimary());

        Window window = getDialog().getWindow();
        Point point = new Point();
        Objects.requireNonNull(window).getWindowManager().getDefaultDisplay().getSize(point);

        // By default the image box is portrait, 3 wide to 4 high, so a width of 1080 gives a
        // height of 1440; an offers promotion without a hotel gets a landscape box of 1080 by 810.
        // Multiplying before dividing keeps the integer result exact.
        int width = point.x;
        int height = (width * 4) / 3;

        if (promotionData != null && !TextUtils.isEmpty(promotionData.direction) && promotionData.direction.equals("offers") && TextUtils.isEmpty(promotionData.hotelId)) {
            height = (width * 3) / 4;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
        imageImageView.setLayoutParams(params);
        // CENTER_INSIDE scales the image down to fit inside the box without cropping it.
        imageImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    private void loadPromotionImage() {
        if (promotionData != null) {
            PicassoUtils.loadImage(getContext(), promotionData.image, imageImageView);
            bindTitleAndSubtitle();
        }
    }

    private void bindTitleAndSubtitle() {
        if (!TextUtils.isEmpty(promotionData.title)) {
            titleTextView.setText(promotionData.title);
        } else {
            // GONE rather than INVISIBLE, so an empty title or subtitle takes up no space.
            titleTextView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(promotionData.subtitle)) {
            subtitleTextView.setText(promotionData.subtitle);
        } else {
            subtitleTextView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.button_promotion_close)
    public void onClickCloseButton() {
        dismiss();
    }

    @OnClick(R.id.button_promotion_action)
    public void onClickActionButton() {
        // Without a hotel id the dialog closes and, if a direction is set, the navigator used for
        // push messages opens that destination; with no direction the tap only closes the dialog.
        if (TextUtils.isEmpty(promotionData.hotelId)) {
            dismiss();
            if (!TextUtils.isEmpty(promotionData.direction)) {
                PushData pushData = new PushData();
                pushData.direction = promotionData.direction;
                pushData.parameters = promotionData.parameters;
                PushNavigator.getInstance().navigate(getContext(), pushData);
            }

        } else {
            // With a hotel id the dialog stays open until the hotel loads; a failed call is only
            // logged and leaves the dialog open.
            RemoteDataManager.getInstance().getHotel(promotionData.hotelId).enqueue(new Callback<Hotel>() {
                @Override
                public void onResponse(Call<Hotel> call, Response<Hotel> response) {
                    if (response.isSuccessful()) {
                        dismiss();
                        Hotel hotel = response.body();
                        if (hotel != null) {
                            // The promotion is handed to the dashboard through a static field, and
                            // the hotel, its style colors and the locale are all stored before the
                            // main screen is opened.
                            DashboardFragment.promotionData = promotionData;
                            LocalDataManager.saveSelectedHotel(hotel);
                            LocalDataManager.saveStyleColors(hotel.style, getContext());
                            AppUtils.applyLocale(getContext());
                            Navigator.openMain(getContext());
                        }
                    }
                }

                @Override
                public void onFailure(Call<Hotel> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }
}

/*
 * Shows a paged onboarding flow built from a list of OnboardingModel that Parceler unwraps from
 * the launching Intent's "onboarding_data" extra. onCreate runs the JesusActivity setup, then
 * reads the list, and wires the views only when the list is non-empty. The ViewPager shows each
 * model's image through OnboardingAdapter. The title, description and icon outside the pager are
 * rewritten from the selected model on every page change, and the dot indicator follows the
 * selected page. Tapping skip closes the screen and records the shown flag in LocalDataManager.
 */
package done.webee.ui.onboarding;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.rd.PageIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;

import java.util.List;

public class OnboardingActivity extends JesusActivity {

    @BindView(R.id.viewpager_onboarding_pager)
    ViewPager onboardingViewPager;

    @BindView(R.id.indicatorview_onboarding_page)
    PageIndicatorView onboardingPageIndicatorView;

    @BindView(R.id.textview_onboarding_title)
    TextView titleTextView;

    @BindView(R.id.imageview_onboarding_icon)
    ImageView iconImageView;

    @BindView(R.id.textview_onboarding_description)
    TextView descriptionTextView;

    @BindView(R.id.textview_onboarding_skip)
    TextView skipTextView;

    /**
     * Set once by handleData and shared with the page listener and the adapter, which both index
     * it by page position, so its order and length must not change after populateViews.
     */
    private List<OnboardingModel> onboardingList;

    @Override
    protected int getLayout() {
        return R.layout.activity_onboarding;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return false;
    }

    @Override
    protected boolean isToolbarEnable() {
        return false;
    }

    @Override
    protected int navigationColor() {
        return R.color.white;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // populateViews and the guard below read onboardingList, so handleData must run before
        // them.
        handleData();

        // A missing or empty list skips all view setup, leaving the layout as inflated with no
        // adapter on the pager.
        if (onboardingList != null && onboardingList.size() > 0) {
            populateViews();
        }

    }

    private void populateViews() {
        // The dot count equals the list size; for example, three models give three dots with the
        // first one selected.
        onboardingPageIndicatorView.setCount(onboardingList.size());
        onboardingPageIndicatorView.setSelection(0);

        // Looked up directly instead of through a bound field, and cast, so the layout must hold a
        // ShapeableImageView under this id or a ClassCastException is thrown.
        ShapeableImageView appIconImageView = (ShapeableImageView) findViewById(R.id.imageview_onboarding_app_icon);

        // getDimension returns pixels, so all four corners of the app icon are rounded by that
        // pixel radius.
        float cornerRadius = getResources().getDimension(R.dimen.dimen_medium);
        // Corner family 0 gives rounded corners
        ShapeAppearanceModel shapeAppearanceModel = appIconImageView.getShapeAppearanceModel().toBuilder().setAllCorners(0, cornerRadius).build();
        appIconImageView.setShapeAppearanceModel(shapeAppearanceModel);

        // The first page is filled in here because ViewPager does not call onPageSelected for the
        // initial page when the adapter is set.
        OnboardingModel onboardingModel = onboardingList.get(0);
        String title = "";
        String description = "";
        // A value of 0 means no icon, and the check below skips loading it, because resource id 0
        // cannot be resolved to a drawable.
        int iconResource = 0;

        if (onboardingModel != null) {
            title = onboardingModel.title;
            description = onboardingModel.description;
            iconResource = onboardingModel.icon;
        }

        // A null title or description leaves the previous text in place instead of clearing it.
        if (title != null) {
            titleTextView.setText(title);
        }

        if (description != null) {
            descriptionTextView.setText(description);
        }

        if (iconResource != 0) {
            Drawable icon = getResources().getDrawable(iconResource);
            iconImageView.setImageDrawable(icon);
        }

        onboardingViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                onboardingPageIndicatorView.setSelection(i);

                // The page index is used directly as a list index, which holds because the
                // adapter's page count is this same list's size.
                OnboardingModel onboardingModel = onboardingList.get(i);
                String title = "";
                String description = "";
                int iconResource = 0;

                if (onboardingModel != null) {
                    title = onboardingModel.title;
                    description = onboardingModel.description;
                    iconResource = onboardingModel.icon;
                }

                if (title != null) {
                    titleTextView.setText(title);
                }

                if (description != null) {
                    descriptionTextView.setText(description);
                }

                if (iconResource != 0) {
                    Drawable icon = getResources().getDrawable(iconResource);
                    iconImageView.setImageDrawable(icon);
                }


                if (onboardingViewPager.getCurrentItem() == onboardingList.size()-1) {
                    skipTextView.setVisibility(View.VISIBLE);
                    skipTextView.setText(getString(R.string.label_skip_uppercase));
                } else {
                    skipTextView.setVisibility(View.VISIBLE);
                    skipTextView.setText(getString(R.string.label_skip_uppercase));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // The adapter gets the same list reference the listener reads, so pages and texts stay
        // aligned.
        OnboardingAdapter onboardingAdapter = new OnboardingAdapter(onboardingList, this);
        onboardingViewPager.setAdapter(onboardingAdapter);
    }

    @OnClick(R.id.textview_onboarding_skip)
    public void onClickSkip() {
        // finish only schedules the close, so the flag write below still runs in this call.
        finish();
        LocalDataManager.setOnboardingShowed(true);
    }

    private void handleData() {
        // Unchecked cast: the extra must wrap a List of OnboardingModel, otherwise a
        // ClassCastException appears later when elements are read.
        onboardingList = (List<OnboardingModel>) Parcels.unwrap(getIntent().getParcelableExtra("onboarding_data"));
    }
}

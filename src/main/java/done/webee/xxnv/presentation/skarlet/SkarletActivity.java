/*
 * Shows one dynamic page passed in the launching intent under "dynamic_page": a collapsing app-bar
 * header with image, title and subtitle, and a body drawn either as swipeable tabs or as a
 * vertical Epoxy list. onCreate unwraps the page into the page field first and only then builds
 * the screen from it. Body type 1 hands the sections to a PagerAdapter, while body type 2 hands
 * the whole page to a PageController. The activity also receives clicks from the controller's
 * models through AdapterCallbacks and opens a detail screen for routable components.
 */
package done.webee.xxnv.presentation.skarlet;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Data2;
import done.webee.data.model.Page2;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;
import done.webee.xxnv.data.skarlet.Component;
import done.webee.xxnv.data.skarlet.Data;
import done.webee.xxnv.data.skarlet.Page;
import done.webee.xxnv.presentation.callbacks.AdapterCallbacks;
import done.webee.xxnv.presentation.skarlet.controller.PageController;
import done.webee.xxnv.presentation.skarlet.controller.PagerAdapter;

import org.joda.time.DateTime;

public class SkarletActivity extends JesusActivity implements AdapterCallbacks {

    @BindView(R.id.appbarlayout_skarlet)
    AppBarLayout appBarLayout;

    @BindView(R.id.collapsingLayout_skarlet)
    CollapsingToolbarLayout collapsingToolbarLayout;

    @BindView(R.id.epoxy_main_skarlet)
    EpoxyRecyclerView epoxy;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    private Page page;

    /**
     * Created only for a body of type 2; stays null for tabbed pages.
     */
    private PageController controller;

    @BindView(R.id.textview_pinned_title)
    TextView pinnedTitle;

    @BindView(R.id.imageview_header_photo)
    ImageView image;

    @BindView(R.id.textview_header_title)
    TextView title;

    @BindView(R.id.textview_header_description)
    TextView subTitle;

    @Override
    protected int navigationColor() {
        return R.color.white;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_skarlet;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleData must run first: initPageController reads page, and while page is null it
        // skips the header and body set-up.
        handleData();
        initPageController();
    }

    private void initPageController() {

        collapsingToolbarLayout.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
        collapsingToolbarLayout.setContentScrimColor(LocalDataManager.getGenericColorSecondary());
        collapsingToolbarLayout.setCollapsedTitleTypeface(Typeface.createFromAsset(WeBeeApp.getInstance().getAssets(), "fonts/font_medium.otf"));

        if (page != null) {

            if (page.getHeader() != null) {
                Data data = page.getHeader().getData();

                // Only a type 2 header with data fills the header views; a header of any other
                // type, or one without data, leaves them as the layout defines them.
                if (data != null && page.getHeader().getType() == 2) {

                    if (!TextUtils.isEmpty(data.getImage())) {
                        PicassoUtils.loadImage(WeBeeApp.getInstance(), data.getImage(), image);
                        image.setColorFilter(StyleUtil.getColorFilter(WeBeeApp.getInstance(), LocalDataManager.getSelectedHotel()));
                    }
                    // The title goes both into the expanded header and into pinnedTitle, which the
                    // offset listener below shows once the bar is collapsed. An empty title clears
                    // pinnedTitle, so nothing appears in the collapsed bar.
                    if (!TextUtils.isEmpty(data.getTitle())) {
                        title.setText(data.getTitle());
                        pinnedTitle.setText(data.getTitle());
                        title.setVisibility(View.VISIBLE);
                    } else {
                        title.setVisibility(View.GONE);
                        pinnedTitle.setText("");
                    }

                    if (!TextUtils.isEmpty(data.getSubtitle())) {
                        subTitle.setText(data.getSubtitle());
                        subTitle.setVisibility(View.VISIBLE);
                    } else {
                        subTitle.setVisibility(View.GONE);
                    }

                }

            } else {
                subTitle.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                pinnedTitle.setText("");
            }

            if (page.getBody() != null) {

                if (page.getBody().getType() == 1) {

                    epoxy.setVisibility(View.GONE);

                    if (page.getBody().getSections() != null && page.getBody().getSections().size() > 0) {

                        // The adapter is attached only for a non-empty section list; otherwise the
                        // pager has no adapter and the weekday selection below is skipped.
                        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), page.getBody().getSections());
                        pager.setAdapter(adapter);
                        tabLayout.setupWithViewPager(pager);
                        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.grey), LocalDataManager.getGenericColorSecondary());

                    }

                    //Preseleccionamos la pestaña del día
                    if (pager.getAdapter() != null && pager.getAdapter().getCount() == 7) {
                        // Reached only with exactly seven tabs, which are treated as weekdays
                        // starting on Monday. Joda's getDayOfWeek returns 1 for Monday through 7
                        // for Sunday, so on a Wednesday day is 3 and tab index 2 is selected.
                        DateTime dateTime = new DateTime();
                        int day = dateTime.getDayOfWeek();
                        pager.setCurrentItem(day - 1);
                    }


                } else if (page.getBody().getType() == 2) {

                    // Type 2 shows every section in one vertical Epoxy list with the pager hidden;
                    // setData makes Epoxy run PageController.buildModels with this page.
                    controller = new PageController(this);
                    pager.setVisibility(View.GONE);
                    epoxy.setLayoutManager(new LinearLayoutManager(WeBeeApp.getInstance()));
                    epoxy.setController(controller);
                    controller.setData(page);

                }

            }

        }

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            boolean isShow = true;

            // -1 marks the range as not measured yet; it is read on the first callback and then
            // cached.
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout_, int verticalOffset) {

                if (scrollRange == -1) {
                    scrollRange = appBarLayout_.getTotalScrollRange();
                }
                // verticalOffset runs from 0 when expanded down to minus the total range when
                // collapsed. With a range of 300, an offset of -300 sums to 0 and shows the title,
                // while -150 hides it.
                if (scrollRange + verticalOffset == 0) {
                    pinnedTitle.setVisibility(View.VISIBLE);
                    isShow = true;
                } else if (isShow) {
                    pinnedTitle.setVisibility(View.GONE);
                    isShow = false;
                }

            }


        });


    }

    @Override
    public void onModelClicked(Component component) {

        // Clicks on non-routable components are ignored. The copied fields of the component's data
        // go into a new Data2 inside a Page2 for the detail screen; the local page shadows the
        // field, which stays unchanged.
        if (component.isRoutuble()) {

            Page2 page = new Page2();
            Data2 data = new Data2();
            data.title = component.getData().getTitle();
            data.actionButton = component.getData().getActionButton();
            data.images = component.getData().getImages();
            data.description = component.getData().getDescription();
            data.subtitle = component.getData().getSubtitle();
            page.data2 = data;

            Navigator.openNewDetail(this, page);

        }

    }


    private void handleData() {
        page = Parcels.unwrap(getIntent().getParcelableExtra("dynamic_page"));
    }


}

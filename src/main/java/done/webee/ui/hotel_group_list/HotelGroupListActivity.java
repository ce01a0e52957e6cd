/*
 * Shows the hotel groups configured for the stored redeem code and opens the hotels of the group
 * the user taps. onCreate colors the loading indicator and picks the group list from the cached
 * Config. It turns each group into a HotelGroupCell, then shows the promotion dialog if the config
 * has an active one. A tap matches the group's hotel ids against the cached hotel list and saves
 * the matches as the temporary hotel list. It then chooses a screen by how many hotels matched.
 */
package done.webee.ui.hotel_group_list;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.GroupNavigation;
import done.webee.data.model.Hotel;
import done.webee.data.model.HotelGroup;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.promotion.PromotionData;
import done.webee.ui.promotion.PromotionDialog;
import done.webee.util.AppUtils;
import done.webee.util.Navigator;

import java.util.ArrayList;
import java.util.List;

public class HotelGroupListActivity extends JesusActivity
{
    @BindView(R.id.recyclerview_hotel_list)
    SimpleRecyclerView hotelListRecyclerView;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Set to true when the promotion dialog is shown here. Because it is static, it outlives this
     * activity instance.
     */
    public static boolean isShowedPromotionPopUp;

    /**
     * Stays null when there is no config or no navigation entry matches the redeem code.
     * showHotelGroups then shows nothing.
     */
    private List<HotelGroup> hotelGroupList;

    private void loadHotelGroups()
    {
        if (LocalDataManager.getConfig() != null)
        {
            List<GroupNavigation> groupNavigations = LocalDataManager.getConfig().groupNavigationList;
            // Every entry is checked without breaking, so if several share the redeem code, the
            // last match wins.
            for (GroupNavigation navigation : groupNavigations)
            {
                if (navigation.redeemCode.equals(LocalDataManager.getRedeemCode()))
                {
                    hotelGroupList = navigation.hotelGroupList;
                }
            }
        }
    }


    /**
     * Builds the hotels of the captured hotelGroup by id. The result follows the order of the
     * cached hotel list, not the order of hotelIdList.
     */
    private void openHotelGroup(HotelGroup hotelGroup, HotelGroup g)
    {
        List<Hotel> hotels = LocalDataManager.getHotelList();
        List<String> hotelIdList = hotelGroup.hotelIdList;
        List<Hotel> hotelList = new ArrayList<>();
        // If an id appears twice in hotelIdList, the same hotel is added twice. That raises the
        // count the branches below switch on.
        for (Hotel hotel : hotels)
        {
            for (String id : hotelIdList)
            {
                if (hotel.id.equals(id))
                {
                    hotelList.add(hotel);
                }
            }
        }
        // The temp list is saved before branching, and even an empty result overwrites the
        // previous one. HotelListActivity falls back to all hotels when the temp list is empty.
        LocalDataManager.saveTempHotelList(hotelList);
        // One hotel skips the list; two use a dedicated screen; any larger count falls to the
        // list branch, and zero opens nothing.
        if (hotelList.size() == 1)
        {
            // The lone hotel becomes the selected one, and its style colors and locale are applied
            // before navigating. The third argument is false here, while HotelListActivity passes
            // true.
            LocalDataManager.saveSelectedHotel(hotelList.get(0));
            LocalDataManager.saveStyleColors(hotelList.get(0).style, this);
            AppUtils.applyLocale(this);
            Navigator.openHotelSelection(this, hotelList.get(0).id, false);
        } else if (hotelList.size() == 2)
        {
            Navigator.openTwoHotelList(this, hotelList);
        } else if (!hotelList.isEmpty())
        {
            // hotelList holds more than two hotels here.
            LocalDataManager.saveSelectedHotel(hotelList.get(0));
            LocalDataManager.saveStyleColors(hotelList.get(0).style, this);
            AppUtils.applyLocale(this);
            Navigator.openHotelList(this, hotelList);
        }

    }

    private void showHotelGroups(List<HotelGroup> hotelGroups)
    {
        // A null or empty list adds no cells, so the recycler view stays blank.
        if (hotelGroups == null || hotelGroups.size() == 0) return;

        List<SimpleCell> cells = new ArrayList<>();
        for (HotelGroup hotelGroup : hotelGroups)
        {
            // Each cell gets the number of groups, so HotelGroupCell's three-row sizing applies
            // only when exactly three groups are shown.
            HotelGroupCell cell = new HotelGroupCell(hotelGroup, hotelGroups.size());
            cells.add(cell);
            // The lambda captures this iteration's hotelGroup, so each cell opens its own group.
            cell.setOnCellClickListener(g -> openHotelGroup(hotelGroup, g));
        }

        hotelListRecyclerView.addCells(cells);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initLoadingIndicator();
        // Must run before showHotelGroups, which reads hotelGroupList.
        loadHotelGroups();
        showHotelGroups(hotelGroupList);


        Config config = LocalDataManager.getConfig();


        if (config != null)
        {
            PromotionData promotionData = config.promotionData;
            // onCreate runs each time the activity is created, so the dialog shows every time
            // while the promotion stays active.
            if (promotionData != null && promotionData.isActive)
            {
                isShowedPromotionPopUp = true;
                PromotionDialog.newInstance(promotionData).show(getSupportFragmentManager(), "");
            }
        }

    }

    private void initLoadingIndicator()
    {
        // The same secondary color is returned by navigationColor, so the indicator and the
        // navigation color match.
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }


    @Override
    public int getLayout()
    {
        // HotelListActivity uses the same layout, so both activities bind the same three view ids.
        return R.layout.activity_hotel_list;
    }

    @Override
    public boolean isBackButtonEnable()
    {
        return true;
    }

    @Override
    public boolean isToolbarEnable()
    {
        return false;
    }

    @Override
    public int navigationColor()
    {
        return LocalDataManager.getGenericColorSecondary();
    }


}

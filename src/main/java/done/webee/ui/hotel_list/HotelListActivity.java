/*
 * Lists hotels and opens the selected hotel or its website. It prefers the temporary list saved by
 * the group screen and falls back to the full cached list. With more than ten hotels, a search
 * header cell goes first. Each query change removes every cell after the header and re-adds the
 * hotel cells whose names contain the query, ignoring case. The cells field keeps the full,
 * unfiltered set that filtering draws from.
 */
package done.webee.ui.hotel_list;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.constant.ScreenNames;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Hotel;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.page_header.PageHeaderModel;
import done.webee.ui.page_header.PageHeaderWithSearchCell;
import done.webee.util.AppUtils;
import done.webee.util.Navigator;

import java.util.ArrayList;
import java.util.List;

public class HotelListActivity extends JesusActivity
{
    @BindView(R.id.recyclerview_hotel_list)
    SimpleRecyclerView hotelListRecyclerView;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Index 0 holds the search header only when there are more than ten hotels. filterHotels
     * relies on that layout.
     */
    List<SimpleCell> cells;

    private List<Hotel> hotelList;

    private void filterHotels(String string)
    {
        // Starts at 1 to skip the header and re-adds matches in their original order. An empty
        // query matches every name, which restores the full list.
        for (int i = 1; i < cells.size(); i++)
        {
            Hotel hotel = (Hotel) cells.get(i).getItem();
             if(hotel.name.toLowerCase().contains(string.toLowerCase())){
                 hotelListRecyclerView.addCell(cells.get(i));
             }
        }
    }

    private void loadHotels()
    {
        // A non-empty temp list wins. An empty one, which the group screen may have saved, falls
        // back to all hotels.
        if (LocalDataManager.getTempHotelList() != null && LocalDataManager.getTempHotelList().size() > 0)
        {
            hotelList = LocalDataManager.getTempHotelList();
        } else
        {
            this.hotelList = LocalDataManager.getHotelList();
        }
    }


    private void onHotelSelected(Hotel hotel, Hotel h)
    {
         // Hotels flagged isNavigateUrl open their website in a web view instead of being
         // selected. Without a contact or a URL, the tap does nothing.
         if(hotel.isNavigateUrl){
                if(hotel.contact!=null && hotel.contact.webSiteUrl!=null){
                     Navigator.openWebView(this, hotel.contact.webSiteUrl);
                }
                return;
         }

        // The selected hotel, its style colors and the locale are saved before navigating. The
        // next screen is opened with true, while the group screen's single-hotel path passes
        // false.
        LocalDataManager.saveSelectedHotel(hotel);
        LocalDataManager.saveStyleColors(hotel.style, getApplicationContext());
        AppUtils.applyLocale(this);
        Navigator.openHotelSelection(this, hotel.id, true);
    }

    private void showHotelCells(List<Hotel> hotelList)
    {

        cells = new ArrayList<>();
        // The header is added only above ten hotels. For example, 11 hotels give 12 cells, with
        // the header at index 0.
        if (hotelList.size()>10)
        {
            String title = getString(R.string.app_name);
            PageHeaderWithSearchCell pageHeaderCell = new PageHeaderWithSearchCell(new PageHeaderModel(title, null, R.mipmap.ic_launcher));
            cells.add(pageHeaderCell);
            pageHeaderCell.setHotelSearchListener(new PageHeaderWithSearchCell.HotelSearchListener()
            {
                @Override
                public void onSearchTextChanged(String query)
                {
                    // Removes the cells from position 1 onward, keeping the header, so the new
                    // matches come right after it instead of after stale results.
                    hotelListRecyclerView.removeCells(1);
                    filterHotels(query);
                }
            });

        }

        // With no hotels there is no header either, so an empty cell list is added and the method
        // returns.
        if (hotelList.size() == 0) {
            hotelListRecyclerView.addCells(cells);
            return;
        }

        for (Hotel hotel : hotelList)
        {


            // Passes the hotel count, so HotelCell's three-row sizing applies when exactly three
            // hotels are listed.
            HotelCell cell = new HotelCell(hotel, hotelList.size());
            cells.add(cell);
            cell.setOnCellClickListener(h -> onHotelSelected(hotel, h));


        }

        hotelListRecyclerView.addCells(cells);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initLoadingIndicator();
        loadHotels();
        showHotelCells(hotelList);
        setScreenName(ScreenNames.HOTEL_LIST_SCREEN.name());
    }

    private void initLoadingIndicator()
    {
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }


    @Override
    public int getLayout()
    {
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
        // Same test as loadHotels: the toolbar shows only when the activity starts with a
        // non-empty temp list.
        if (LocalDataManager.getTempHotelList() != null && LocalDataManager.getTempHotelList().size() > 0)
        {
            return true;
        }
        return false;
    }

    @Override
    public int navigationColor()
    {
        return getResources().getColor(R.color.white);
    }


}

/*
 * Shows one hotel as a row of a SimpleRecyclerView, using the same cell_hotel layout as the hotel
 * group rows. On each bind it may stretch the row to a third of the screen. It loads the first
 * slider image as the photo, with a color filter StyleUtil derives for this hotel, and it loads
 * the welcome logo. The ViewHolder's three fields are filled by ButterKnife from ids in that
 * layout.
 */
package done.webee.ui.hotel_list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.model.Hotel;
import done.webee.util.PicassoUtils;
import done.webee.util.ScreenUtils;
import done.webee.util.StyleUtil;

import java.util.List;

public class HotelCell extends SimpleCell<Hotel, HotelCell.ViewHolder>
{
    /**
     * HotelListActivity passes the number of hotels, not the number of cells, so its search header
     * does not change this value.
     */
    private int listCount;


    public HotelCell(Hotel hotel, int listCount)
    {
        super(hotel);
        this.listCount = listCount;
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload)
    {
        Hotel hotel = getItem();



        // Exactly three hotels make each cell full width and a third of the screen tall. For
        // example, 1080 by 1920 pixels gives 1080 by 640.
        if (listCount == 3)
        {
            int width = ScreenUtils.getScreenWidth(context);
            int height = ScreenUtils.getScreenHeight(context) / 3;
            holder.containerLayout.setLayoutParams(new android.widget.FrameLayout.LayoutParams(width, height));
        }

        List<String> sliderList = hotel.slider;
        // The photo and its filter are set only when the first slider entry exists and is not
        // null. Otherwise a recycled holder keeps whatever image it showed before.
        if (sliderList != null && sliderList.size() > 0 && hotel.slider.get(0)!=null)
        {
            PicassoUtils.loadImage(context, hotel.slider.get(0), holder.photoImageView);
            holder.photoImageView.setColorFilter(StyleUtil.getColorFilter(context, getItem()));
        }

        // The logo is loaded on every bind, whether or not a slider image was found.
        PicassoUtils.loadImage(context, hotel.welcomeLogo, holder.logoImageView);
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.cell_hotel;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view)
    {
        return new ViewHolder(view);
    }

    protected static class ViewHolder extends SimpleViewHolder
    {
        @BindView(R.id.imageview_hotel_photo)
        ImageView photoImageView;

        @BindView(R.id.imageview_hotel_logo)
        ImageView logoImageView;

        @BindView(R.id.layout_hotel_cell_container)
        FrameLayout containerLayout;

        ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

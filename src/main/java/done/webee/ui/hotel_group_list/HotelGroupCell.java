/*
 * Shows one hotel group as a row of a SimpleRecyclerView. It inflates the shared cell_hotel layout
 * and wraps it in a ViewHolder whose three view fields ButterKnife fills. On each bind it loads
 * the group's photo and logo through PicassoUtils and tints the photo. The list size passed at
 * construction decides whether the row is stretched to fill a third of the screen.
 */
package done.webee.ui.hotel_group_list;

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
import done.webee.data.model.HotelGroup;
import done.webee.util.PicassoUtils;
import done.webee.util.ScreenUtils;

public class HotelGroupCell extends SimpleCell<HotelGroup, HotelGroupCell.ViewHolder>
{
    /**
     * Size of the list this cell belongs to. Only the value 3 changes anything, in
     * onBindViewHolder.
     */
    private int listCount;

    public HotelGroupCell(HotelGroup hotel, int listCount)
    {
        super(hotel);
        this.listCount = listCount;
    }

    @Override
    protected void onBindViewHolder(HotelGroupCell.ViewHolder holder, int position, Context context, Object payload)
    {
        HotelGroup hotel = getItem();

        // With exactly three groups, each cell gets the full screen width and one third of the
        // screen height. For example, a 1080 by 1920 screen gives 1080 by 640 cells, so the three
        // rows fill the screen. Any other count keeps the size set in the layout.
        if (listCount == 3)
        {
            int width = ScreenUtils.getScreenWidth(context);
            int height = ScreenUtils.getScreenHeight(context) / 3;
            holder.containerLayout.setLayoutParams(new android.widget.FrameLayout.LayoutParams(width, height));
        }

        PicassoUtils.loadImage(context, hotel.image, holder.photoImageView);
        // The filter_color tint is set on every bind, whether or not the photo has finished
        // loading.
        holder.photoImageView.setColorFilter(context.getResources().getColor(R.color.filter_color));

        PicassoUtils.loadImage(context, hotel.logo, holder.logoImageView);
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.cell_hotel;
    }

    @Override
    protected HotelGroupCell.ViewHolder onCreateViewHolder(ViewGroup viewGroup, View view)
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
            // Fills the three @BindView fields from the inflated view. This must happen here,
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}

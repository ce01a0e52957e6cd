/*
 * Supplies the pages of the hotel slider, one per image URL. Each page inflates a layout with a
 * KenBurnsView, gives it a random pan-and-zoom animation with 6-second transitions, tints it with
 * a colour filter based on the selected hotel, and loads its image through Picasso. The inflated
 * view itself serves as the page's key object, so destroyItem removes exactly that view.
 */
package done.webee.ui.hotel_selection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.viewpager.widget.PagerAdapter;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.flaviofaria.kenburnsview.RandomTransitionGenerator;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.util.PicassoUtils;
import done.webee.util.StyleUtil;

import java.util.List;

public class HotelSelectionAdapter extends PagerAdapter {

    private Context context;
    private List<String> urls;

    public HotelSelectionAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        // One page per URL, so the list given to the constructor must not be null.
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself, so identity is the only check needed.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without attaching it, and is then added by hand below, as the
        // PagerAdapter contract requires.
        View view = inflater.inflate(R.layout.item_hotel_selection, container, false);

        // Each page gets its own generator with 6000 ms transitions that speed up and then slow
        // down.
        RandomTransitionGenerator generator = new RandomTransitionGenerator(6000, new AccelerateDecelerateInterpolator());
        KenBurnsView kbv = (KenBurnsView) view.findViewById(R.id.kenburnsview_hotel_selection_hotel_background_photo);
        kbv.setTransitionGenerator(generator);
        // The colour filter is computed from the currently selected hotel each time a page is
        // created.
        kbv.setColorFilter(StyleUtil.getColorFilter(context, LocalDataManager.getSelectedHotel()));

        PicassoUtils.loadImage(context, urls.get(position), kbv);

        container.addView(view);
        return view;
    }
}

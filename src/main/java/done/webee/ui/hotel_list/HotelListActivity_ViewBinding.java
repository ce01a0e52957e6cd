/*
 * Fills HotelListActivity's recycler view, loading indicator and loading container from the shared
 * activity_hotel_list layout. The superclass constructor binds JesusActivity's views first. Each
 * view is then looked up by id and cast, and the lookup throws if a view is missing or has another
 * type.
 */
package done.webee.ui.hotel_list;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class HotelListActivity_ViewBinding extends JesusActivity_ViewBinding
{
    private HotelListActivity target;

    public HotelListActivity_ViewBinding(HotelListActivity target, View view)
    {
        super(target, view);
        this.target = target;

        target.hotelListRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_hotel_list, "field 'hotelListRecyclerView'", SimpleRecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.containerLoading = Utils.findRequiredViewAsType(view, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    }
}

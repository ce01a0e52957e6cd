/*
 * Fills HotelGroupListActivity's recycler view, loading indicator and loading container from the
 * activity's layout. The superclass constructor runs first and binds JesusActivity's own views.
 * Then each view is looked up by id and cast, and the lookup throws if a view is absent or has
 * another type.
 */
package done.webee.ui.hotel_group_list;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class HotelGroupListActivity_ViewBinding extends JesusActivity_ViewBinding
{
    private HotelGroupListActivity target;

    public HotelGroupListActivity_ViewBinding(HotelGroupListActivity target, View view)
    {
        super(target, view);
        this.target = target;

        target.hotelListRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview_hotel_list, "field 'hotelListRecyclerView'", SimpleRecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(view, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.containerLoading = Utils.findRequiredViewAsType(view, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    }
}

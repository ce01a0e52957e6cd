/*
 * Connects UserListActivity's recycler view, loading indicator, loading container and swipe
 * refresh layout to their views by id, after the superclass constructor has run. Each lookup is
 * required and type-checked, so a missing id or a wrong view type fails here instead of later in
 * onCreate.
 */
package done.webee.ui.onzone.user_list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class UserListActivity_ViewBinding extends JesusActivity_ViewBinding {
    private UserListActivity target;

    public UserListActivity_ViewBinding(UserListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.userListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_home, "field 'userListRecyclerView'", SimpleRecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
        target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefresh_home_list, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }
}

/*
 * Lists the users of the current hotel and offers a button to add one. When a user is signed in,
 * loadData requests the users by hotel id and maps each one to an OnzoneUser display name. It
 * hands the list to showUsers, which hides both progress indicators and rebuilds the recycler
 * view. Pull to refresh repeats the same request. The list always starts with a header cell and
 * ends with the add-user button cell, with any user cells between them.
 */
package done.webee.ui.onzone.user_list;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.User;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.onzone.actionable_button.ActionableButtonCell;
import done.webee.ui.onzone.actionable_button.ActionableButtonModel;
import done.webee.ui.simple_header.SimpleHeaderCell;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.RestErrorUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserListActivity extends JesusActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerview_home)
    SimpleRecyclerView userListRecyclerView;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    @BindView(R.id.swiperefresh_home_list)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_home_list;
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
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupListeners();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The users of the hotel (the guests with a stay at that home); the login token is not sent.
     */
    private void loadUsers(String loginToken, String hotelId) {
        // The full-screen loading overlay is shown for every request, including ones started by
        // pull to refresh.
        setLoading(true);

        RemoteDataManager.getInstance().getUsers(hotelId).enqueue(new Callback<List<User>>() {
            @Override
            public void onResponse(Call<List<User>> call, Response<List<User>> response) {
                List<OnzoneUser> userList = new ArrayList<>();
                // A failed status or an empty body gives an empty list, so only the header and
                // button are shown and no error appears.
                if (response.isSuccessful() && response.body() != null) {
                    // The last name is added after a space when present: firstName Ada with a null
                    // lastName gives Ada, and with lastName Lee gives Ada Lee.
                    for (User user : response.body()) userList.add(new OnzoneUser(user.firstName + (user.lastName == null ? "" : " " + user.lastName)));
                }
                showUsers(userList);
            }

            @Override
            public void onFailure(Call<List<User>> call, Throwable t) {
                // On a network failure the list drops to the header and button before the error
                // dialog opens.
                showUsers(null);
                showInfoDialog(getString(R.string.app_name), new RestErrorUtil(UserListActivity.this).getErrorMessage(t));
            }
        });
    }

    private void showUsers(List<OnzoneUser> userList) {
        // Both indicators are turned off, since either the swipe spinner or the overlay may be
        // showing.
        showRefreshing(false);
        setLoading(false);

        populateUserList(userList);
    }

    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorSecondary());

        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }

    private void showRefreshing(boolean showRefreshing) {
        swipeRefreshLayout.setRefreshing(showRefreshing);
    }

    /**
     * Shows or hides the overlay container together with the animated indicator inside it.
     */
    private void setLoading(boolean loadingStatus) {
        if (loadingStatus) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        // Nothing is requested when no user is signed in.
        if(ControlUtils.isUserSignedIn()) {
            loadUsers(UserDataManager.getLoginToken(), HotelHelper.getHotelId());
        }
    }

    @Override
    public void onRefresh() {
        loadData();
    }

    private void populateUserList(List<OnzoneUser> data) {
        // Existing cells are removed first, so each load replaces the list instead of adding to
        // it.
        userListRecyclerView.removeAllCells();

        List<SimpleCell> cells = new ArrayList<>();
        // The header title and description are literal strings.
        SimpleHeaderCell simpleHeaderCell = new SimpleHeaderCell(new SimpleHeaderCell.SimpleHeaderModel("KULLANICILAR", "Alt kullanıcı olarak eklediğiniz kişileri bu ekranda görebilirsiniz.\n\nYeni kullanıcı ekleyebilir, yetki verdiğiniz kişileri silebilirsiniz."));
        cells.add(simpleHeaderCell);

        if (data != null && data.size() > 0) {
            for (OnzoneUser homeModel : data) {
                OnzoneUserCell homeListCell = new OnzoneUserCell(homeModel);
                cells.add(homeListCell);
            }
        }

        ActionableButtonModel model = new ActionableButtonModel("YENİ KULLANICI EKLE", LocalDataManager.getGenericColorSecondary(), Color.WHITE);
        ActionableButtonCell cell = new ActionableButtonCell(model);
        // Tapping the button opens the add-user screen.
        cell.setOnClickActionButton(new ActionableButtonCell.OnClickActionButton() {
            @Override
            public void onClick() {
                Navigator.openAddUser(UserListActivity.this);
            }
        });

        cells.add(cell);

        userListRecyclerView.addCells(cells);
    }
}

/*
 * Shows the guest's rooms as checkboxes, lets the guest toggle favorites and sends the whole list
 * back. onCreate sets the layout manager and starts loadFavoriteRooms. A successful reply is
 * stored in rooms and passed to showRooms, which builds a new adapter. onClickUpdateButton then
 * sends that same list with guestID and closes the screen on success. Both requests are wrapped in
 * setLoading, which shows the loading views and disables the update button until the reply or
 * failure arrives.
 */
package done.webee.ui.elektra;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.main.MainActivity;
import done.webee.util.StyleUtil;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElektraFavoriteRooms extends JesusActivity {
    List<ElektraRoom> rooms;
    /**
     * Read once from MainActivity's static guest ID when the activity instance is created, and
     * kept as text for both requests.
     */
    String guestID = String.valueOf(MainActivity.elektraGuestID);

    @BindView(R.id.list_elektra_favorite_rooms)
    RecyclerView recyclerView;

    @BindView(R.id.button_update_favorite_rooms)
    Button updateButton;

    @BindView(R.id.textview_favorite_rooms_title)
    TextView titleTextView;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_elektra_favorite_rooms;
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    /**
     * The adapter gets the very ElektraRoom objects of the list passed in, which here is the field
     * rooms. A toggle therefore already edits what onClickUpdateButton sends, and the callback
     * writes the room back into the slot it was bound at.
     */
    private void showRooms(List<ElektraRoom> rooms) {
        final ElektraFavoriteRoomsAdapter adapter = new ElektraFavoriteRoomsAdapter();
        for (ElektraRoom room : rooms)
            adapter.addRoom(room);

        recyclerView.setAdapter(adapter);

        adapter.setCallback(new ElektraFavoriteRoomsAdapter.Callback() {
            @Override
            public void onFavoriteChanged(ElektraRoom e, int position) {
                rooms.set(position, e);
            }
        });
    }

    private void loadFavoriteRooms(String guestID) {
        setLoading(true);
        RemoteDataManager.getInstance().getElektraRooms(guestID).enqueue(new Callback<List<ElektraRoom>>() {
            @Override
            public void onResponse(Call<List<ElektraRoom>> call, Response<List<ElektraRoom>> response) {
                setLoading(false);

                // On an error status, rooms keeps its earlier value and no list is shown.
                if (response.isSuccessful()) {
                    rooms = response.body();
                    showRooms(rooms);
                }
            }

            @Override
            public void onFailure(Call<List<ElektraRoom>> call, Throwable t) {
                // A network failure is only printed; clearing loading re-enables the update
                // button.
                t.printStackTrace();
                setLoading(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        applyColors();
        loadFavoriteRooms(guestID);
    }

    private void applyColors() {
        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        updateButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }

    /**
     * The activity closes only on a successful reply; on an error status or failure it stays open
     * with the button enabled again.
     */
    @OnClick(R.id.button_update_favorite_rooms)
    public void onClickUpdateButton() {
        setLoading(true);

        RemoteDataManager.getInstance().updateRooms(rooms, guestID).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                setLoading(false);
                if (response.isSuccessful())
                    finish();
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
            }
        });
    }

    /**
     * While a request runs, the update button is disabled, so a second update cannot start before
     * the first returns.
     */
    private void setLoading(boolean isLoading) {
        setLoadingIndicator(isLoading);
        setLoadingContainerVisible(isLoading);
        setUpdateEnabled(!isLoading);
    }

    public void setLoadingIndicator(boolean visible) {
        if (visible)
            loading.smoothToShow();
        else
            loading.smoothToHide();
    }

    /**
     * Uses GONE rather than INVISIBLE, so the hidden container takes no space.
     */
    public void setLoadingContainerVisible(boolean visible) {
        if (visible)
            containerLoading.setVisibility(View.VISIBLE);
        else
            containerLoading.setVisibility(View.GONE);
    }

    public void setUpdateEnabled(boolean isEnable) {
        updateButton.setEnabled(isEnable);
    }
}

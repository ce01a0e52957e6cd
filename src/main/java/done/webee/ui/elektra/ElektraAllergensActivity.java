/*
 * Shows the current guest's allergens as checkboxes and sends the edited list back to the server.
 * On creation it styles the views and fetches the guest detail. The allergen list from that
 * response is kept in a field, shown through ElektraAllergensAdapter and updated in place as
 * checkboxes change. Pressing update posts that same list and closes the screen once the server
 * accepts it. One loading state shows the spinner overlay and disables the update button while
 * either request runs.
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

public class ElektraAllergensActivity extends JesusActivity {

    /**
     * Read once, when the activity object is created, from the static MainActivity.elektraGuestID
     * and turned into text; a later change to that static does not reach this screen.
     */
    String guestID = String.valueOf(MainActivity.elektraGuestID);

    @BindView(R.id.list_elektra_allergens)
    RecyclerView recyclerView;
    @BindView(R.id.textview_allergens_title)
    TextView titleTextView;
    @BindView(R.id.button_update_allergens)
    Button updateButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Set from the guest detail response and null until that request succeeds. It is the same list
     * the adapter callback edits and the update request sends.
     */
    List<ElektraAllergen> allergens;

    @Override
    protected int getLayout() {
        return R.layout.activity_elektra_allergens;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstancedState) {
        super.onCreate(savedInstancedState);
        // RecyclerView lays out no rows without a layout manager, so one is set before any adapter
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applyColors();
        loadGuestDetail(guestID);
    }

    @OnClick(R.id.button_update_allergens)
    public void onClickUpdateButton() {
        setLoadingState(true);
        RemoteDataManager.getInstance().updateAllergens(allergens, guestID).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                t.printStackTrace();
                setLoadingState(false);
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                setLoadingState(false);
                // Only a successful status closes the screen; a failed status just clears the
                // loading state, leaving the edits on screen for another try.
                if (response.isSuccessful()) {
                    finish();
                }
            }
        });
    }

    private void loadGuestDetail(String guestId) {
        setLoadingState(true);
        RemoteDataManager.getInstance().getElektraGuestDetail(guestId).enqueue(new Callback<ElektraGuestDetail>() {
            @Override
            public void onFailure(Call<ElektraGuestDetail> call, Throwable t) {
                t.printStackTrace();
                setLoadingState(false);
            }

            @Override
            public void onResponse(Call<ElektraGuestDetail> call, Response<ElektraGuestDetail> response) {
                setLoadingState(false);
                // On a failed or empty response the list and the RecyclerView stay as they were,
                // and no adapter is set.
                if (response.isSuccessful() && response.body() != null) {
                    allergens = response.body().allergens;
                    populateAllergens(allergens);
                }
            }
        });
    }

    /**
     * true shows the overlay and disables update; false hides the overlay and enables update.
     */
    private void setLoadingState(boolean loading) {
        setLoadingIndicator(loading);
        setContainerVisible(loading);
        setUpdateButtonEnabled(!loading);
    }

    private void populateAllergens(List<ElektraAllergen> allergens) {
        // A fresh adapter is built on each load. It holds the same allergen objects as the list,
        // so a checkbox toggle changes the item in both places.
        ElektraAllergensAdapter adapter = new ElektraAllergensAdapter();
        for (ElektraAllergen allergen : allergens) {
            adapter.addItem(allergen);
        }
        recyclerView.setAdapter(adapter);
        adapter.setCallback(new ElektraAllergensAdapter.Callback() {
            @Override
            public void onAllergenChanged(ElektraAllergen updated, int position) {
                // Puts the updated item back at the row's position. The adapter has already
                // changed that same object, so this keeps the list in step with the checkboxes.
                allergens.set(position, updated);
            }
        });
    }

    private void applyColors() {
        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        updateButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    public void setLoadingIndicator(boolean state) {
        if (state) loading.smoothToShow();
        else {
            loading.smoothToHide();
        }
    }

    public void setContainerVisible(boolean state) {
        if (state) containerLoading.setVisibility(View.VISIBLE);
        else containerLoading.setVisibility(View.GONE);
    }

    public void setUpdateButtonEnabled(boolean state) {
        updateButton.setEnabled(state);
    }
}

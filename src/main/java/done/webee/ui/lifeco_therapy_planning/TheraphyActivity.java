package done.webee.ui.lifeco_therapy_planning;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.AvailableRooms;
import done.webee.data.model.AvailableSlots;
import done.webee.data.model.LifeCoTherapy;
import done.webee.data.model.Therapies;
import done.webee.data.model.Therapist;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.lifeco_therapy.TherapyPlanConfirmationDialog;
import done.webee.util.DateUtil;

import java.util.List;

import org.joda.time.DateTime;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Therapy planning: category, therapy, then (after picking one of the first therapist's free
 * dates) slot and room; the filled LifeCoTherapy goes to the confirmation dialog, which sends the
 * request. Back clears the pick of the page being left.
 */
public class TheraphyActivity extends JesusActivity implements CategorySelectionFragment.CategoryCallback,
        RoomSelectionFragment.RoomSelectionCallback, SlotSelectionFragment.SlotSelectionCallback,
        TheraphySelectionFragment.TherapySelectionCallback {

    Button backButton, nextButton;
    ViewPager2 viewPager;
    View containerLoading;
    AVLoadingIndicatorView loading;
    LifeCoTherapy lifeCoTherapy;
    final CategorySelectionFragment categoryFragment = CategorySelectionFragment.newInstance();
    final TheraphySelectionFragment therapyFragment = TheraphySelectionFragment.newInstance();
    final SlotSelectionFragment slotFragment = SlotSelectionFragment.newInstance();
    final RoomSelectionFragment roomFragment = RoomSelectionFragment.newInstance();

    @Override
    protected int getLayout() {
        return R.layout.activity_lifeco_therapy;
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
        lifeCoTherapy = Parcels.unwrap(getIntent().getParcelableExtra("bundle_life_co_therapy"));
        if (lifeCoTherapy == null) lifeCoTherapy = new LifeCoTherapy();
        backButton = findViewById(R.id.button_lifeco_therapy_back);
        nextButton = findViewById(R.id.button_lifeco_therapy_next);
        viewPager = findViewById(R.id.viewpager_lifeco_therapy);
        containerLoading = findViewById(R.id.container_loading);
        loading = findViewById(R.id.loading);
        findViewById(R.id.indicatorview_lifeco_therapy_page).setVisibility(View.GONE);
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        backButton.setBackgroundTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
        nextButton.setBackgroundTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
        TherapyAdapter adapter = new TherapyAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.addFragment(categoryFragment);
        adapter.addFragment(therapyFragment);
        adapter.addFragment(slotFragment);
        adapter.addFragment(roomFragment);
        viewPager.setOffscreenPageLimit(adapter.getItemCount() - 1);
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(adapter);
        // categories load once their page has its views
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle state) {
                if (f == categoryFragment) categoryFragment.refresh();
            }
        }, false);
        setButtonEnabled(backButton, false);
        setButtonEnabled(nextButton, false);
        backButton.setOnClickListener(v -> onClickBackButton());
        nextButton.setOnClickListener(v -> onClickNextButton());
    }

    private void onClickBackButton() {
        int page = viewPager.getCurrentItem();
        if (page == 1) therapyFragment.clearSelection();
        else if (page == 2) slotFragment.clearSelection();
        else if (page == 3) roomFragment.clearSelection();
        showPage(page - 1);
        setButtonEnabled(nextButton, true);
    }

    private void onClickNextButton() {
        switch (viewPager.getCurrentItem()) {
            case 0:
                therapyFragment.searchTherapies(lifeCoTherapy.categoryID);
                showPage(1);
                break;
            case 1:
                loadTherapist();
                break;
            case 2:
                roomFragment.refresh(lifeCoTherapy.startDateTime, lifeCoTherapy.endDateTime, lifeCoTherapy.teraphyId);
                showPage(3);
                break;
            default:
                TherapyPlanConfirmationDialog.newInstance(lifeCoTherapy).show(getSupportFragmentManager(), "");
        }
    }

    private void showPage(int page) {
        viewPager.setCurrentItem(page);
        setButtonEnabled(backButton, page > 0);
        setButtonEnabled(nextButton, false);
    }

    /**
     * The first therapist of the therapy is taken; the user then picks one of its free dates.
     */
    private void loadTherapist() {
        showLoading(true);
        RemoteDataManager.getInstance().getTherapists(lifeCoTherapy.teraphyId).enqueue(new Callback<List<Therapist>>() {
            @Override
            public void onResponse(Call<List<Therapist>> call, Response<List<Therapist>> response) {
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    lifeCoTherapy.terapistId = response.body().get(0).id;
                    lifeCoTherapy.therapistName = response.body().get(0).name;
                    loadDates();
                } else showLoading(false);
            }

            @Override
            public void onFailure(Call<List<Therapist>> call, Throwable t) {
                t.printStackTrace();
                showLoading(false);
            }
        });
    }

    private void loadDates() {
        RemoteDataManager.getInstance().getAllergens(lifeCoTherapy.teraphyId, lifeCoTherapy.terapistId).enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                showLoading(false);
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    pickDate(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {
                t.printStackTrace();
                showLoading(false);
            }
        });
    }

    private void pickDate(List<String> dates) {
        String[] labels = new String[dates.size()];
        for (int i = 0; i < dates.size(); i++) labels[i] = DateUtil.formatDisplayDate(DateTime.parse(dates.get(i)));
        new AlertDialog.Builder(this).setItems(labels, (dialog, which) -> {
            lifeCoTherapy.teraphyDate = DateUtil.formatIsoDate(DateTime.parse(dates.get(which)));
            slotFragment.refresh(lifeCoTherapy.teraphyDate, lifeCoTherapy.teraphyId, lifeCoTherapy.terapistId);
            showPage(2);
        }).show();
    }

    private void setButtonEnabled(Button button, boolean enabled) {
        button.setClickable(enabled);
        button.setEnabled(enabled);
        button.setAlpha(enabled ? 1f : 0.5f);
    }

    public void showLoading(boolean isLoading) {
        containerLoading.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (isLoading) loading.smoothToShow();
        else loading.smoothToHide();
    }

    @Override
    public void onCategorySelected(TherapyCategory category) {
        lifeCoTherapy.categoryID = category == null ? null : String.valueOf(category.id);
        setButtonEnabled(nextButton, category != null);
    }

    @Override
    public void onTherapySelected(Therapies therapy) {
        lifeCoTherapy.teraphyId = therapy == null ? null : String.valueOf(therapy.id);
        lifeCoTherapy.therapyName = therapy == null ? null : therapy.name;
        setButtonEnabled(nextButton, therapy != null);
    }

    @Override
    public void onSlotSelected(AvailableSlots slot) {
        lifeCoTherapy.teraphySlot = slot == null ? null : slot.saat;
        String[] times = slot == null || slot.saat == null ? new String[0] : slot.saat.split("-");
        lifeCoTherapy.startDateTime = times.length == 2 ? lifeCoTherapy.teraphyDate + " " + times[0] : null;
        lifeCoTherapy.endDateTime = times.length == 2 ? lifeCoTherapy.teraphyDate + " " + times[1] : null;
        setButtonEnabled(nextButton, slot != null);
    }

    @Override
    public void onRoomSelected(AvailableRooms room) {
        lifeCoTherapy.teraphyRoom = room == null ? null : room.roomNo;
        setButtonEnabled(nextButton, room != null);
    }
}

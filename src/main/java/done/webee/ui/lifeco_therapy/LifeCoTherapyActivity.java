package done.webee.ui.lifeco_therapy;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import com.rd.PageIndicatorView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.lifeco_therapy_planning.TherapyAdapter;
import done.webee.util.listener.OnNextButtonListener;

/**
 * Therapy booking in five pages: category, therapy, date, slot, room. Next runs the listener the
 * following page registered for the current step (therapies, slots or rooms load; the room step
 * sends the request), then moves on; a page enables Next once something is picked on it.
 */
public class LifeCoTherapyActivity extends JesusActivity {

    Button buttonLifecoTherapyNext;
    Button backButton;
    ViewPager2 viewPager;
    PageIndicatorView indicator;
    View containerLoading;
    AVLoadingIndicatorView loading;
    private OnNextButtonListener categoryNextButtonListener, dateNextButtonListener, slotNextButtonListener, roomNextButtonListener;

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
        buttonLifecoTherapyNext = findViewById(R.id.button_lifeco_therapy_next);
        backButton = findViewById(R.id.button_lifeco_therapy_back);
        viewPager = findViewById(R.id.viewpager_lifeco_therapy);
        indicator = findViewById(R.id.indicatorview_lifeco_therapy_page);
        containerLoading = findViewById(R.id.container_loading);
        loading = findViewById(R.id.loading);
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        backButton.setBackgroundTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
        buttonLifecoTherapyNext.setBackgroundTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));

        TherapyCategoryFragment categoryFragment = new TherapyCategoryFragment();
        TherapyFragment therapyFragment = new TherapyFragment(categoryFragment);
        TherapyDateFragment dateFragment = new TherapyDateFragment(therapyFragment);
        TherapySlotFragment slotFragment = new TherapySlotFragment(dateFragment);
        TherapyAdapter adapter = new TherapyAdapter(getSupportFragmentManager(), getLifecycle());
        adapter.addFragment(categoryFragment);
        adapter.addFragment(therapyFragment);
        adapter.addFragment(dateFragment);
        adapter.addFragment(slotFragment);
        adapter.addFragment(new TherapyRoomFragment(slotFragment));
        // every page must exist from the start: each registers its listeners on the pages before it
        viewPager.setOffscreenPageLimit(adapter.getItemCount() - 1);
        viewPager.setUserInputEnabled(false);
        viewPager.setAdapter(adapter);
        indicator.setCount(adapter.getItemCount());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelection(position);
                backButton.setEnabled(position > 0);
                backButton.setAlpha(position > 0 ? 1f : 0.5f);
            }
        });
        setNextButtonEnabled(false);
        buttonLifecoTherapyNext.setOnClickListener(v -> onClickNextButton());
        backButton.setOnClickListener(v -> {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            setNextButtonEnabled(true);
        });
    }

    private void onClickNextButton() {
        int page = viewPager.getCurrentItem();
        OnNextButtonListener listener = page == 0 ? categoryNextButtonListener : page == 2 ? dateNextButtonListener
                : page == 3 ? slotNextButtonListener : page == 4 ? roomNextButtonListener : null;
        if (listener != null) listener.onNextButtonClick();
        if (page < 4) {
            setNextButtonEnabled(false);
            viewPager.setCurrentItem(page + 1);
        }
    }

    void setNextButtonEnabled(boolean enabled) {
        buttonLifecoTherapyNext.setClickable(enabled);
        buttonLifecoTherapyNext.setEnabled(enabled);
        buttonLifecoTherapyNext.setAlpha(enabled ? 1f : 0.5f);
    }

    public void setTherapyCategoryNextButtonListener(OnNextButtonListener listener) {
        categoryNextButtonListener = listener;
    }

    public void setTherapyDateNextButtonListener(OnNextButtonListener listener) {
        dateNextButtonListener = listener;
    }

    public void setTherapySlotNextButtonListener(OnNextButtonListener listener) {
        slotNextButtonListener = listener;
    }

    public void setTherapyRoomNextButtonListener(OnNextButtonListener listener) {
        roomNextButtonListener = listener;
    }

    public void setLoadingVisible(boolean visible) {
        containerLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) loading.smoothToShow();
        else loading.smoothToHide();
    }
}

/*
 * Lets the guest choose how many people are checking in, then starts the next step of the fast
 * check-in flow. A single counter cell, starting at 1, writes each change into peopleCount.
 * Continue looks up the fast check-in service in the locally stored service list, wraps the count
 * as JSON in a custom field with id 310, and passes the count, the field and the service to
 * Navigator.openBookingMakerV2. The activity stays registered on EventBus from onCreate to
 * onDestroy and finishes itself when OnFinishFastChekinFlow arrives.
 */
package done.webee.ui.fast_checkin2;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.jaychang.srv.SimpleRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.CustomField;
import done.webee.data.model.PageActivity;
import done.webee.data.model.Service;
import done.webee.event.OnFinishFastChekinFlow;
import done.webee.ui.jesus.JesusActivity;
import done.webee.ui.service_detail.gear.GearCell;
import done.webee.ui.service_detail.gear.GearModel;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.Navigator;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PeopleCountActivity2 extends JesusActivity {

    @BindView(R.id.textview_title_people_count)
    TextView titlePeopleCountTextView;

    @BindView(R.id.button_people_count_action)
    Button continueButton;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.recyclerview_people_selection_count)
    SimpleRecyclerView recyclerView;

    /**
     * Starts at 1 to match the counter's initial value, so pressing Continue without touching the
     * counter sends 1.
     */
    int peopleCount = 1;
    private PageActivity pageActivity;


    private void setupPeopleCounter() {
        final GearModel gearModel = new GearModel("1", 1, getString(R.string.label_person_plural));
        final GearCell gearCell = new GearCell(gearModel);
        gearCell.setOnGearCountChangeListener(new GearCell.OnGearCountChangeListener() {
            @Override
            public void onCountChanged(String s, int i) {
                peopleCount = i;
            }

            @Override
            public boolean canIncrease(String s, int i) {
                return true;
            }
        });

        recyclerView.addCell(gearCell);
    }

    /**
     * Returns the first service whose type equals the name of FAST_CHECK_IN. It returns null when
     * the list is null, empty or has no such service.
     */
    private Service findFastCheckInService() {
        List<Service> list = LocalDataManager.getServiceList();
        if (list != null && !list.isEmpty()) {
            for (Service service : list) {
                if (service.type.equals(ServiceModuleType.FAST_CHECK_IN.name()))
                    return service;
            }
        }
        return null;
    }

    private CustomField buildPeopleCountField(int peopleCount) {
        final PeopleCountData peopleCountData = new PeopleCountData();
        peopleCountData.peopleCount = String.valueOf(peopleCount);
        final CustomField peopleCountField = new CustomField();
        // Example: a count of 3 serializes to {"people_count":"3"}, so the count is sent as a
        // string.
        peopleCountField.value = new Gson().toJson(peopleCountData);
        peopleCountField.id = "310";
        return peopleCountField;
    }

    private void applyThemeColors() {
        titlePeopleCountTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        continueButton.setBackgroundColor(LocalDataManager.getGenericColorSecondary());
    }

    @OnClick(R.id.button_people_count_action)
    public void onClickContinue() {
        final Service fastCheckInService = findFastCheckInService();
        // Without a fast check-in service, Continue does nothing.
        if (fastCheckInService == null) return;
        Navigator.openBookingMakerV2(this, peopleCount, buildPeopleCountField(peopleCount), fastCheckInService);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        applyThemeColors();
        setupPeopleCounter();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_people_count;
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

    /**
     * MAIN_ORDERED queues the finish on the main thread to run after the posting call returns,
     * even when the event is posted from the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onFinishActivity(OnFinishFastChekinFlow event) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gives the count the JSON key people_count.
     */
    public class PeopleCountData {
        @SerializedName("people_count")
        public String peopleCount;
    }
}

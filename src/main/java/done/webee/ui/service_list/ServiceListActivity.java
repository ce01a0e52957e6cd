/*
 * Hosts a ServiceListFragment for one service category taken from the launching Intent, with the
 * toolbar and back button enabled. onCreate registers with the default EventBus, unwraps the
 * category, and then replaces the container with a new fragment. A sticky OnRequestSuccessEvent
 * closes the activity, including one posted before the activity was created.
 */
package done.webee.ui.service_list;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.event.OnRequestSuccessEvent;
import done.webee.ui.jesus.JesusActivity;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ServiceListActivity extends JesusActivity {
    private ServiceCategory serviceCategory;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        handleData();
        showServiceListFragment(serviceCategory);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void handleData() {
        // The extra key has to match the one used when the Intent was built; Parcels.unwrap
        // restores the enum from its wrapper.
        serviceCategory = Parcels.unwrap(getIntent().getParcelableExtra("service_list_category"));
    }


    @Override
    public int getLayout() {
        return R.layout.activity_service_list;
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }


    private void showServiceListFragment(ServiceCategory serviceCategory) {
        ServiceListFragment fragment = ServiceListFragment.newInstance(serviceCategory);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Runs on every onCreate, so a recreated activity swaps in a new fragment; allowing state
        // loss lets the commit go through even after state has been saved.
        fragmentTransaction.replace(R.id.framelayout_service_list_container, fragment).commitAllowingStateLoss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRequestSuccessEvent(OnRequestSuccessEvent event) {
        finish();
    }
}

/*
 * Shows the services of one category in a two-column Epoxy grid with pull-to-refresh.
 * onActivityCreated resolves the category from the arguments, sets up the grid, registers with
 * EventBus, and fetches the hotel's services. The response is saved locally, filtered to the
 * visible services of this category, sorted by order, and pushed into ServiceListController along
 * with a freshly built header. Clicks come back through AdapterCallbacks and are checked against
 * the selected stay's booking status, the service's location rule and its opening hours before
 * Navigator opens the screen for the service type.
 */
package done.webee.ui.service_list;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.base.BaseActivity;
import done.webee.base.BaseFragment;
import done.webee.constant.ScreenNames;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Dashboard;
import done.webee.data.model.Service;
import done.webee.event.OnAlertEvent;
import done.webee.event.OnRefreshServiceListEvent;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.main.MainActivity;
import done.webee.ui.page_header.PageHeaderModel;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.GridDividerDecoration;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class ServiceListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ServiceListController.AdapterCallbacks {
    /**
     * Shared by newInstance and initServiceCategory, so the same key is used for writing and
     * reading.
     */
    private static final String ARG_SERVICE_CATEGORY = "arg_service_category";

    @BindView(R.id.recyclerview_service_list)
    EpoxyRecyclerView serviceListRecyclerView;
    @BindView(R.id.swiperefresh_service_list)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Optional; it is called after each successful fetch, once the filtered list has already been
     * pushed to the controller.
     */
    public OnFetchServiceListListener onFetchServiceListListener;
    /**
     * Created in the field initializer with this fragment as its callbacks, so it exists before
     * any view or fetch.
     */
    private ServiceListController serviceListController = new ServiceListController(this);
    /**
     * Replaced rather than changed on each fetch, and empty until the first response.
     */
    private List<Service> serviceList = Collections.emptyList();
    private Service clickedService;
    private ServiceCategory serviceCategory;

    private void updateModels() {
        // A response can arrive after the fragment is detached. Building the header calls
        // getString, which needs an attached fragment, so the update is skipped in that case.
        if (!isAdded() || getActivity() == null) return;

        serviceListController.setHeader(buildHeaderModel());
        serviceListController.setServices(serviceList);
        // The header and the list must both be set before the build request, because buildModels
        // reads pageHeaderModel.
        serviceListController.requestModelBuild();

    }

    private void fetchServices(String hotelId) {
        // The spinner is turned on before the request and turned off in both callbacks.
        showRefreshing(true);
        RemoteDataManager.getInstance().getServices(hotelId).enqueue(new Callback<List<Service>>() {
            @Override
            public void onFailure(Call<List<Service>> call, Throwable t) {
                showRefreshing(false);
                t.printStackTrace();
            }

            @Override
            public void onResponse(Call<List<Service>> call, Response<List<Service>> response) {
                showRefreshing(false);
                // A non-2xx status only stops the spinner: the shown list stays as it is and the
                // listener is not called.
                if (response.isSuccessful()) {
                    // The body is saved as received, and then the same body is filtered and sorted
                    // for display.
                    LocalDataManager.saveServiceList(response.body());
                    onServicesFetched(response.body());
                    if (onFetchServiceListListener != null) onFetchServiceListListener.onServiceListFetched();
                }
            }
        });
    }

    private void initServiceCategory() {
        // When there are no arguments or no wrapped category, for example a fragment built without
        // newInstance, it falls back to HOTEL_SERVICE.
        if (getArguments() == null || getArguments().getParcelable(ARG_SERVICE_CATEGORY) == null) {
            serviceCategory = ServiceCategory.HOTEL_SERVICE;
        } else {
            serviceCategory = Parcels.unwrap(getArguments().getParcelable(ARG_SERVICE_CATEGORY));
        }

    }

    /**
     * Parcels.wrap turns the enum into a Parcelable so it can go into the Bundle.
     */
    public static ServiceListFragment newInstance(ServiceCategory serviceCategory) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_SERVICE_CATEGORY, Parcels.wrap(serviceCategory));
        ServiceListFragment fragment = new ServiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onServicesFetched(List<Service> services) {
        // Remove services which shouldn't be shown
        if (services != null && services.size() > 0) {
            // Removing through the iterator avoids a ConcurrentModificationException while the
            // list is walked; the list must support remove.
            Iterator<Service> iterator = services.iterator();

            while (iterator.hasNext()) {
                Service service = iterator.next();
                // A blank category becomes HOTEL_SERVICE. For example, a service with an empty
                // category in a CITYGUIDE_SERVICE fragment no longer matches the category and is
                // removed below.
                if (TextUtils.isEmpty(service.category))
                    service.category = ServiceCategory.HOTEL_SERVICE.name();
                // A service is kept only if isVisible is not the string "false" and its category
                // equals this fragment's category name exactly, case included.
                if (service.isVisible.equals("false") || !service.category.equals(serviceCategory.name()))
                    iterator.remove();
            }
        }

        // A successful response with no body is treated as an empty list.
        if (services == null) services = new ArrayList<>();
        // Sorts ascending by order. Collections.sort is stable, so services with equal order keep
        // their response order; for example, orders 3, 1, 2 become 1, 2, 3.
        Collections.sort(services, (s1, s2) -> compareServices(s1, s2));
        serviceList = services;
        updateModels();
    }


    private void setupRecyclerView() {
        // A span count of 2 is set on both the layout manager and the controller, and the
        // controller's lookup is installed. Rows with a span override of 2 then fill a whole row,
        // while service cells take one column each.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        serviceListController.setSpanCount(2);
        layoutManager.setSpanSizeLookup(serviceListController.getSpanSizeLookup());
        int dividerDimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.card_insets);
        // Uses the same redeem code check as the controller's alternative header, and drops the
        // gaps between cells for it.
        if (LocalDataManager.getRedeemCode().equals("572572")) {
            dividerDimensionPixelSize = 0;
        }
        GridDividerDecoration divider = new GridDividerDecoration(serviceListRecyclerView.getContext(), dividerDimensionPixelSize);
        serviceListRecyclerView.addItemDecoration(divider);
        serviceListRecyclerView.setLayoutManager(layoutManager);
        serviceListRecyclerView.setAdapter(serviceListController.getAdapter());
    }

    private void showRefreshing(boolean show) {
        // Turns the spinner on only when show is true and it is not already running; every other
        // call clears it.
        if (!swipeRefreshLayout.isRefreshing() && show) swipeRefreshLayout.setRefreshing(true);
        else swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * The dialog is shown on the activity's fragment manager with an empty tag; requireActivity
     * throws if the fragment is not attached.
     */
    private void showDeloreanDialog(String title, String description, String primaryButtonText, String secondaryButtonText,
                                    DeloreanDialogFragment.OrientationType orientationType, boolean isAccomodationDialog) {
        Delorean delorean = new Delorean(title, description, primaryButtonText, secondaryButtonText,
                orientationType, isAccomodationDialog);
        DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
        FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
        deloreanDialogFragment.show(fragmentManager, "");
    }

    public PageHeaderModel buildHeaderModel() {
        // The title and subtitle come from the dashboard entry for the module that matches the
        // category: city_guide for CITYGUIDE_SERVICE, services otherwise. Each falls back to a
        // string resource when it is missing or empty.
        String title = "";
        String subTitle = "";
        Dashboard serviceDashboard = HotelHelper.findDashboardByModule(serviceCategory.equals(ServiceCategory.CITYGUIDE_SERVICE) ? ModuleType.city_guide : ModuleType.services);
        if (serviceDashboard != null) {
            title = serviceDashboard.title;
            subTitle = serviceDashboard.subTitle;
        }
        if (TextUtils.isEmpty(title))
            title = getString(R.string.label_how_can_we_help_you_uppercase);
        if (TextUtils.isEmpty(subTitle))
            subTitle = getString(R.string.label_we_are_always_ready);
        // The icon follows the same category rule as the dashboard lookup.
        int icon = serviceCategory.equals(ServiceCategory.CITYGUIDE_SERVICE) ? R.drawable.ic_city_guide : R.drawable.ic_service;

        return new PageHeaderModel(title, subTitle, icon);
    }

    @Override
    public void onServiceClicked(Service service) {
        // A stay whose status is set but is neither hotel_guest nor awaiting_approval blocks every
        // service with a warning dialog.
        Booking booking = LocalDataManager.getSelectedStay();
        if (booking != null && booking.status != null && !booking.status.equals(BookingStatus.hotel_guest.name()) && !booking.status.equals(BookingStatus.awaiting_approval.name())) {
            showDeloreanDialog(this.getString(R.string.label_warning_uppercase), getString(R.string.message_not_use_service_pending_reservation), getString(R.string.label_ok), null, DeloreanDialogFragment.OrientationType.HORIZONTAL, true);
            return;
        }

        // A stay with no status sends the user to enter accommodation details. With no selected
        // stay at all, neither check applies and the click goes on.
        if (booking != null && booking.status == null) {
            String message = getString(R.string.message_provide_your_accommondation_detail);
            Navigator.openAlertBooking(getActivity(), message);
            return;
        }

        // If the location check fails, nothing further happens here; the opening-hours check runs
        // only after it passes.
        if (ControlUtils.canUseServiceWithLocation(getContext(), service.type, service.id, service.isLocationBased)) {
            if (DateUtil.isWithinTimeRange(service.openingHour, service.closingHour)) {
                // The type string is matched against ServiceModuleType names in order, and the
                // first match wins. Otherwise, a service with an option opens the dynamic screen
                // and anything else opens the detail screen.
                if (service.type.equals(ServiceModuleType.WEB_VIEW.name())) {
                    // WEB_VIEW and LINK take their address from the first custom field's value;
                    // when it is missing or empty, the click does nothing.
                    if (service.customFields != null && service.customFields.size() > 0 && service.customFields.get(0) != null && !TextUtils.isEmpty(service.customFields.get(0).value))
                        Navigator.openWebView(getActivity(), service.customFields.get(0).value);

                } else if (service.type.equals(ServiceModuleType.LINK.name())) {
                    if (service.customFields != null && service.customFields.size() > 0 && service.customFields.get(0) != null && !TextUtils.isEmpty(service.customFields.get(0).value))
                        Navigator.openUrl(getActivity(), service.customFields.get(0).value);
                } else if (service.type.equals(ServiceModuleType.FAST_CHECK_IN.name())) {
                    // Continues only when requireSignIn returns true. The presence of a template
                    // picks which of the two people-count screens opens.
                    if (ControlUtils.requireSignIn(getActivity())) {
                        if (service.template != null) Navigator.openPeopleCountV2(getActivity());
                        else Navigator.openPeopleCount(getActivity());
                    }
                } else if (service.type.equals(ServiceModuleType.LIFE_CO_TERAPHY_SERVICE.name())) {
                    Navigator.openTheraphy(getActivity(), null);
                } else if (service.type.equals(ServiceModuleType.FORM_REQUEST.name())) {
                    Navigator.openGenericService(getActivity(), service);
                } else if (service.option != null) {
                    Navigator.openDynamicService(getActivity(), service);
                } else Navigator.openServiceDetail(getActivity(), service);

            } else {
                // The message format receives the opening hour and then the closing hour.
                final String timeWarning = String.format(getString(R.string.message_service_will_active_at), service.openingHour, service.closingHour);
                showDeloreanDialog(this.getString(R.string.label_warning_uppercase), timeWarning, getString(R.string.label_ok), null, DeloreanDialogFragment.OrientationType.HORIZONTAL, true);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The category must be resolved before setup and loading, because both the filter and the
        // header compare against it. The adapter is attached before the first fetch.
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorSecondary());
        initServiceCategory();
        setupRecyclerView();
        // Paired with the unregister in onDestroyView, so events arrive only while the views
        // exist.
        EventBus.getDefault().register(this);
        loadServices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertEvent(OnAlertEvent event) {
        // Re-runs the stored click only when attached and while the MainActivity pager is on its
        // second page, index 1.
        if (getActivity() != null && isAdded() && clickedService != null && ((MainActivity) getActivity()).noSwipePager.getCurrentItem() == 1) {
            onServiceClicked(clickedService);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reports the screen name only when the fragment becomes visible while attached.
        if (getActivity() == null || !isVisibleToUser) return;
        ((MainActivity) getActivity()).setScreenName(ScreenNames.SERVICE_LIST_SCREEN.name());
    }

    @Override
    public void onCallClicked() {
        // Uses the first phone number of the selected hotel's contact.
        if (getActivity() == null || !isAdded()) return;
        ((BaseActivity) getActivity()).showCallPermissionDialog(LocalDataManager.getSelectedHotel().contact.phoneNumbers.get(0));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_service_list;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always fetches again from the server, using the current hotel id.
        loadServices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshServiceListEvent(OnRefreshServiceListEvent event) {
        updateModels();
    }


    private static int compareServices(Service lhs, Service rhs) {

        // Compares order values ascending; for example, orders 5 and 2 give a positive result, so
        // the service with order 2 comes first.
        return Integer.valueOf(lhs.order).compareTo(Integer.valueOf(rhs.order));
    }

    private void loadServices() {
        // The hotel id is read at call time, so a refresh follows a change of hotel.
        fetchServices(HotelHelper.getHotelId());
    }

    public void setOnFetchServiceListListener(OnFetchServiceListListener onFetchServiceListListener){
        this.onFetchServiceListListener = onFetchServiceListListener;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface OnFetchServiceListListener{
         void onServiceListFetched();
    }
}

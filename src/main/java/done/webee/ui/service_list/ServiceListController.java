/*
 * Builds the Epoxy rows for the service grid from a header model and a service list that the
 * fragment pushes in through setHeader and setServices before it requests a build. Each build
 * emits a full-width header, a call-us empty state only when the list is empty, and one cell per
 * service. Each cell carries the selected stay and the sign-in state read at build time, and its
 * clicks go back through AdapterCallbacks. setHeader must be called before the first build,
 * because buildModels dereferences pageHeaderModel.
 */
package done.webee.ui.service_list;

import com.airbnb.epoxy.EpoxyController;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Service;
import done.webee.ui.empty_state.EmptyStateActionType;
import done.webee.ui.page_header.PageHeaderModel;
import done.webee.util.ControlUtils;

import java.util.Collections;
import java.util.List;

public class ServiceListController extends EpoxyController {
    private final AdapterCallbacks callbacks;
    private PageHeaderModel pageHeaderModel;

    /**
     * Starts empty, so a build before the first setServices shows only the header and the empty
     * state.
     */
    private List<Service> serviceList = Collections.emptyList();


    ServiceListController(AdapterCallbacks callbacks) {
        this.callbacks = callbacks;
    }


    @Override
    protected void buildModels() {
        // Read once per build, so every cell in a pass sees the same stay and sign-in state.
        Booking selectedStay = LocalDataManager.getSelectedStay();
        boolean isUserSignIn = ControlUtils.isUserSignedIn();
        // This redeem code uses the alternative header layout
        if (LocalDataManager.getRedeemCode().equals("572572"))
            new EpoxyPageHeaderModelOlso_()
                    .setId(IDs.HEADER)
                    .setTitle(pageHeaderModel.title)
                    .setSubTitle(pageHeaderModel.subTitle)
                    .setIcon(pageHeaderModel.icon)
                    .setSpanSizeOverride((totalSpanCount, position, itemCount) -> 2)
                    .addTo(this);
        else {
            // The default header also passes a background icon and uses a string id. A span
            // override of 2 makes it fill both columns of the two-column grid.
            new EpoxyPageHeaderModel_()
                    .setStringId(IDs.HEADER)
                    .setTitle(pageHeaderModel.title)
                    .setSubTitle(pageHeaderModel.subTitle)
                    .setIcon(pageHeaderModel.icon)
                    .setBackgroundIcon(pageHeaderModel.backgroundIcon)
                    .setSpanSizeOverride((totalSpanCount, position, itemCount) -> 2)
                    .addTo(this);
        }
        // addIf adds the row only when the list is empty. The fixed id lets Epoxy's diffing treat
        // it as the same row from one build to the next.
        new EpoxyEmptyStateModel_()
                .setId(IDs.EMPTY_STATE)
                .setActionTitle(WeBeeApp.getInstance().getString(R.string.label_call_us_uppercase))
                .setActionType(EmptyStateActionType.CALL_SPA)
                .setClickListener(v -> callbacks.onCallClicked())
                .setSpanSizeOverride((totalSpanCount, position, itemCount) -> 2)
                .addIf(serviceList.size() == 0, this);
        // Cells use the service id as a stable string id and keep the default span of one column,
        // so two sit in each row. position is the index in the list as given.
        for (int i = 0; i < serviceList.size(); i++) {
            final Service service = serviceList.get(i);
            new EpoxyServiceModel_()
                    .setStringId(service.id)
                    .setPosition(i)
                    .setIcon(service.icon)
                    .setName(service.name)
                    .setSelectedStay(selectedStay)
                    .setIsUserLogin(isUserSignIn)
                    .setIsAccommodationNotRequired(service.isAccommodationNotRequired)
                    .setClickListener(v -> callbacks.onServiceClicked(service))
                    .addTo(this);
        }

    }

    /**
     * Neither setter triggers a rebuild; the caller must call requestModelBuild afterwards.
     */
    void setHeader(PageHeaderModel pageHeaderModel) {
        this.pageHeaderModel = pageHeaderModel;
    }

    void setServices(List<Service> serviceList) {
        this.serviceList = serviceList;
    }


    public interface AdapterCallbacks {
        void onServiceClicked(Service service);

        void onCallClicked();
    }

    /**
     * Fixed ids for the two rows that do not come from services.
     */
    private static class IDs {
        static final String HEADER = "Page_Header";
        static final String EMPTY_STATE = "Empty_State";
    }
}

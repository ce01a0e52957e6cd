/*
 * Shows the hotel's offers as a pull-to-refresh list. When the activity is created it builds a
 * presenter, registers for user-state events, installs section headers and requests offers. The
 * presenter answers through showOffers, which rebuilds the list from scratch. The list holds a
 * header cell, then either the active offers sorted by numeric order, with a section header
 * wherever the offer type changes, or an empty-state cell. Tapping an offer checks login and
 * accommodation rules before opening its detail or showing a warning. While
 * MainActivity.showOnlyOneTime is set, an active highlighted offer may also be promoted once in a
 * popup.
 */
package done.webee.ui.offer_list;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleRecyclerView;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.Utils;

import done.webee.R;
import done.webee.base.BaseFragment;
import done.webee.constant.ScreenNames;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.data.model.Dashboard;
import done.webee.data.model.Module;
import done.webee.data.model.Offer;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.dashboard.ModuleType;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.empty_state.ActionableEmptyStateCell;
import done.webee.ui.empty_state.ActionableEmptyStateModel;
import done.webee.ui.empty_state.EmptyStateActionType;
import done.webee.ui.image_header.ImageHeaderCell;
import done.webee.ui.image_header.ImageHeaderModel;
import done.webee.ui.image_header.OlsoImageHeaderCell;
import done.webee.ui.main.MainActivity;
import done.webee.ui.promotion.PromotionData;
import done.webee.ui.promotion.PromotionDialog;
import done.webee.ui.stay_list.BookingStatus;
import done.webee.util.ControlUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import com.jaychang.srv.decoration.SimpleSectionHeaderProvider;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;

public class OfferListFragment extends BaseFragment implements OfferListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recyclerview_offers)
    SimpleRecyclerView offersRecyclerView;
    @BindView(R.id.swiperefresh_offer_list)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created by initPresenter in onActivityCreated. Every loadOffers call, whether from the first
     * load, a refresh or a user-state event, needs it set.
     */
    private OfferListPresenter presenter;

    /**
     * Uses an empty arguments bundle, because the screen takes no parameters.
     */
    public static OfferListFragment newInstance() {
        Bundle b = new Bundle();
        OfferListFragment f = new OfferListFragment();
        f.setArguments(b);
        return f;
    }

    /**
     * Show empty state view with custom title, action title and action button.
     */
    private void showEmptyState(String title, String actionTitle, EmptyStateActionType actionType) {
        // Title, action title and action type may be null. displayOffers passes null for both
        // action values.
        ActionableEmptyStateModel model = new ActionableEmptyStateModel();
        model.title = title;
        model.actionTitle = actionTitle;
        model.actionType = actionType;

        ActionableEmptyStateCell cell = new ActionableEmptyStateCell(
                model
        );

        // Added after the header cell, since displayOffers always adds the header first.
        offersRecyclerView.addCell(cell);
    }

    /**
     * Display header section for offers.
     */
    private void showHeaderSection() {
        String title = "";
        String subtitle = "";
        String image = "";
        String filterColor = "";

        // Header text and image come from the dashboard entry for the offers module when one
        // exists. Each empty value then falls back separately. For example, a dashboard with a
        // title but an empty subtitle gives the server title plus the local subtitle string.
        Dashboard dashboard = HotelHelper.findDashboardByModule(ModuleType.offers);
        if (dashboard != null) {
            title = dashboard.title;
            subtitle = dashboard.subTitle;
            image = dashboard.background;
            filterColor = dashboard.filterColor;
        }

        // Set default header title and subtitle.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.label_deals_uppercase);
        }
        if (TextUtils.isEmpty(subtitle)) {
            subtitle = getString(R.string.label_deals_subtitle);
        }

        ImageHeaderModel model;
        // A non-empty image from the dashboard wins. Otherwise the bundled offer header photo is
        // used with the same title, subtitle and filter color.
        if (!TextUtils.isEmpty(image)) {
            // From server config.
            model = new ImageHeaderModel(title, subtitle, image, filterColor);
        } else {
            // From local drawable.
            Drawable drawable;
            drawable = getResources().getDrawable(R.drawable.photo_offer_header);
            model = new ImageHeaderModel(title, subtitle, drawable, filterColor);
        }

        SimpleCell cell;
        // One specific stored redeem code selects the alternative header cell, and any other code
        // gets the standard one. equals is called on the stored code, so it must not be null.
        if(LocalDataManager.getRedeemCode().equals("572572")){
            cell = new OlsoImageHeaderCell(model);
        }else {
            cell = new ImageHeaderCell(model);
        }


        offersRecyclerView.addCell(cell);
    }

    /**
     * Show highlighted offer with popup promotion for only one time.
     */
    private void showHighlightedOfferPromotion(List<Offer> offers) {
        // Check whether to show promotion dialog only one time when enter offer screen.
        if (!MainActivity.showOnlyOneTime) {
            return;
        }
        // The flag is cleared before scanning, so the check runs at most once while the flag stays
        // false, even if no dialog ends up shown.
        MainActivity.showOnlyOneTime = false;

        // Show promotion for highlighted offer first (if available).
        Offer highlightedOffer = null;
        boolean isShown = false;
        // Each highlighted offer overwrites highlightedOffer, so the last highlighted offer in the
        // list is the candidate. isShown turns true if any highlighted offer's service has already
        // been used. Example: A is highlighted and its service id is in the used list, then B is
        // highlighted. The candidate is B, isShown is true, and no popup appears.
        for (Offer offer : offers) {
            if (offer.type.equals(OfferType.HIGHLIGHTED_OFFER.name())) {
                highlightedOffer = offer;

                // Check whether offer's service has been shown before or not.
                if (!isShown && offer.actionButton != null) {
                    Module offerModule = offer.actionButton.module;
                    if (offerModule != null
                            && offerModule.type == ModuleType.service_detail) {
                        // The module's parameters string is treated as the service id and compared
                        // against the locally stored list of used one-time request ids.
                        String offerServiceId = offerModule.parameters;

                        // Check the service has been shown or not.
                        if (!TextUtils.isEmpty(offerServiceId)) {
                            for (String oneTimeRequestId : LocalDataManager.getUsedOneTimeRequestIdList()) {
                                if (oneTimeRequestId.equals(offerServiceId)) {
                                    isShown = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }


        // Boolean.parseBoolean accepts "true" in any case, so the popup needs isActive to read
        // that way. An empty or other value suppresses it.
        if (highlightedOffer != null
                && !isShown
                && !TextUtils.isEmpty(highlightedOffer.isActive)
                && Boolean.parseBoolean(highlightedOffer.isActive)) {

            showPromotionDialog(highlightedOffer);
        }
    }

    /**
     * Compare offers by order.
     * @param firstOffer First offer to compare.
     * @param secondOffer Second offer to compare.
     * @return -1 if first order is lower than second order. 0 if the orders are equal. 1 if first order is higher than second order.
     */
    private static int compareByOrder(Offer firstOffer, Offer secondOffer) {
        // Both order strings must be decimal integers. Integer.parseInt throws
        // NumberFormatException otherwise, and that aborts the whole sort.
        int firstOrder = Integer.parseInt(firstOffer.order);
        int secondOrder = Integer.parseInt(secondOffer.order);

        // Equal orders return 0, so the comparison is symmetric.
        if (firstOrder == secondOrder) {
            return 0;
        }
        // Reached only when the orders differ, so this acts as a strict greater-than. For example,
        // 3 against 1 gives 1 and 1 against 3 gives -1, which sorts ascending.
        if (firstOrder >= secondOrder) {
            return 1;
        }

        return -1;
    }

    /**
     * Setup offer section header.
     */
    private void setupSectionHeader() {
        // Placement of section headers is decided by isSameSection on neighbouring offers. A fresh
        // header view is inflated each time one is requested.
        SimpleSectionHeaderProvider sectionHeader = new SimpleSectionHeaderProvider<Offer>() {
            @Override
            public View getSectionHeaderView(Offer offer, int position) {
                // Show section header if the offer type is changed.
                View view = LayoutInflater.from(getActivity()).inflate(
                        R.layout.layout_offers_section_header,
                        null,
                        false
                );

                TextView titleTextView = (TextView) view.findViewById(R.id.textview_offer_section_title);

                titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

                // Show header text type based on offer type.
                String type = offer.type;
                // The type string must equal an OfferType constant name exactly. Any other type
                // gets a header with empty text.
                if (type.equals(OfferType.HOTEL_DEAL.name())) {
                    titleTextView.setText(getString(R.string.label_deals_uppercase));
                } else if (type.equals(OfferType.EXCLUSIVE.name())) {
                    titleTextView.setText(getString(R.string.label_exclusive_for_you_uppercase));
                } else if (type.equals(OfferType.LOYALTY.name())) {
                    titleTextView.setText(getString(R.string.label_loyalty_uppercase));
                } else if (type.equals(OfferType.HIGHLIGHTED_OFFER.name())) {
                    titleTextView.setText(getString(R.string.label_highlighted_offer_uppercase));
                } else {
                    titleTextView.setText("");
                }

                return view;
            }

            @Override
            public boolean isSameSection(Offer offer1, Offer offer2) {
                // An offer with an empty type is never in the same section as its neighbour.
                if (TextUtils.isEmpty(offer1.type) || TextUtils.isEmpty(offer2.type)) {
                    return false;
                }

                // Check whether section header needs to change or not?
                return offer1.type.equals(offer2.type);
            }

            @Override
            public int getSectionHeaderMarginTop(Offer model, int position) {
                if (position == 0) {
                    // No margin top for first header.
                    return 0;
                } else {
                    // Add margin top.
                    return Utils.dpToPx(getContext(), 16);
                }
            }
        };

        offersRecyclerView.setSectionHeader(sectionHeader);
    }

    /**
     * Show information about the offer as popup.
     * @param offer Offer model.
     */
    private void showPromotionDialog(Offer offer) {
        // The popup gets the offer id as its parameter and the fixed direction "offers". isActive
        // is set to true because only active offers reach this method.
        PromotionData data = new PromotionData();

        data.image = offer.photo;
        data.title = offer.title;
        data.subtitle = offer.subtitle;
        data.parameters = offer.id;
        data.direction = "offers";
        data.isActive = true;

        // getFragmentManager returns null when the fragment is not attached, and then the popup is
        // skipped.
        if (getFragmentManager() != null) {
            PromotionDialog newFragment = PromotionDialog.newInstance(data);
            newFragment.show(getFragmentManager(), "");
        }
    }

    /**
     * Show delorean dialog box.
     * @param title title
     * @param subtitle subtitle
     * @param primaryLabel primary label
     * @param secondaryLabel secondary label
     * @param orientationType orientation type
     * @param dismissable dismissable
     */
    private  void showDeloreanDialog(String title,
                                     String subtitle,
                                     String primaryLabel,
                                     String secondaryLabel,
                                     DeloreanDialogFragment.OrientationType orientationType,
                                     boolean dismissable) {
        DeloreanDialogFragment deloreanDialog = DeloreanDialogFragment.newInstance(new Delorean(title,
                subtitle,
                primaryLabel,
                secondaryLabel,
                orientationType,
                dismissable));
        // requireActivity throws IllegalStateException when the fragment has no activity.
        deloreanDialog.show(requireActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void showOffers(List<Offer> offers) {
        //check if fragment is added
        if(isAdded()) {
            // A response that arrives after the fragment is detached is dropped. The display code
            // needs getString and getActivity, which require an attached fragment.
            displayOffers(offers);
            // The promotion check runs after the list is built and uses the same list, which is
            // now sorted.
            showHighlightedOfferPromotion(offers);
        }
    }

    public void displayOffers(List<Offer> offers) {
        // Every call starts from an empty list, so the header is always the first cell.
        offersRecyclerView.removeAllCells();
        showHeaderSection();

        if (offers != null && !offers.isEmpty()) {
            // Sorts the caller's list in place by ascending order. Collections.sort is stable, so
            // equal orders keep their response order. Headers appear wherever the type changes
            // between neighbours, so offers of one type share a single header only if their orders
            // are contiguous.
            Collections.sort(offers, (firstOffer, secondOffer) -> OfferListFragment.compareByOrder(firstOffer, secondOffer));

            for (Offer offer : offers) {
                // Inactive offers are skipped. A non-empty list whose offers are all inactive
                // shows only the header, not the empty state.
                if (!TextUtils.isEmpty(offer.isActive)
                        && Boolean.parseBoolean(offer.isActive)) {
                    OfferCell cell = new OfferCell(offer);
                    offersRecyclerView.addCells(cell);

                    cell.setOfferClickListener(new OfferCell.OfferClickListener() {
                        @Override
                        public void onOfferClick(Offer model) {
                            // Both flags go through parseBoolean, so null or any value other than
                            // "true" in any case means not required.
                            boolean isLoginRequired = Boolean.parseBoolean(model.isLoginRequired);
                            boolean isAccommodationRequired = Boolean.parseBoolean(
                                    model.isAccommodationRequired);


                            Booking booking = LocalDataManager.getSelectedStay();
                            boolean isLoggedIn = UserDataManager.getInstance().isLoggedIn();

                            // Decision order: first, a login-required offer with no session gets
                            // the sign-in alert. Next, an accommodation-required offer needs a
                            // login and a selected stay whose status is hotel_guest or
                            // awaiting_approval before its detail opens. Any other offer opens
                            // directly.
                            if (isLoginRequired
                                    && !isLoggedIn) {
                                Navigator.openAlertSignIn(getContext(), getContext().getString(R.string.label_you_need_to_sign_in_use_this_service));
                            } else if (isAccommodationRequired) {
                                if (isLoggedIn) {
                                    if (booking == null) {
                                        // With no selected stay, one specific stored redeem code
                                        // gets the warning dialog, and every other code gets the
                                        // booking alert.
                                        if(LocalDataManager.getRedeemCode().equals("419442")){
                                            showDeloreanDialog(getString(R.string.label_warning_uppercase),
                                                    getString(R.string.label_add_accommodation_card_empty_state_title),
                                                    getString(R.string.label_ok),
                                                    null,
                                                    DeloreanDialogFragment.OrientationType.HORIZONTAL,
                                                    true);

                                        }else {
                                            Navigator.openAlertBooking(getContext(), getContext().getString(R.string.message_provide_your_accommondation_detail));
                                        }
                                    } else {
                                        // booking.status must not be null here, since equals is
                                        // called on it.
                                        if (booking.status.equals(BookingStatus.hotel_guest.name())
                                                || booking.status.equals(BookingStatus.awaiting_approval.name())) {

                                            Navigator.openOfferDetail(getContext(), model);
                                        } else {
                                            // A stay with any other status, for example one still
                                            // pending, gets a dismissable one-button warning
                                            // instead of the detail.
                                            showDeloreanDialog(getString(R.string.label_warning_uppercase),
                                                    getString(R.string.message_not_use_service_pending_reservation),
                                                    getString(R.string.label_ok),
                                                    null,
                                                    DeloreanDialogFragment.OrientationType.HORIZONTAL,
                                                    true);
                                        }
                                    }
                                } else {
                                    Navigator.openAlertSignIn(getContext(), getContext().getString(R.string.label_you_need_to_sign_in_use_this_service));
                                }
                            } else {
                                Navigator.openOfferDetail(getContext(), model);
                            }
                        }

                    });
                }
            }
        } else {
            showEmptyState(getString(R.string.label_offer_list_empty_state), null, null);
        }
    }

    /**
     * Builds the presenter on the shared remote data manager and attaches this fragment as its
     * view.
     */
    public void initPresenter() {
        presenter = new OfferListPresenter(
                RemoteDataManager.getInstance()
        );
        presenter.attachView(this);
    }

    /**
     * Load all offers.
     */
    public void loadOffers() {
        // A signed-in user's request also sends the login token and the selected stay's status and
        // stage, which are null without a stay. An anonymous request sends only the hotel id.
        if (ControlUtils.isUserSignedIn()) {
            Booking booking= LocalDataManager.getSelectedStay();
            String bookingStatus = null;
            String bookingStage = null;

            if (booking != null) {
                bookingStatus = booking.status;
                bookingStage = booking.stage;
            }

            presenter.loadOffers(HotelHelper.getHotelId(), UserDataManager.getLoginToken(), bookingStatus, bookingStage);
        } else {
            presenter.loadOffers(HotelHelper.getHotelId(), null, null, null);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initPresenter();
        // Registration comes after initPresenter because a sticky OnUserStateChangeEvent is
        // delivered as soon as the fragment registers. That event calls loadOffers, which needs
        // the presenter.
        EventBus.getDefault().register(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorSecondary());

        // The section header provider is set before the first load, so the first list already gets
        // headers.
        setupSectionHeader();

        // This first load may overlap with one started by a sticky event during registration. Each
        // response rebuilds the whole list.
        loadOffers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters in onDestroy to pair with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // setUserVisibleHint can be called before the fragment is attached, so a null activity
        // ends the method early. The cast below requires the host to be MainActivity.
        if (getActivity() == null) return;

        if (isVisibleToUser) {
            ((MainActivity)getActivity()).setScreenName(ScreenNames.OFFER_LIST_SCREEN.name());
        }
    }

    @Override
    public void showRefreshing(boolean isRefreshing) {
        // The spinner turns on only when it is requested and not already spinning. Every other
        // case turns it off. Example: while a swipe is spinning, a call with true turns the
        // spinner off.
        boolean isSwipeRefreshing = swipeRefreshLayout.isRefreshing();

        if (isSwipeRefreshing == false && isRefreshing) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_offer_list;
    }

    @Override
    public void onRefresh() {
        // A pull to refresh reloads through the same path as the first load.
        loadOffers();
    }

    /**
     * Sticky delivery hands over the last posted event on registration as well. MAIN_ORDERED runs
     * the handler on the main thread in posting order, and each change reloads offers for the new
     * user state.
     */
    @org.greenrobot.eventbus.Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN_ORDERED
    )
    public void onUserStateChange(OnUserStateChangeEvent event) {
        loadOffers();
    }
}

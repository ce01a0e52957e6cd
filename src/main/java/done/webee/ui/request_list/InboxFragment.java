/*
 * Shows the signed-in guest's requests as an inbox list, with a page header and an empty state
 * when there is nothing to show. Loading starts in onActivityCreated and reruns on
 * swipe-to-refresh and on three EventBus events. loadRequests either fetches from
 * RemoteDataManager or, when signed out, passes null to showRequests. showRequests rebuilds every
 * cell and updates the host activity's badges. The fetched list is persisted through
 * LocalDataManager and read back before display, and its one-time-request service ids are cached
 * there too. Alongside this, the two translate-button labels are sent for translation into the
 * device language, and the resulting map is handed to the detail screen when an item is tapped.
 */
package done.webee.ui.request_list;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.base.BaseFragment;
import done.webee.constant.ScreenNames;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Request;
import done.webee.data.model.TranslationSource;
import done.webee.data.model.TranslationTarget;
import done.webee.event.OnRefreshRequestListEvent;
import done.webee.event.OnRequestSuccessEvent;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.alacarte.ReservationStatus;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.empty_state.ActionableEmptyStateCell;
import done.webee.ui.empty_state.ActionableEmptyStateModel;
import done.webee.ui.empty_state.EmptyStateActionType;
import done.webee.ui.main.MainActivity;
import done.webee.ui.page_header.OlsoPageHeaderCell;
import done.webee.ui.page_header.PageHeaderCell;
import done.webee.ui.page_header.PageHeaderModel;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.ControlUtils;
import done.webee.util.DeviceUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own SwipeRefreshLayout listener, so a pull gesture calls onRefresh directly.
 */
public class InboxFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swiperefresh_request_list)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview_inbox)
    SimpleRecyclerView inboxRecyclerView;
    /**
     * Keys of the label map passed to the request detail screen in openRequest.
     */
    public static final String KEY_BACK_TO_ORIGINAL = "BACK_TO_ORIGINAL";
    public static final String KEY_TRANSLATE = "TRANSLATE";
    public static final String BACK_TO_ORIGINAL_TEXT = "Show original speech";
    /**
     * Ids sent with the texts in buildTranslationSource; fetchTranslations maps a reply with id
     * "0" to KEY_BACK_TO_ORIGINAL and one with id "1" to KEY_TRANSLATE.
     */
    public static final String BACK_TO_ORIGINAL_TEXT_ID = "0";
    public static final String TRANSLATE_TEXT = "Translate this speech into";
    public static final String TRANSLATE_TEXT_ID = "1";
    /**
     * Label map given to the detail screen. When it is null or empty, English defaults are built
     * on demand; a successful translation reply replaces it.
     */
    private HashMap<String, String> translateButtonTextMap;

    public static InboxFragment newInstance() {
        Bundle args = new Bundle();
        InboxFragment fragment = new InboxFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(LocalDataManager.getGenericColorSecondary());
        // Registering delivers any sticky event already posted for the three subscribed types at
        // once, and each calls onRefresh, so requests may load more than once here.
        EventBus.getDefault().register(this);
        loadRequests();

        // Runs independently of the request fetch; until it replies, getTranslateButtonTextMap
        // falls back to English labels.
        fetchTranslations(buildTranslationSource());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in onActivityCreated, so events stop arriving once the view is
        // gone and the next onActivityCreated can register again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getActivity is null before attach. The cast requires the host to be MainActivity.
        if (getActivity() != null && isVisibleToUser) {
            ((MainActivity) getActivity()).setScreenName(ScreenNames.INBOX_SCREEN.name());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_inbox;
    }

    @Override
    public void onRefresh() {
        loadRequests();
    }

    /**
     * Sticky delivery means a success posted while this view did not exist still triggers a reload
     * once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRequestSuccessEvent(OnRequestSuccessEvent event) {
        onRefresh();
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread even when posted from it, so the reload runs
     * after the poster's current work finishes.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
    public void onUserStateChangeEvent(OnUserStateChangeEvent event) {
        onRefresh();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onRefreshRequestListEvent(OnRefreshRequestListEvent event) {
        onRefresh();
    }

    private void loadRequests() {
        // Skips calls that arrive from callbacks or events after the fragment has detached, when
        // getString and the activity cast would fail.
        if (getActivity() != null && isAdded()) {
            // A signed-in state with no stored user id is treated as signed out. Passing null
            // makes showRequests show the sign-in prompt rather than the empty inbox.
            if (ControlUtils.isUserSignedIn() && !TextUtils.isEmpty(LocalDataManager.getUserId())) {
                fetchRequests(LocalDataManager.getUserId(), HotelHelper.getHotelId());
            } else {
                showRequests(null);
            }
        }
    }

    private void fetchRequests(String userId, String hotelId) {
        // The spinner is turned on before the call and off in both callbacks. Retrofit on Android
        // runs these callbacks on the main thread, so they can touch views directly.
        swipeRefreshLayout.setRefreshing(true);
        RemoteDataManager.getInstance().getRequests(hotelId, userId).enqueue(new Callback<List<Request>>() {
            @Override
            public void onResponse(Call<List<Request>> call, Response<List<Request>> response) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    handleRequestsResponse(response.body());
                } else {
                    // A non-2xx reply shows the no-messages state, not the sign-in prompt, because
                    // an empty list rather than null is passed.
                    showNoRequests();
                }
            }

            @Override
            public void onFailure(Call<List<Request>> call, Throwable throwable) {
                throwable.printStackTrace();
                showNoRequests();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    private void handleRequestsResponse(List<Request> requestList) {
        // Persists first, then displays what LocalDataManager returns. The one-time ids are taken
        // from the response list itself, not from the list shown.
        LocalDataManager.saveRequestList(requestList);
        List<Request> savedRequests = LocalDataManager.getRequestList();
        showRequests(savedRequests);
        cacheOneTimeRequestIds(requestList);
    }

    private TranslationSource buildTranslationSource() {
        // Example: if getLanguageName returns "French", the label becomes "Translate this speech
        // into French"; the same string is the English fallback in getTranslateButtonTextMap.
        String translateButtonText = TRANSLATE_TEXT + " " + DeviceUtils.getLanguageName();
        List<String> textList = new ArrayList<>();
        // textList and idList are parallel. Index 0 pairs the original-speech label with id "0",
        // and index 1 pairs the translate label with id "1".
        textList.add(BACK_TO_ORIGINAL_TEXT);
        textList.add(translateButtonText);

        List<String> idList = new ArrayList<>();
        idList.add(BACK_TO_ORIGINAL_TEXT_ID);
        idList.add(TRANSLATE_TEXT_ID);

        TranslationSource translationSource = new TranslationSource();
        translationSource.textList = textList;
        translationSource.source = "en";
        translationSource.target = DeviceUtils.getLanguage();
        translationSource.idList = idList;
        return translationSource;
    }

    private void cacheOneTimeRequestIds(List<Request> requestList) {
        // Clears first so the stored ids reflect only this response; a null or empty list leaves
        // the store empty. Requests are not filtered by removal or hold status here.
        LocalDataManager.clearUsedOneTimeRequestIdList();

        if (requestList != null && requestList.size() > 0) {
            for (Request request : requestList) {
                if (request.service != null && !TextUtils.isEmpty(request.service.type) && request.service.type.equals(ServiceModuleType.ONE_TIME_REQUEST.name())) {
                    LocalDataManager.addUsedOneTimeRequestId(request.service.id);
                }
            }
        }
    }

    private void showRequests(List<Request> requestList) {
        if (isAdded() && getActivity() != null) {
            int unopenedCount = 0;
            if (requestList != null && requestList.size() > 0) {
                // Removes ON_HOLD reservations from the caller's list in place before anything is
                // counted or drawn, so they never appear or add to the badge.
                for (Iterator<Request> iterator = requestList.listIterator(); iterator.hasNext(); ) {
                    Request request = iterator.next();
                    if (!TextUtils.isEmpty(request.reservationStatus) && request.reservationStatus.equals(ReservationStatus.ON_HOLD.name())) {
                        iterator.remove();
                    }
                }
            }

            showRefreshing(false);
            // Each call rebuilds the list from scratch: header first, then either the empty state
            // or one cell per request.
            inboxRecyclerView.removeAllCells();
            addPageHeader();

            if (requestList != null) {
                // Checked after the ON_HOLD filter, so a list holding only on-hold requests shows
                // the no-messages state, while a list of only user-removed requests shows just the
                // header.
                if (requestList.size() == 0) {
                    addEmptyState(getString(R.string.message_dont_have_message), null, null);
                }

                for (final Request request : requestList) {
                    if (!request.isRemovedByUser) {
                        InboxCell inboxCell = new InboxCell(request);

                        inboxRecyclerView.addCell(inboxCell);
                        inboxCell.setOnCellClickListener(item -> openRequest(request, item));

                        // Anything other than the exact string "true", including null, counts as
                        // unopened. For example, the values "true", null and "false" give a count
                        // of 2.
                        if (request.notificationOpened == null || !request.notificationOpened.equals("true")) {
                            unopenedCount++;
                        }

                        // Each CHAT request overwrites the chat badge with 0 or 1, so the last
                        // CHAT request in list order decides it. With no CHAT request, the badge
                        // is left as it was.
                        if (request.service != null && request.service.type != null && request.service.type.equals(ServiceModuleType.CHAT.name())) {
                            int chatBadgeCount = 0;
                            if (request.notificationOpened == null || !request.notificationOpened.equals("true")) {
                                chatBadgeCount = 1;
                            }
                            ((MainActivity) getActivity()).setChatBadgeCount(chatBadgeCount);
                        }

                        // Only CLOSED or CANCELED requests get a long-click, which asks to remove
                        // the item from the inbox.
                        if (!TextUtils.isEmpty(request.status) && (request.status.equals(RequestStatus.CLOSED.name()) || request.status.equals(RequestStatus.CANCELED.name()))) {
                            inboxCell.setOnCellLongClickListener(item -> confirmRemoveRequest(item));
                        }
                    }
                }
            } else {
                addEmptyState(getString(R.string.message_sign_in_to_see_messages), getString(R.string.label_sign_in), EmptyStateActionType.NAVIGATE_SIGN_IN);
            }

            // Both branches pass the count, so zero unopened items clears the badge. When signed
            // out, the count stays 0.
            if (getActivity() != null && isAdded()) {
                if (unopenedCount != 0) {
                    ((MainActivity) getActivity()).setNotificationBadge(unopenedCount);
                } else {
                    ((MainActivity) getActivity()).setNotificationBadge(0);
                }
            }
        }
    }

    private void addEmptyState(String title, String actionTitle, EmptyStateActionType emptyStateActionType) {
        ActionableEmptyStateModel emptyStateModel = new ActionableEmptyStateModel();
        emptyStateModel.title = title;
        emptyStateModel.actionTitle = actionTitle;
        emptyStateModel.actionType = emptyStateActionType;
        ActionableEmptyStateCell emptyCell = new ActionableEmptyStateCell(emptyStateModel);
        inboxRecyclerView.addCell(emptyCell);
    }

    private void addPageHeader() {
        PageHeaderModel pageHeaderModel = new PageHeaderModel(getString(R.string.label_inbox_uppercase), getString(R.string.label_tap_each_item), R.drawable.ic_inbox_grey);
        SimpleCell pageHeaderCell;

        // This hotel code gets its own styled header
        if (LocalDataManager.getRedeemCode().equals("572572")) {
            pageHeaderCell = new OlsoPageHeaderCell(pageHeaderModel);
        } else {
            pageHeaderCell = new PageHeaderCell(pageHeaderModel);
        }
        inboxRecyclerView.addCell(pageHeaderCell);
    }

    private void showRefreshing(boolean isRefreshing) {
        // Called only with false in this class, which always stops the spinner. With true, it
        // starts the spinner only when it is not already spinning.
        if (!swipeRefreshLayout.isRefreshing() && isRefreshing) {
            swipeRefreshLayout.setRefreshing(true);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    private void confirmRemoveRequest(final Request request) {
        if (getFragmentManager() != null) {
            Delorean delorean = new Delorean();
            delorean.title = getString(R.string.app_name);
            delorean.description = getString(R.string.message_remove_item_from_inbox);
            delorean.orientationType = DeloreanDialogFragment.OrientationType.HORIZONTAL;
            delorean.positiveActionTitle = getString(R.string.label_yes);
            delorean.negativeActionTitle = getString(R.string.label_no);
            delorean.isCancelable = true;

            final DeloreanDialogFragment deloreanDialogFragment = DeloreanDialogFragment.newInstance(delorean);
            // The transaction commit is asynchronous, so setting the listener right after it still
            // comes before any button click.
            getFragmentManager().beginTransaction().add(deloreanDialogFragment, "").commit();
            deloreanDialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    dialog.dismiss();
                    // Sends a fresh Request carrying only isRemovedByUser = true as the update
                    // body for this id.
                    Request request1 = new Request();
                    request1.isRemovedByUser = true;
                    updateRequest(request.id, request1);
                }

                @Override
                public void onNegativeClick(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    private void updateRequest(String requestId, Request request) {
        RemoteDataManager.getInstance().updateRequest(requestId, request).enqueue(new Callback<Request>() {
            @Override
            public void onResponse(Call<Request> call, Response<Request> response) {
                if (response.isSuccessful()) {
                    // This fragment receives the event in onRefreshRequestListEvent and reloads,
                    // so the removed item disappears; a failure leaves the list unchanged.
                    EventBus.getDefault().post(new OnRefreshRequestListEvent());
                }
            }

            @Override
            public void onFailure(Call<Request> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }

    private void openRequest(Request request, Request item) {
        // Only request.id is used. The label map is the translated one if fetchTranslations has
        // replied, otherwise the English defaults.
        Navigator.openRequestDetail(getActivity(), request.id, getTranslateButtonTextMap());
    }

    private void showNoRequests() {
        showRequests(Collections.<Request>emptyList());
    }

    private HashMap<String, String> getTranslateButtonTextMap() {
        // Rebuilt when null or empty, so a reply with no usable ids falls back to English. A reply
        // matching only one id yields a one-entry map, which is returned without the other key.
        if (translateButtonTextMap == null || translateButtonTextMap.size() == 0) {
            translateButtonTextMap = new HashMap<>();
            translateButtonTextMap.put(KEY_BACK_TO_ORIGINAL, BACK_TO_ORIGINAL_TEXT);
            translateButtonTextMap.put(KEY_TRANSLATE, TRANSLATE_TEXT + " " + DeviceUtils.getLanguageName());
        }
        return translateButtonTextMap;
    }

    private void setTranslateButtonTextMap(HashMap<String, String> translateButtonTextMap) {
        this.translateButtonTextMap = translateButtonTextMap;
    }

    private void fetchTranslations(TranslationSource translationSource) {
        RemoteDataManager.getInstance().translate(translationSource).enqueue(new Callback<List<TranslationTarget>>() {
            @Override
            public void onResponse(Call<List<TranslationTarget>> call, Response<List<TranslationTarget>> response) {
                if (response.isSuccessful()) {
                    List<TranslationTarget> responseList = response.body();
                    if (responseList != null && responseList.size() > 0) {
                        // A new map replaces the old one only for a non-empty reply. Entries with
                        // null or blank ids, or ids other than "0" and "1", are skipped.
                        translateButtonTextMap = new HashMap<>();
                        for (TranslationTarget item : responseList) {
                            if (item != null && !TextUtils.isEmpty(item.id)) {
                                if (item.id.equals(TRANSLATE_TEXT_ID)) {
                                    translateButtonTextMap.put(KEY_TRANSLATE, item.translation);
                                } else if (item.id.equals(BACK_TO_ORIGINAL_TEXT_ID)) {
                                    translateButtonTextMap.put(KEY_BACK_TO_ORIGINAL, item.translation);
                                }
                                // Stores the same map object on each matching item; the map is
                                // complete once the loop ends.
                                setTranslateButtonTextMap(translateButtonTextMap);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TranslationTarget>> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
    }
}

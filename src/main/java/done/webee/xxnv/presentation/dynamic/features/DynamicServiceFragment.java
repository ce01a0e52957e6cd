/*
 * Shows a dynamic service option: its header texts, a list of its sections built by
 * BaseController, and an optional action button. onActivityCreated reads the option and its
 * service from the arguments before the other setup steps, since each of them reads option.
 * Tapping the action collects one extra item from each section model. If none throws
 * SectionValidationException, they are sent as a request for the service; success opens the info
 * screen and closes the activity.
 */
package done.webee.xxnv.presentation.dynamic.features;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.base.BaseActivity;
import done.webee.base.BaseFragment;
import done.webee.base.LoadingCallback;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Request;
import done.webee.data.model.Service;
import done.webee.ui.info.InfoActivity;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;
import done.webee.xxnv.data.dynamic.Action;
import done.webee.xxnv.data.dynamic.Header;
import done.webee.xxnv.data.dynamic.Option;
import done.webee.xxnv.data.dynamic.response.ExtraItem;
import done.webee.xxnv.presentation.dynamic.base.BaseEpoxyModelWithHolder;
import done.webee.xxnv.presentation.dynamic.controller.BaseController;
import done.webee.xxnv.presentation.dynamic.exception.SectionValidationException;

import java.util.ArrayList;
import java.util.List;

public class DynamicServiceFragment extends BaseFragment {

    @BindView(R.id.textview_header_title)
    TextView headerTitle;
    @BindView(R.id.textview_pinned_title)
    TextView pinnedTitle;
    @BindView(R.id.textview_header_subtitle)
    TextView headerSubtitle;
    @BindView(R.id.epoxy_dynamic_service)
    EpoxyRecyclerView epoxy;
    @BindView(R.id.button_action_dynamic_service)
    Button actionButton;
    @BindView(R.id.appbarlayout_skarlet)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsingLayout_skarlet)
    CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Parsed option that drives the header, sections and action button; null until readArguments
     * runs.
     */
    private Option option;
    /** The service the option belongs to: the collected items go as its request. */
    private Service service;
    /**
     * Created together with the field, so it exists even when no sections are set up.
     */
    private BaseController controller = new BaseController();

    private void readArguments() {
        if (getArguments() != null) {
            option = Parcels.unwrap(getArguments().getParcelable("dynamic_service"));
            service = Parcels.unwrap(getArguments().getParcelable("bundle_generic_service"));
        }
    }

    /**
     * Uses the same collapse handling as the menu item screen: the scroll range is read once on
     * the first callback, and isShow keeps the hide from repeating.
     */
    private void setupAppBar() {
        collapsingToolbarLayout.setBackgroundColor(getResources().getColor(R.color.white));
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.white));
        // Shows the pinned title only while the app bar is fully collapsed.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = true;
            int scrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();

                }
                // Fully collapsed when the offset equals the negative range, for example -300 for
                // a range of 300.
                if (scrollRange + verticalOffset == 0) {
                    pinnedTitle.setVisibility(View.VISIBLE);
                    isShow = true;
                } else if (isShow) {
                    pinnedTitle.setVisibility(View.GONE);
                    isShow = false;
                }

            }
        });

    }

    public DynamicServiceFragment() {
    }

    /**
     * Both values are wrapped with Parceler under the keys that readArguments unwraps.
     */
    public static DynamicServiceFragment newInstance(Option option, Service service) {
        Bundle args = new Bundle();
        args.putParcelable("dynamic_service", Parcels.wrap(option));
        args.putParcelable("bundle_generic_service", Parcels.wrap(service));
        DynamicServiceFragment fragment = new DynamicServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Without an action the button is hidden, so the screen offers no way to send.
     */
    private void setupActionButton() {
        Action action = option.getAction();
        if (action != null) {
            actionButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), getContext()));
            actionButton.setText(action.getTitle());
        } else {
            actionButton.setVisibility(View.GONE);
        }
    }

    /**
     * A null header leaves the header texts and pinned title as the layout defines them.
     */
    private void bindHeader() {
        Header header = option.getHeader();
        if (header != null) {
            headerTitle.setText(header.getTitle());
            headerSubtitle.setText(header.getSubtitle());

            pinnedTitle.setText(header.getTitle());
            pinnedTitle.setTextColor(LocalDataManager.getGenericColorSecondary());
        }
    }

    private void setupSections() {
        // With no sections, the recycler gets no layout manager or controller and stays empty.
        if (option.getSectionList() == null || option.getSectionList().size() <= 0) {
            return;
        }
        epoxy.setLayoutManager(new LinearLayoutManager(WeBeeApp.getInstance()));
        epoxy.setController(controller);

        controller.setData(option.getSectionList());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // super runs first here, then readArguments, which the later steps depend on.
        super.onActivityCreated(savedInstanceState);
        readArguments();
        setupAppBar();
        bindHeader();
        setupSections();
        setupActionButton();
    }

    /**
     * Collects one entry per section model of the adapter (titles are skipped); a failing
     * section shows its message as a warning.
     */
    @OnClick(R.id.button_action_dynamic_service)
    void onClickActionButton() {
        List<ExtraItem> extraItems = new ArrayList<>();
        try {
            for (int i = 0; i < controller.getAdapter().getItemCount(); i++) {
                if (controller.getAdapter().getModelAtPosition(i) instanceof BaseEpoxyModelWithHolder) {
                    ExtraItem extraItem = ((BaseEpoxyModelWithHolder) controller.getAdapter().getModelAtPosition(i)).getExtraItem();
                    // Unlike the menu item screen, entries are kept even when their subtitle is
                    // empty.
                    extraItems.add(extraItem);
                }
            }
            // Inside the try, so the request goes out only when every section model yielded its
            // item.
            sendRequest(extraItems);
        } catch (SectionValidationException e) {
            ((BaseActivity) getActivity()).showInfoDialog(getString(R.string.label_warning_uppercase),
                    e.getMessage());
        }

    }

    /** Sends the items as the service's request; its answer opens the info screen, as the other service screens do. */
    private void sendRequest(List<ExtraItem> extraItems) {
        // The request is built from the service, and the collected items become its extra items.
        Request request = HotelHelper.newRequest(service);
        request.extraItems = extraItems;
        // Disabled so a second tap cannot submit again while the call is pending; the lambda
        // passed to LoadingCallback turns it back on.
        actionButton.setEnabled(false);
        RemoteDataManager.getInstance().submitRequest(request).enqueue(new LoadingCallback<Request>((BaseActivity) getActivity(), () -> actionButton.setEnabled(true)) {
            @Override
            protected void onSuccess(Request body) {
                // A null result is shown as an empty string.
                Navigator.openInfo(getActivity(), InfoActivity.InfoType.REQUEST_SUCCESS, service.name,
                        body.result != null ? body.result : "", getString(R.string.label_inbox_uppercase), "");
                // Closes the host activity after the info screen is launched.
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_dynamic_service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

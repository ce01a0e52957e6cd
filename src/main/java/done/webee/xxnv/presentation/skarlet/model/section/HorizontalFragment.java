/*
 * Shows one Section as a list in an Epoxy RecyclerView and opens a detail screen when a routable
 * component in it is clicked. newInstance wraps the section with Parceler into the fragment
 * arguments, and onCreate unwraps it into the section field. onCreateView inflates the layout,
 * binds the views, and gives the list a LinearLayoutManager, which is vertical by default. It then
 * attaches a SectionController built with this fragment as its AdapterCallbacks and hands it the
 * section. Clicks come back through onModelClicked, which copies the component's display data into
 * a new page for Navigator.
 */
package done.webee.xxnv.presentation.skarlet.model.section;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.TypedEpoxyController;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.data.model.Data2;
import done.webee.data.model.Page2;
import done.webee.util.Navigator;
import done.webee.xxnv.data.skarlet.Component;
import done.webee.xxnv.data.skarlet.Section;
import done.webee.xxnv.presentation.callbacks.AdapterCallbacks;
import done.webee.xxnv.presentation.skarlet.controller.SectionController;

public class HorizontalFragment extends Fragment implements AdapterCallbacks {
    private Section section;

    @BindView(R.id.epoxy_main_skarlet)
    EpoxyRecyclerView epoxy;

    public static HorizontalFragment newInstance(Section section) {
        HorizontalFragment horizontalFragment = new HorizontalFragment();
        Bundle args = new Bundle();
        // The "section" key must match the key onCreate reads back.
        args.putParcelable("section", Parcels.wrap(section));
        horizontalFragment.setArguments(args);
        return horizontalFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // When no arguments were set, section stays null, and onCreateView then passes null to
            // setData.
            section = Parcels.unwrap((Parcelable) getArguments().getParcelable("section"));
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_skarlet_vertical_content, container, false);
        // The epoxy field is null until this call assigns it, so it must come before the setup
        // below.
        ButterKnife.bind(this, view);

        // The layout manager is built from the application context, not the fragment's context.
        LinearLayoutManager layoutManager = new LinearLayoutManager(WeBeeApp.getInstance());
        epoxy.setLayoutManager(layoutManager);
        TypedEpoxyController<Section> controller = new SectionController(this);
        epoxy.setController(controller);
        // Data is set only after the controller is attached, so the models built from the section
        // go into this list.
        controller.setData(section);
        return view;
    }

    @Override
    public void onModelClicked(Component model) {
        // Components that are not routable are ignored and open nothing.
        if (model.isRoutuble()) {
            // Only title, action button, images, description and subtitle are copied into the new
            // page. Any other component data is not carried over.
            Page2 page = new Page2();
            Data2 data = new Data2();
            data.title = model.getData().getTitle();
            data.actionButton = model.getData().getActionButton();
            data.images = model.getData().getImages();
            data.description = model.getData().getDescription();
            data.subtitle = model.getData().getSubtitle();
            page.data2 = data;

            Navigator.openNewDetail(getContext(), page);
        }
    }
}

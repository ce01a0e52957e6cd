package done.webee.ui.lifeco_therapy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import org.parceler.Parcels;

import done.webee.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One page of the therapy planning wizard: a searchable single-choice list of the step's options
 * (id to title, in the given order). A pick is reported to the hosting activity.
 */
public class PlanFragment extends Fragment {

    public static PlanFragment newInstance(TherapyPlanningActivity.PlanType planType, Map<String, String> data) {
        Bundle args = new Bundle();
        args.putParcelable("plan_type", Parcels.wrap(planType));
        args.putSerializable("plan_data", new LinkedHashMap<>(data));
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public TherapyPlanningActivity.PlanType getPlanType() {
        return Parcels.unwrap(requireArguments().getParcelable("plan_type"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_life_co_category, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Map<String, String> data = (Map<String, String>) requireArguments().getSerializable("plan_data");
        List<String> ids = new ArrayList<>(data.keySet());
        List<String> titles = new ArrayList<>(data.values());

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, new ArrayList<>(titles));
        ListView listView = view.findViewById(R.id.listview_life_co_plan);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            // The list may be filtered, so the clicked title is mapped back to its id.
            String title = (String) parent.getItemAtPosition(position);
            ((PlanListener) requireActivity()).onPlanSelected(getPlanType(), ids.get(titles.indexOf(title)), title);
        });

        SearchView searchView = view.findViewById(R.id.search_plan);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.getFilter().filter(query);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                adapter.getFilter().filter(query);
                return false;
            }
        });
    }

    public interface PlanListener {
        void onPlanSelected(TherapyPlanningActivity.PlanType type, String id, String title);
    }
}

package done.webee.ui.lifeco_therapy;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.ui.lifeco_therapy_planning.TherapyCategory;
import done.webee.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * First step of the therapy flow: a searchable single-choice list of therapy categories. The
 * picked category id goes to the registered listener and enables Next; the host must be a
 * LifeCoTherapyActivity.
 */
public class TherapyCategoryFragment extends TherapyStepFragment {
    private OnFragmentDataTransfer onFragmentDataTransfer;
    private ListView listView;
    private SearchView searchView;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_life_co_category;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.listview_life_co_plan);
        searchView = view.findViewById(R.id.search_plan);
        loadCategories();
    }

    private void loadCategories() {
        setLoading(true);
        RemoteDataManager.getInstance().getTherapyCategories(DeviceUtils.getLanguage()).enqueue(new ListCallback<TherapyCategory>() {
            @Override
            void onList(List<TherapyCategory> categories) {
                showCategories(categories);
            }
        });
    }

    private void showCategories(List<TherapyCategory> categories) {
        List<String> names = new ArrayList<>();
        for (TherapyCategory category : categories) {
            names.add(category.name);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, new ArrayList<>(names));
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The list may be filtered, so the clicked name is mapped back to its category.
            TherapyCategory category = categories.get(names.indexOf((String) parent.getItemAtPosition(position)));
            if (onFragmentDataTransfer != null) {
                onFragmentDataTransfer.onCategorySelected(category.id);
            }
            enableNextButton();
        });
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

    public void setOnFragmentDataTransfer(OnFragmentDataTransfer onFragmentDataTransfer) {
        this.onFragmentDataTransfer = onFragmentDataTransfer;
    }

    public interface OnFragmentDataTransfer {
        void onCategorySelected(int data);
    }
}

/*
 * Lists therapies fetched from the remote service for a name and the device language, lets the
 * user narrow them with a search box, and hands the picked one to the host activity. The host
 * calls searchTherapies, which runs fetchTherapies. A non-empty response is stored in therapies
 * and rendered by showTherapies, whose click listener maps the row back into that list and calls
 * selectTherapy. The callback is taken from the context in onAttach, so attachment must come
 * before any selection or clearSelection.
 */
package done.webee.ui.lifeco_therapy_planning;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import done.webee.R;
import done.webee.base.BaseFragment;
import done.webee.data.RemoteDataManager;
import done.webee.data.model.Therapies;
import done.webee.util.DeviceUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TheraphySelectionFragment extends BaseFragment {

    @BindView(R.id.search_plan)
    SearchView searchView;
    @BindView(R.id.listview_life_co_plan)
    ListView listView;
    /**
     * Latest non-empty list from the server, in the same order as the adapter's unfiltered rows;
     * null before the first load and after clearSelection.
     */
    private List<Therapies> therapies;
    private Therapies selectedTherapy;
    private TherapySelectionCallback therapySelectionCallback;

    /**
     * Implemented by TheraphyActivity; receives the chosen therapy, or null when the selection is
     * cleared.
     */
    public interface TherapySelectionCallback {
        void onTherapySelected(Therapies therapy);
    }

    public static TheraphySelectionFragment newInstance() {
        Bundle args = new Bundle();
        TheraphySelectionFragment fragment = new TheraphySelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the host's loading indicator for the length of the request; both outcomes hide it
     * again while the fragment is still attached.
     */
    private void fetchTherapies(String therapyName) {
        ((TheraphyActivity) getActivity()).showLoading(true);
        RemoteDataManager.getInstance()
                .getTherapies(therapyName, DeviceUtils.getLanguage())
                .enqueue(new Callback<List<Therapies>>() {
                    @Override
                    public void onFailure(Call<List<Therapies>> call, Throwable t) {
                        t.printStackTrace();
                        if (getActivity() != null) {
                            ((TheraphyActivity) getActivity()).showLoading(false);
                        }
                    }

                    @Override
                    public void onResponse(Call<List<Therapies>> call, Response<List<Therapies>> response) {
                        // A detached fragment has no activity to update, so the response is
                        // dropped.
                        if (getActivity() == null) {
                            return;
                        }
                        if (response.isSuccessful()) {
                            // A null or empty body keeps the previous list and rows as they were.
                            if (response.body() != null && response.body().size() > 0) {
                                therapies = response.body();
                                showTherapies(therapies);
                            }
                        }
                        ((TheraphyActivity) getActivity()).showLoading(false);
                    }
                });
    }

    private void showTherapies(List<Therapies> therapies) {
        // Names are copied in list order, so an index into this array is also an index into
        // therapies.
        String[] therapiesArray = new String[therapies.size()];
        for (int i = 0; i < therapies.size(); i++) {
            therapiesArray[i] = therapies.get(i).name;
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, therapiesArray);
        listView.setAdapter(adapter);

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Example: with rows A, B, C and the query "C", the only row is at position 0, its item is
        // "C", indexOf gives 2, and therapies.get(2) is selected. If two therapies share a name,
        // the first one's index is used.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list may be filtered, so map the clicked row back to its index in the full list
                selectTherapy(java.util.Arrays.asList(therapiesArray).indexOf(parent.getItemAtPosition(position)));
            }
        });

        // Every keystroke and every submit re-filters the adapter built above; returning false
        // keeps SearchView's default handling.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                adapter.getFilter().filter(s);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                adapter.getFilter().filter(s);

                return false;
            }
        });

    }

    /**
     * The position is an index into therapies.
     */
    private void selectTherapy(int position) {
        // Does nothing while no list is loaded, for example after clearSelection.
        if (therapies != null && therapies.size() > 0) {
            selectedTherapy = therapies.get(position);
            therapySelectionCallback.onTherapySelected(selectedTherapy);
        }
    }

    /**
     * Empties both the stored list and the shown rows, and passes null to the host.
     */
    public void clearSelection() {
        selectedTherapy = null;
        therapies = null;
        therapySelectionCallback.onTherapySelected(selectedTherapy);

        listView.setAdapter(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // This cast compiles because TheraphyActivity implements TherapySelectionCallback. Any
        // other host throws here; the exception is caught and only logged, and the callback stays
        // null.
        try {
            therapySelectionCallback = (TheraphyActivity) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_life_co_category;
    }

    /**
     * A null name is ignored; any other string, even an empty one, starts a request.
     */
    public void searchTherapies(String therapyName) {
        if (therapyName != null) {
            fetchTherapies(therapyName);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}

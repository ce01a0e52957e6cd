/*
 * Shows the therapies of one category in a searchable single-choice list and reports the picked
 * therapy to a listener. A category id comes from the TherapyCategoryFragment passed to the
 * constructor and is stored in mCategoryId. When the host activity's category Next button is
 * pressed, the therapies for that id are fetched, stored in therapies and copied into
 * filteredTherapies. Typing in the search box rebuilds filteredTherapies and the adapter from it,
 * so row positions line up with that list. Picking a row forwards its id and name and enables the
 * activity's therapy Next button.
 */
package done.webee.ui.lifeco_therapy;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import done.webee.R;
import done.webee.base.BaseFragment;
import done.webee.data.RemoteDataManager;
import done.webee.data.model.Therapies;
import done.webee.util.DeviceUtils;
import done.webee.util.listener.OnNextButtonListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TherapyFragment extends BaseFragment {

    @BindView(R.id.listview_therapy)
    ListView listView;
    @BindView(R.id.edittext_search_lifeco)
    EditText searchEditText;
    /**
     * Receives the chosen therapy's id and name. It is used without a null check, so it must be
     * set before any row can be clicked.
     */
    private TherapyFragment.OnFragmentDataTransfer onFragmentDataTransfer;
    ArrayAdapter<Therapies> adapter;
    /**
     * Holds the full fetched list; filteredTherapies holds the subset matching the current search
     * text.
     */
    List<Therapies> therapies = new ArrayList<>();
    List<Therapies> filteredTherapies = new ArrayList<>();
    /**
     * Last clicked therapy, kept so its check mark can be restored after the list is refiltered.
     */
    Therapies selectedItems;
    /**
     * Category id reported by the category fragment; it stays 0 until a category is reported, so
     * an early load requests id "0".
     */
    int mCategoryId;

    TherapyCategoryFragment therapyCategoryFragment;

    public TherapyFragment(TherapyCategoryFragment therapyCategoryFragment) {
        this.therapyCategoryFragment = therapyCategoryFragment;
    }

    /**
     * Old results are cleared before the call, so a failed or empty response leaves an empty list.
     * Both callbacks return early once the fragment is detached, since setLoading needs the host
     * activity.
     */
    private void loadTherapies(String id) {
        if (adapter != null) {
            adapter.clear();
        }
        therapies.clear();
        filteredTherapies.clear();
        setLoading(true);
        RemoteDataManager.getInstance().getTherapies(id, DeviceUtils.getLanguage()).enqueue(new Callback<List<Therapies>>() {
            @Override
            public void onFailure(Call<List<Therapies>> call, Throwable t) {
                t.printStackTrace();
                if (!isAdded()) return;
                setLoading(false);
            }

            @Override
            public void onResponse(Call<List<Therapies>> call, Response<List<Therapies>> response) {
                if (!isAdded()) return;
                // An empty or failed result leaves the list and therapies cleared.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    showTherapies(response.body());
                }
                setLoading(false);
            }
        });
    }

    private void showTherapies(List<Therapies> response) {
        therapies.clear();
        filteredTherapies.clear();
        therapies.addAll(response);
        filteredTherapies.addAll(response);
        // The adapter is given the response list itself, while therapies and filteredTherapies
        // hold their own copies of its items.
        adapter = new TherapyAdapter(requireContext(), response);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each text change trims the query and refilters, so " mas " is matched as "mas".
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString().trim();
                filterTherapies(text);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes filteredTherapies, which is the list behind whichever adapter
                // showTherapies or filterTherapies set last.
                selectedItems = filteredTherapies.get(position);
                onFragmentDataTransfer.onTherapyIdSelected(filteredTherapies.get(position).id);
                onFragmentDataTransfer.onTherapyNameSelected(filteredTherapies.get(position).name);
                enableNextButton();
            }
        });
    }

    /**
     * The fragment must be hosted by LifeCoTherapyActivity, or the cast throws ClassCastException.
     * The Next button becomes clickable, enabled and fully opaque.
     */
    private void enableNextButton() {
        ((LifeCoTherapyActivity) requireContext()).buttonLifecoTherapyNext.setClickable(true);
        ((LifeCoTherapyActivity) requireContext()).buttonLifecoTherapyNext.setEnabled(true);
        ((LifeCoTherapyActivity) requireContext()).buttonLifecoTherapyNext.setAlpha(1f);
    }

    /**
     * An empty query restores the full list. Otherwise it keeps names that contain the query,
     * ignoring case with English lower-casing, so "mas" keeps "Deep Massage" and drops "Yoga".
     */
    public void filterTherapies(String text) {
        filteredTherapies.clear();
        if (text.length() == 0) {
            filteredTherapies.addAll(therapies);
        } else {
            for (Therapies therapies : therapies) {
                if (therapies.name.toLowerCase(Locale.ENGLISH).contains(text.toLowerCase(Locale.ENGLISH))) {
                    filteredTherapies.add(therapies);
                }
            }
        }
        // A new adapter is set because the rows shown must now come from filteredTherapies.
        TherapyAdapter adapter = new TherapyAdapter(requireContext(), filteredTherapies);
        listView.setAdapter(adapter);
        // Keep the previously selected therapy checked if it is still in the filtered list
        int index = filteredTherapies.indexOf(selectedItems);
        if (index != -1) {
            listView.setItemChecked(index, true);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_therapy;
    }

    public void setOnFragmentDataTransfer(OnFragmentDataTransfer onFragmentDataTransfer) {
        this.onFragmentDataTransfer = onFragmentDataTransfer;
    }

    public interface OnFragmentDataTransfer {
        void onTherapyNameSelected(String data);

        void onTherapyIdSelected(int Id);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listenForCategory();
        ((LifeCoTherapyActivity) requireContext()).setTherapyCategoryNextButtonListener(new OnNextButtonListener() {
            @Override
            public void onNextButtonClick() {
                loadTherapies(String.valueOf(mCategoryId));
                // The search box is emptied so the new list starts unfiltered.
                searchEditText.setText("");
            }
        });

    }

    /**
     * The loading indicator belongs to the host activity, so the fragment must be attached when
     * this runs.
     */
    private void setLoading(boolean loading) {
        ((LifeCoTherapyActivity) requireContext()).setLoadingVisible(loading);
    }

    /**
     * Only the latest id is kept; each new category selection overwrites it.
     */
    private void listenForCategory() {
        therapyCategoryFragment.setOnFragmentDataTransfer(new TherapyCategoryFragment.OnFragmentDataTransfer() {
            @Override
            public void onCategorySelected(int data) {
                mCategoryId = data;
            }
        });
    }
}

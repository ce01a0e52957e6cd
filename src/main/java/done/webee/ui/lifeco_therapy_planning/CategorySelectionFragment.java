/*
 * Fetches therapy categories for the device language, shows their names in a single-choice list
 * with a search filter, and reports the picked category to the host activity. refresh starts the
 * request. The reply stores the list in categories and builds the adapter. A click maps the row
 * back into that list before calling onCategorySelected. The host, which onAttach casts to
 * TheraphyActivity, also gets loading on/off calls around each request, and clearSelection drops
 * the list and sends null to it.
 */
package done.webee.ui.lifeco_therapy_planning;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SearchView;

import butterknife.BindView;

import done.webee.R;
import done.webee.base.BaseFragment;
import done.webee.data.RemoteDataManager;
import done.webee.util.DeviceUtils;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategorySelectionFragment extends BaseFragment
{
    @BindView(R.id.listview_life_co_plan)
    ListView listView;
    @BindView(R.id.search_plan)
    SearchView searchView;

    /**
     * Last category passed to the host; clearSelection resets it to null.
     */
    private TherapyCategory selectedCategory;
    /**
     * Full list from the last non-empty successful reply, in server order. Row clicks resolve
     * indices against it, so it must stay aligned with the names array given to the adapter.
     */
    private List<TherapyCategory> categories;

    /**
     * Host activity set in onAttach; every selection or clear is forwarded to it.
     */
    private CategoryCallback categoryCallback;

    /**
     * The fragment must be attached to a TheraphyActivity, because the loading indicator is turned
     * on through a cast of getActivity before the call is queued.
     */
    private void loadCategories()
    {
        ((TheraphyActivity)getActivity()).showLoading(true);
        Call<List<TherapyCategory>> categoriesCall = RemoteDataManager.getInstance().getTherapyCategories(DeviceUtils.getLanguage());
        categoriesCall.enqueue(new Callback<List<TherapyCategory>>()
        {
            @Override
            public void onResponse(Call<List<TherapyCategory>> call, Response<List<TherapyCategory>> response)
            {
                // The reply can arrive after the fragment is detached; returning here avoids
                // casting a null activity.
                if (getActivity() == null)
                {
                    return;
                }
                // A failed, null or empty reply leaves categories and the shown list as they were,
                // so an earlier result stays on screen.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0)
                {
                    categories = response.body();
                    displayCategories(categories);
                }
                ((TheraphyActivity)getActivity()).showLoading(false);
            }

            @Override
            public void onFailure(Call<List<TherapyCategory>> call, Throwable t)
            {
                // Failures are only logged; the loading indicator is turned off and nothing else
                // changes.
                t.printStackTrace();
                if (getActivity() == null)
                {
                    return;
                }
                ((TheraphyActivity)getActivity()).showLoading(false);
            }
        });
    }

    public CategorySelectionFragment()
    {
    }

    /**
     * The arguments bundle is empty; data arrives later through refresh.
     */
    public static CategorySelectionFragment newInstance()
    {
        Bundle args = new Bundle();
        CategorySelectionFragment fragment = new CategorySelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds one name per category at the same index, so categories [A, B, C] give names
     * ["A","B","C"]. A name's position in the array therefore equals its category's index.
     */
    private void displayCategories(List<TherapyCategory> categories)
    {
        String[] categoryNames = new String[categories.size()];
        for (int i = 0; i < categories.size(); ++i)
        {
            categoryNames[i] = categories.get(i).name;
        }

        // The adapter's filter matches the query against the name strings, so the visible row
        // position can differ from the array index.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, categoryNames);
        listView.setAdapter(adapter);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // the list may be filtered, so map the clicked row back to its index in the full list
                selectCategory(Arrays.asList(categoryNames).indexOf(parent.getItemAtPosition(position)));
            }
        });
        // Both submit and text change re-filter, so the list narrows as the user types. Returning
        // false lets SearchView apply its default action.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener()
        {
            @Override
            public boolean onQueryTextSubmit(String s)
            {
                adapter.getFilter().filter(s);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s)
            {
                adapter.getFilter().filter(s);
                return false;
            }
        });
    }

    /**
     * Example: query "B" over names A, B, C leaves only "B" as row 0; indexOf finds it at 1, and
     * categories.get(1) is sent. The guard skips an empty or cleared list.
     */
    private void selectCategory(int position)
    {
        if (categories != null && categories.size() > 0)
        {
            selectedCategory = categories.get(position);
            categoryCallback.onCategorySelected(selectedCategory);
        }
    }

    /**
     * The host receives onCategorySelected(null) before the adapter is removed. A new refresh is
     * needed to show data again.
     */
    public void clearSelection()
    {
        selectedCategory = null;
        categories = null;
        categoryCallback.onCategorySelected(null);
        listView.setAdapter(null);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            // The cast doubles as the callback check; the variable's type means TheraphyActivity
            // implements CategoryCallback.
            categoryCallback = (TheraphyActivity)context;
        }
        catch (ClassCastException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId()
    {
        // This layout provides the list and search ids bound above; the room and slot pickers use
        // it too.
        return R.layout.fragment_life_co_category;
    }

    public interface CategoryCallback
    {
        void onCategorySelected(TherapyCategory category);
    }

    /**
     * The only way to start a fetch; calling it again replaces the list once the new reply
     * arrives.
     */
    public void refresh()
    {
        // load data again
        loadCategories();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }
}

/*
 * Fetches open time slots for a slot code, a service code and a date string, shows each slot's
 * saat value in a single-choice list, and reports the chosen slot to the host activity. refresh
 * checks the arguments and queues the request. A non-empty reply fills slots and the adapter, and
 * a click passes its row position to selectSlot, which forwards the slot to onSlotSelected.
 * onAttach takes the host as a TheraphyActivity, which also gets loading on/off calls. The search
 * box is hidden once a list is shown.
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
import done.webee.data.model.AvailableSlots;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SlotSelectionFragment extends BaseFragment
{
    @BindView(R.id.listview_life_co_plan)
    ListView listView;
    @BindView(R.id.search_plan)
    SearchView searchView;

    /**
     * Last slot reported to the host; cleared to null by clearSelection.
     */
    private AvailableSlots selectedSlot;
    /**
     * Slots from the last non-empty successful reply, in the same order as their rows.
     */
    private List<AvailableSlots> slots;

    private SlotSelectionCallback slotSelectionCallback;

    /**
     * Arguments go unchanged to getAvailableSlots. The loading indicator is turned on through a
     * cast of getActivity, so the fragment must be attached.
     */
    private void loadSlots(String slotKod, String srvKod, String bslTarih)
    {
        ((TheraphyActivity)getActivity()).showLoading(true);
        Call<List<AvailableSlots>> availableSlotsCall = RemoteDataManager.getInstance().getAvailableSlots(slotKod, srvKod, bslTarih);
        availableSlotsCall.enqueue(new Callback<List<AvailableSlots>>()
        {
            @Override
            public void onResponse(Call<List<AvailableSlots>> call, Response<List<AvailableSlots>> response)
            {
                // A reply after detach is dropped so that a null activity is never cast.
                if (getActivity() == null)
                {
                    return;
                }
                // A failed or empty reply keeps the previous slots and rows; the indicator is
                // hidden either way.
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0)
                {
                    slots = response.body();
                    displaySlots(slots);
                }
                ((TheraphyActivity)getActivity()).showLoading(false);
            }

            @Override
            public void onFailure(Call<List<AvailableSlots>> call, Throwable t)
            {
                // Failures are only logged; if still attached, the loading indicator is turned
                // off.
                t.printStackTrace();
                if (getActivity() == null)
                {
                    return;
                }
                ((TheraphyActivity)getActivity()).showLoading(false);
            }
        });
    }

    public SlotSelectionFragment()
    {
    }

    public static SlotSelectionFragment newInstance()
    {
        Bundle args = new Bundle();
        SlotSelectionFragment fragment = new SlotSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void displaySlots(List<AvailableSlots> slots)
    {
        // Row i shows slots.get(i).saat, so list positions and slot indices line up.
        String[] times = new String[slots.size()];
        for (int i = 0; i < slots.size(); ++i)
        {
            times[i] = slots.get(i).saat;
        }

        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, times);
        listView.setAdapter(adapter);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The search box is hidden after display, so no query narrows the list and the row
                // position is the index into slots.
                selectSlot(position);
            }
        });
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
        // Hides the search box right after wiring it, so users cannot filter slot lists.
        searchView.setVisibility(View.GONE);
    }

    /**
     * Example: with two slots, a click on row 1 reports slots.get(1). An empty or cleared list is
     * ignored.
     */
    private void selectSlot(int position)
    {
        if (slots != null && slots.size() > 0)
        {
            selectedSlot = slots.get(position);
            slotSelectionCallback.onSlotSelected(selectedSlot);
        }
    }

    /**
     * The adapter is removed first and the host is then told null; no rows exist until the next
     * refresh.
     */
    public void clearSelection()
    {
        selectedSlot = null;
        slots = null;
        listView.setAdapter(null);
        slotSelectionCallback.onSlotSelected(null);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            slotSelectionCallback = (TheraphyActivity)context;
        }
        catch (ClassCastException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.fragment_life_co_category;
    }

    public interface SlotSelectionCallback
    {
        void onSlotSelected(AvailableSlots slot);
    }

    /**
     * If any argument is null, nothing happens and the current list and loading state stay as they
     * are.
     */
    public void refresh(String slotKod, String srvKod, String bslTarih)
    {
        // load data again
        if (slotKod != null && srvKod != null && bslTarih != null)
        {
            loadSlots(slotKod, srvKod, bslTarih);
        }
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

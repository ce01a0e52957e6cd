/*
 * Fetches the rooms available for a hotel code and two date strings, lists their room numbers in a
 * searchable single-choice list, and hands the picked room to the host activity. refresh checks
 * the arguments and starts the request. The reply fills rooms and the adapter, and a click maps
 * the possibly filtered row back into rooms before calling onRoomSelected. The host, taken in
 * onAttach as a TheraphyActivity, also gets loading on/off calls, and clearSelection empties the
 * list and sends null to it.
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
import done.webee.data.model.AvailableRooms;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RoomSelectionFragment extends BaseFragment
{
    @BindView(R.id.listview_life_co_plan)
    ListView listView;
    @BindView(R.id.search_plan)
    SearchView searchView;

    /**
     * Last room reported to the host; null after clearSelection.
     */
    private AvailableRooms selectedRoom;
    /**
     * Rooms from the last non-empty successful reply, in the same order as their numbers in the
     * list; selection indexes into it.
     */
    private List<AvailableRooms> rooms;

    /**
     * Host activity set in onAttach; receives each selection and the null sent on clear.
     */
    private RoomSelectionCallback roomSelectionCallback;

    /**
     * Arguments go unchanged to getAvailableRooms, and refresh has already rejected nulls. The
     * fragment must be attached, since the loading indicator is turned on through a cast of
     * getActivity.
     */
    private void loadRooms(String hotelKod, String bslTarih, String bbtTarih)
    {
        ((TheraphyActivity)getActivity()).showLoading(true);
        Call<List<AvailableRooms>> availableRoomsCall = RemoteDataManager.getInstance().getAvailableRooms(hotelKod, bslTarih, bbtTarih);
        availableRoomsCall.enqueue(new Callback<List<AvailableRooms>>()
        {
            @Override
            public void onResponse(Call<List<AvailableRooms>> call, Response<List<AvailableRooms>> response)
            {
                // The activity is read once and reused for both the null check and hiding the
                // indicator.
                TheraphyActivity activity = (TheraphyActivity)getActivity();
                if (activity == null)
                {
                    return;
                }
                // listView becomes null when the bindings are cleared, so a reply arriving after
                // that is not displayed, though the indicator is still hidden. An empty or failed
                // reply keeps the previous rooms.
                if (listView != null && response.isSuccessful() && response.body() != null && response.body().size() > 0)
                {
                    rooms = response.body();
                    displayRooms(rooms);
                }
                activity.showLoading(false);
            }

            @Override
            public void onFailure(Call<List<AvailableRooms>> call, Throwable t)
            {
                // Failures are only logged; if still attached, the loading indicator is turned
                // off.
                t.printStackTrace();
                if (getActivity() != null)
                {
                    ((TheraphyActivity)getActivity()).showLoading(false);
                }
            }
        });
    }

    public RoomSelectionFragment()
    {
    }

    /**
     * The arguments bundle is empty; hotel code and dates come through refresh.
     */
    public static RoomSelectionFragment newInstance()
    {
        Bundle args = new Bundle();
        RoomSelectionFragment fragment = new RoomSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each room's roomNo lands at that room's index, so rooms numbered 101 and 102 give
     * ["101","102"].
     */
    private void displayRooms(List<AvailableRooms> rooms)
    {
        String[] roomNumbers = new String[rooms.size()];
        for (int i = 0; i < rooms.size(); ++i)
        {
            roomNumbers[i] = rooms.get(i).roomNo;
        }

        // The filter works on these number strings, so a row position can differ from the index in
        // rooms.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, roomNumbers);
        listView.setAdapter(adapter);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // the list may be filtered, so map the clicked row back to its index in the full list
                selectRoom(Arrays.asList(roomNumbers).indexOf(parent.getItemAtPosition(position)));
            }
        });
        // Every keystroke and every submit re-filter the list; returning false keeps SearchView's
        // default action.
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
     * Example: query "102" over ["101","102"] leaves "102" as row 0; indexOf gives 1, and
     * rooms.get(1) is reported. An empty or cleared list is ignored.
     */
    private void selectRoom(int position)
    {
        if (rooms != null && rooms.size() > 0)
        {
            selectedRoom = rooms.get(position);
            roomSelectionCallback.onRoomSelected(selectedRoom);
        }
    }

    /**
     * Tells the host null before removing the adapter; rooms stay empty until the next refresh.
     */
    public void clearSelection()
    {
        selectedRoom = null;
        rooms = null;
        roomSelectionCallback.onRoomSelected(null);
        listView.setAdapter(null);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        try
        {
            roomSelectionCallback = (TheraphyActivity)context;
        }
        catch (ClassCastException e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId()
    {
        // Uses the category picker's layout, whose ids the binding looks up.
        return R.layout.fragment_life_co_category;
    }

    public interface RoomSelectionCallback
    {
        void onRoomSelected(AvailableRooms room);
    }

    /**
     * If any argument is null, nothing happens and the current list and loading state stay as they
     * are.
     */
    public void refresh(String hotelKod, String bslTarih, String bbtTarih)
    {
        // load data again
        if (hotelKod != null && bslTarih != null && bbtTarih != null)
        {
            loadRooms(hotelKod, bslTarih, bbtTarih);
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

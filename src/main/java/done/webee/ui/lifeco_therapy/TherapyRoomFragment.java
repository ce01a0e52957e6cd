/*
 * Lets the user pick a room for a therapy booking and then sends the booking request. The therapy,
 * therapist, date and slot values arrive through the listener this fragment registers on the slot
 * fragment it is constructed with, and they are kept in the m-prefixed fields. When the activity's
 * slot Next button fires, rooms for the chosen start and end times are fetched and listed. Typing
 * in the search box narrows that list, and tapping a room stores its number and enables the shared
 * Next button. The room Next button then builds a Request from the stored fields and submits it,
 * opening a success or failure info screen.
 */
package done.webee.ui.lifeco_therapy;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import done.webee.R;
import done.webee.base.BaseFragment;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.AvailableRooms;
import done.webee.data.model.LifeCoTherapy;
import done.webee.data.model.Request;
import done.webee.data.model.Service;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.Navigator;
import done.webee.util.listener.OnNextButtonListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TherapyRoomFragment extends BaseFragment {
    @BindView(R.id.listview_therapy_room)
    ListView listView;
    @BindView(R.id.edittext_search_lifeco)
    EditText searchEditText;

    /**
     * Room the user last tapped, kept across searches so filterRooms can re-check it at its
     * position in the new filtered list; it stays null until the first tap.
     */
    AvailableRooms selectedItems;
    /**
     * rooms holds every room from the last load, and filteredRooms holds the subset matching the
     * search text; both are cleared and refilled together on each load.
     */
    List<AvailableRooms> rooms = new ArrayList<>();
    List<AvailableRooms> filteredRooms = new ArrayList<>();
    ArrayAdapter<AvailableRooms> adapter;

    /**
     * Booking details pushed in by the slot fragment's callbacks, with roomNo set on a room tap;
     * any of them is still null at buildRequest time if its callback never fired.
     */
    String mTherapyName, mTherapistName, mDate, mStartDate, mEndDate, mTherapistId, mTherapyId, mSLot, roomNo;
    TherapySlotFragment therapySlotFragment;
    /**
     * The slot fragment must be passed here because observeSlotSelection registers on it in
     * onActivityCreated.
     */
    public TherapyRoomFragment(TherapySlotFragment therapySlotFragment) {
        this.therapySlotFragment = therapySlotFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_therapy_room;
    }



    /**
     * Clears the adapter and both lists before the call so rooms from an earlier slot never mix
     * with the new ones. Loading is hidden on both failure and response, and an unsuccessful, null
     * or empty body simply leaves the list empty with no message.
     */
    private void loadAvailableRooms(String startDate, String endDate, String therapyId) {
        if (adapter != null)
            adapter.clear();
        rooms.clear();
        filteredRooms.clear();

        showLoading(true);
        RemoteDataManager.getInstance().getAvailableRooms(startDate, endDate, therapyId)
                .enqueue(new Callback<List<AvailableRooms>>() {
                    @Override
                    public void onFailure(Call<List<AvailableRooms>> call, Throwable throwable) {
                        throwable.printStackTrace();
                        // Callbacks can arrive after the fragment is detached, and showLoading
                        // needs requireContext, so the callback returns first.
                        if (!isAdded()) return;
                        showLoading(false);
                    }

                    @Override
                    public void onResponse(Call<List<AvailableRooms>> call, Response<List<AvailableRooms>> response) {
                        if (!isAdded()) return;
                        if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                            populateRooms(response.body());
                        }
                        showLoading(false);
                    }
                });
    }

    /**
     * Scans the locally cached services and returns the id of the first one whose type equals the
     * LIFE_CO_TERAPHY_SERVICE enum name.
     */
    private String getLifeCoTherapyServiceId() {
        List<Service> serviceList = LocalDataManager.getServiceList();
        if (serviceList != null && !serviceList.isEmpty()) {
            for (Service service : serviceList) {
                if (service.type.equals(ServiceModuleType.LIFE_CO_TERAPHY_SERVICE.name())) {
                    return service.id;
                }
            }
        }

        // Callers get "" rather than null, so the request's service id field is never null.
        return "";
    }

    /**
     * An empty title or description falls back to a generic string resource, so callers may pass
     * "" for either, as both submit callbacks do.
     */
    private void showRequestFailure(String title, String description) {
        if (TextUtils.isEmpty(description))
            description = getString(R.string.message_error_creating_request);
        if (TextUtils.isEmpty(title))
            title = getString(R.string.label_error_uppercase);
        Navigator.openInfo(requireActivity(), InfoActivity.InfoType.REQUEST_FAIL, title, description, null, "");
    }

    /**
     * Each shown field defaults to "" when the response lacks it, and the reminder text is added
     * only when ControlUtils reports the service as an awaiting-approval booking.
     */
    private void showRequestSuccess(Request responseRequest) {
        String serviceName = "";
        String requestId = "";
        String reminder = "";
        if (responseRequest.service != null && responseRequest.service.name != null)
            serviceName = responseRequest.service.name;

        if (!TextUtils.isEmpty(responseRequest.result))
            requestId = responseRequest.result;
        if (ControlUtils.isAwaitingApprovalBooking(responseRequest.service))
            reminder = getString(R.string.message_awaiting_approval_accommodation_warning);

        Navigator.openInfo(getContext(), InfoActivity.InfoType.REQUEST_SUCCESS, serviceName,
                requestId, getString(R.string.label_inbox_uppercase), reminder);

        // Finishing the host activity ends the whole booking flow once the success screen has been
        // opened.
        requireActivity().finish();
    }

    /**
     * Shows loading during the call. A transport failure passes the throwable's message to the
     * failure screen, while a non-successful response shows only the generic text.
     */
    private void submitRequest(Request request) {
        showLoading(true);
        RemoteDataManager.getInstance().submitRequest(request)
                .enqueue(new Callback<Request>() {
                    @Override
                    public void onFailure(Call<Request> call, Throwable throwable) {
                        throwable.printStackTrace();
                        if (!isAdded()) return;
                        showLoading(false);
                        showRequestFailure("", throwable.getMessage());
                    }

                    @Override
                    public void onResponse(Call<Request> call, Response<Request> response) {
                        if (!isAdded()) return;
                        showLoading(false);
                        if (response.isSuccessful()) {
                            showRequestSuccess(response.body());
                        } else {
                            showRequestFailure("", "");
                        }
                    }
                });
    }

    /**
     * Assembles the request from the fields filled by the slot callbacks and the room tap. The due
     * time is the current instant in the hotel's time zone, turned into epoch seconds by DateUtil,
     * and the custom field list is sent as an empty list.
     */
    private Request buildRequest() {
        Request request = new Request();
        request.serviceId = getLifeCoTherapyServiceId();
        request.serviceType = ServiceModuleType.LIFE_CO_TERAPHY_SERVICE.name();
        // getSelectedHotel is dereferenced directly, so a hotel must already be selected before
        // this runs.
        request.hotelId = LocalDataManager.getSelectedHotel().id;
        request.requesterId = UserDataManager.getLoginToken();
        DateTime dueAt = DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId()));
        request.dueAt = DateUtil.toEpochSeconds(dueAt);
        LifeCoTherapy lifeCoTherapy = new LifeCoTherapy();
        lifeCoTherapy.teraphyId = mTherapyName;
        lifeCoTherapy.terapistId = mTherapistName;
        lifeCoTherapy.teraphyDate = mDate;
        lifeCoTherapy.teraphySlot = mSLot;
        lifeCoTherapy.teraphyRoom = roomNo;
        request.lifeCoTherapy = lifeCoTherapy;
        request.customFieldList = new ArrayList<>();
        return request;
    }

    /**
     * Both lists receive the full result, but the first adapter wraps the passed list itself. The
     * search watcher and the click listener are attached here, so they exist only after at least
     * one non-empty load.
     */
    private void populateRooms(final List<AvailableRooms> availableRoomsList) {
        rooms.addAll(availableRoomsList);
        filteredRooms.addAll(availableRoomsList);
        adapter = new TherapyRoomAdapter(requireContext(), availableRoomsList);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Bind the listener to the search box
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2,
                                          int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Filtering runs on every keystroke with surrounding spaces trimmed, so typing "
                // 12 " searches for "12".
                filterRooms(charSequence.toString().trim());
            }
        });

        // Add an item click listener to the ListView
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are read from filteredRooms because, after any search, the list shows
                // an adapter over that list.
                selectedItems=filteredRooms.get(position);
                roomNo = filteredRooms.get(position).roomNo;
                enableNextButton();
            }
        });

    }



    /**
     * The Next button belongs to the host activity, so the cast requires this fragment to live in
     * LifeCoTherapyActivity. Clickable, enabled and full alpha are set together so the button both
     * works and looks active.
     */
    private void enableNextButton() {
        ((LifeCoTherapyActivity) requireContext()).buttonLifecoTherapyNext.setClickable(true);
        ((LifeCoTherapyActivity) requireContext()).buttonLifecoTherapyNext.setEnabled(true);
        ((LifeCoTherapyActivity) requireContext()).buttonLifecoTherapyNext.setAlpha(1f);
    }


    /**
     * Matches roomNo case-insensitively as a substring, lowercasing with the English locale. For
     * example, a search for "b1" keeps "B12" and "AB1" but drops "B21", and an empty search
     * restores every room.
     */
    public void filterRooms(String roomName) {
        filteredRooms.clear();
        if (roomName.length() == 0) {
            // If search text is empty, show all rooms
            filteredRooms.addAll(rooms);
        } else {
            // Otherwise, filter rooms
            for (AvailableRooms room : rooms) {
                if (room.roomNo.toLowerCase(Locale.ENGLISH).contains(roomName.toLowerCase(Locale.ENGLISH))) {
                    filteredRooms.add(room);
                }
            }
        }
        // Show the filtered data in a new adapter
        TherapyRoomAdapter adapter = new TherapyRoomAdapter(requireContext(), filteredRooms);
        listView.setAdapter(adapter);
        // indexOf compares with AvailableRooms.equals and gives -1 when the tapped room is not in
        // the filtered result, in which case no row is checked.
        int checkedItemId = filteredRooms.indexOf(selectedItems);
        // Restore the checked state of the selected room
        if (checkedItemId != -1) {
            listView.setItemChecked(checkedItemId, true);
        }
    }

    /**
     * The slot observer is registered before the Next handlers, so the stored fields are being
     * updated by the time either button fires. The slot Next handler reloads rooms for the stored
     * start, end and therapy id and clears any search text, and the room Next handler builds and
     * submits the request.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeSlotSelection();

        ((LifeCoTherapyActivity) requireContext()).setTherapySlotNextButtonListener(new OnNextButtonListener() {
            @Override
            public void onNextButtonClick() {
                loadAvailableRooms(mStartDate, mEndDate, mTherapyId);
                searchEditText.setText("");
            }
        });

        ((LifeCoTherapyActivity) requireContext()).setTherapyRoomNextButtonListener(new OnNextButtonListener() {
            @Override
            public void onNextButtonClick() {
                submitRequest(buildRequest());
            }
        });
    }

    /**
     * Delegates to the host activity, so the fragment must be attached, which is why the network
     * callbacks check isAdded before calling it.
     */
    private void showLoading(boolean isVisibile) {
        ((LifeCoTherapyActivity) requireContext()).setLoadingVisible(isVisibile);
    }

    /**
     * Replaces any listener previously set on the slot fragment, since that fragment holds only
     * one. Each callback only stores its value, and nothing is loaded until a Next button fires.
     */
    private void observeSlotSelection() {
        therapySlotFragment.setOnFragmentDataTransfer(new TherapySlotFragment.OnFragmentDataTransfer() {

            @Override
            public void setTherapyName(String therapyName) {
                mTherapyName = therapyName;
            }

            @Override
            public void setTherapyId(String therapyId) {
                mTherapyId = therapyId;
            }

            @Override
            public void setTherapistId(String therapistId) {
                mTherapistId = therapistId;
            }

            @Override
            public void setTherapistName(String therapistName) {
                mTherapistName = therapistName;
            }

            @Override
            public void setDate(String date) {
                mDate = date;
            }

            @Override
            public void setStartDate(String startDate) {
                mStartDate = startDate;
            }

            @Override
            public void setSlot(String slot) {
                mSLot = slot;
            }
            @Override
            public void setEndDate(String endDate) {
                mEndDate = endDate;
            }
        });
    }
}

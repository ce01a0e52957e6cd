/*
 * Shows the free time slots for a therapy, therapist and date, and passes the chosen slot on to a
 * listener. The therapy and date values arrive through the listener this fragment registers on the
 * date fragment given to the constructor. The activity's date Next button then fetches slots with
 * those values. Tapping a slot pushes every stored value, the raw slot, and the start and end
 * date-times to the registered OnFragmentDataTransfer, then enables the shared Next button.
 */
package done.webee.ui.lifeco_therapy;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import done.webee.R;
import done.webee.base.BaseFragment;
import done.webee.data.RemoteDataManager;
import done.webee.data.model.AvailableSlots;
import done.webee.util.listener.OnNextButtonListener;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TherapySlotFragment extends BaseFragment {
    @BindView(R.id.listview_therapy_slot)
    ListView listView;

    ArrayAdapter<AvailableSlots> adapter;
    String mTherapyName, mTherapistName, mDate, mTherapistId, mTherapyId;
    TherapyDateFragment therapyDateFragment;
    /**
     * Single receiver for slot choices, which the room fragment sets; it must be set before a slot
     * is tapped, since the click handler calls it directly.
     */
    public OnFragmentDataTransfer onFragmentDataTransfer;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_therapy_slot;
    }

    public TherapySlotFragment(TherapyDateFragment therapyDateFragment) {
        this.therapyDateFragment = therapyDateFragment;
    }

    /**
     * Clears the old adapter first so a failed or empty reload shows no stale slots, and loading
     * is hidden on every outcome.
     */
    private void loadSlots(String date, String therapyId, String therapistId) {
        if (adapter != null)
            adapter.clear();

        showLoading(true);
        RemoteDataManager.getInstance().getAvailableSlots(date, therapyId, therapistId)
                .enqueue(new Callback<List<AvailableSlots>>() {
                    @Override
                    public void onFailure(Call<List<AvailableSlots>> call, Throwable throwable) {
                        throwable.printStackTrace();
                        if (!isAdded()) return;
                        showLoading(false);
                    }

                    @Override
                    public void onResponse(Call<List<AvailableSlots>> call, Response<List<AvailableSlots>> response) {
                        if (!isAdded()) return;
                        if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                            showSlots(response.body());
                        }
                        showLoading(false);
                    }
                });
    }

    /**
     * The adapter and the click handler share one list, so a clicked position maps straight onto
     * it.
     */
    private void showSlots(final List<AvailableSlots> availableSlotsList) {
        adapter = new TherapySlotsAdapter(requireContext(), availableSlotsList);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Add an item click listener to the ListView
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //therapy slot to be used for displaying the room list
                String slotTime = availableSlotsList.get(position).saat;
                // A slot such as "10:00-11:00" yields start "10:00" and end "11:00", each prefixed
                // with the date and a space; a slot with no dash has no index 1 and throws.
                String startDate = slotTime.split("-")[0];
                String endDate = slotTime.split("-")[1];

                //passing the data to the registered listener
                onFragmentDataTransfer.setTherapyId(mTherapyId);
                onFragmentDataTransfer.setTherapyName(mTherapyName);
                onFragmentDataTransfer.setTherapistId(mTherapistId);
                onFragmentDataTransfer.setTherapistName(mTherapistName);
                onFragmentDataTransfer.setDate(mDate);
                onFragmentDataTransfer.setSlot(availableSlotsList.get(position).saat);
                onFragmentDataTransfer.setStartDate(mDate + " " + startDate);
                onFragmentDataTransfer.setEndDate(mDate + " " + endDate);
                enableNextButton();
            }
        });
    }

    private void enableNextButton() {
        ((LifeCoTherapyActivity) requireContext()).buttonLifecoTherapyNext.setClickable(true);
        ((LifeCoTherapyActivity) requireContext()).buttonLifecoTherapyNext.setEnabled(true);
        ((LifeCoTherapyActivity) requireContext()).buttonLifecoTherapyNext.setAlpha(1f);
    }

    /**
     * The date observer is registered before the Next handler so the date values are stored by the
     * time the button fires.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        observeDateSelection();
        ((LifeCoTherapyActivity) requireContext()).setTherapyDateNextButtonListener(new OnNextButtonListener() {
            @Override
            public void onNextButtonClick() {
                loadSlots(mDate, mTherapyId, mTherapistId);
            }
        });
    }

    private void showLoading(boolean isVisibile) {
        ((LifeCoTherapyActivity) requireContext()).setLoadingVisible(isVisibile);
    }


    /**
     * Each callback only stores its value, and loadSlots uses the latest ones when the date Next
     * button is pressed.
     */
    private void observeDateSelection() {
        therapyDateFragment.setOnFragmentDataTransfer(new TherapyDateFragment.OnFragmentDataTransfer() {
            @Override
            public void onTherapyNameSelected(String therapyName) {
                mTherapyName = therapyName;
            }

            @Override
            public void onTherapyIdSelected(String therapyId) {
                mTherapyId = therapyId;
            }

            @Override
            public void onTherapistIdSelected(String therapistId) {
                mTherapistId = therapistId;
            }

            @Override
            public void onTherapistNameSelected(String therapistName) {
                mTherapistName = therapistName;
            }

            @Override
            public void onDateSelected(String date) {
                mDate = date;
            }
        });
    }

    /**
     * Callbacks the room fragment implements to receive a slot choice, where start and end dates
     * are the selected date joined to the slot's bounds.
     */
    public interface OnFragmentDataTransfer {
        public void setTherapyName(String therapyName);

        public void setTherapyId(String therapyId);

        public void setTherapistId(String therapistId);

        public void setTherapistName(String therapistName);

        public void setDate(String date);

        void setStartDate(String startDate);

        void setSlot(String slot);

        void setEndDate(String endtDate);
    }

    /**
     * Replaces any earlier receiver.
     */
    public void setOnFragmentDataTransfer(OnFragmentDataTransfer onFragmentDataTransfer) {
        this.onFragmentDataTransfer = onFragmentDataTransfer;
    }
}

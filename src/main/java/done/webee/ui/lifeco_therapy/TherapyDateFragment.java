package done.webee.ui.lifeco_therapy;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.joda.time.DateTime;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.model.Therapist;
import done.webee.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Date step of the therapy flow. When a therapy is picked in the paired TherapyFragment, the first
 * therapist for it is taken and that therapist's free dates are listed. Picking a date passes
 * therapy, therapist and date on to the registered listener and enables Next; the host must be a
 * LifeCoTherapyActivity.
 */
public class TherapyDateFragment extends TherapyStepFragment {
    private final TherapyFragment therapyFragment;
    private OnFragmentDataTransfer onFragmentDataTransfer;
    private ListView listView;
    private String therapyId, therapyName, therapistId, therapistName;

    public TherapyDateFragment(TherapyFragment therapyFragment) {
        this.therapyFragment = therapyFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_therapy_slot;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView = view.findViewById(R.id.listview_therapy_slot);
        therapyFragment.setOnFragmentDataTransfer(new TherapyFragment.OnFragmentDataTransfer() {
            @Override
            public void onTherapyNameSelected(String data) {
                therapyName = data;
            }

            @Override
            public void onTherapyIdSelected(int id) {
                therapyId = String.valueOf(id);
                loadTherapists(therapyId);
            }
        });
    }

    private void loadTherapists(String therapyId) {
        listView.setAdapter(null);
        setLoading(true);
        RemoteDataManager.getInstance().getTherapists(therapyId).enqueue(new Callback<List<Therapist>>() {
            @Override
            public void onResponse(Call<List<Therapist>> call, Response<List<Therapist>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                    therapistId = response.body().get(0).id;
                    therapistName = response.body().get(0).name;
                    loadDates(therapyId, therapistId);
                } else {
                    setLoading(false);
                }
            }

            @Override
            public void onFailure(Call<List<Therapist>> call, Throwable t) {
                t.printStackTrace();
                setLoading(false);
            }
        });
    }

    private void loadDates(String therapyId, String therapistId) {
        // getAllergens is the available-dates call under another name.
        RemoteDataManager.getInstance().getAllergens(therapyId, therapistId).enqueue(new ListCallback<String>() {
            @Override
            void onList(List<String> dates) {
                showDates(dates);
            }
        });
    }

    /**
     * Dates are shown as day/month/year and passed on in ISO form.
     */
    private void showDates(List<String> dates) {
        List<String> labels = new ArrayList<>();
        for (String date : dates) {
            labels.add(DateUtil.formatDisplayDate(DateTime.parse(date)));
        }
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onFragmentDataTransfer != null) {
                onFragmentDataTransfer.onTherapyNameSelected(therapyName);
                onFragmentDataTransfer.onTherapyIdSelected(therapyId);
                onFragmentDataTransfer.onTherapistIdSelected(therapistId);
                onFragmentDataTransfer.onTherapistNameSelected(therapistName);
                onFragmentDataTransfer.onDateSelected(DateUtil.formatIsoDate(DateTime.parse(dates.get(position))));
            }
            enableNextButton();
        });
    }

    public void setOnFragmentDataTransfer(OnFragmentDataTransfer onFragmentDataTransfer) {
        this.onFragmentDataTransfer = onFragmentDataTransfer;
    }

    public interface OnFragmentDataTransfer {
        void onTherapyNameSelected(String therapyName);

        void onTherapyIdSelected(String therapyId);

        void onTherapistIdSelected(String therapistId);

        void onTherapistNameSelected(String therapistName);

        void onDateSelected(String date);
    }
}

package done.webee.ui.lifeco_therapy;

import done.webee.base.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A step of the therapy flow that lists what the server answers; the host must be a
 * LifeCoTherapyActivity, whose loading view and Next button the step drives.
 */
abstract class TherapyStepFragment extends BaseFragment {

    /**
     * A non-empty list goes to onList while the step is added; the loading view goes either way.
     */
    abstract class ListCallback<T> implements Callback<List<T>> {

        abstract void onList(List<T> items);

        @Override
        public void onResponse(Call<List<T>> call, Response<List<T>> response) {
            if (isAdded() && response.isSuccessful() && response.body() != null && response.body().size() > 0) {
                onList(response.body());
            }
            setLoading(false);
        }

        @Override
        public void onFailure(Call<List<T>> call, Throwable t) {
            t.printStackTrace();
            setLoading(false);
        }
    }

    void enableNextButton() {
        ((LifeCoTherapyActivity) requireContext()).setNextButtonEnabled(true);
    }

    void setLoading(boolean loading) {
        if (getContext() != null) {
            ((LifeCoTherapyActivity) getContext()).setLoadingVisible(loading);
        }
    }
}

/*
 * Retrofit callback that, on a successful response with a body, applies the returned survey's
 * rating to its activity field; failures are only printed.
 */
package done.webee.ui.survey;

import done.webee.data.model.Survey;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SurveyRatingCallback implements Callback<Survey> {
    SurveyActivity activity;

    @Override
    public void onResponse(Call<Survey> call, Response<Survey> response) {
        if (response.isSuccessful() && response.body() != null) {
            activity.applyRatingFromSurvey(response.body());
        }
    }

    @Override
    public void onFailure(Call<Survey> call, Throwable t) {
        t.printStackTrace();
    }
}

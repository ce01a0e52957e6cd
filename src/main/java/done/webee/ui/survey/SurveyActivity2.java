package done.webee.ui.survey;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.model.Survey;
import done.webee.util.AlerterUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The survey screen opened from a notification. When the notification already names a stored
 * survey, its rating is shown and a submit updates that survey instead of adding a new one.
 */
public class SurveyActivity2 extends SurveyActivity {

    private String storedSurveyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storedSurveyId = Parcels.unwrap(getIntent().getParcelableExtra("survey_id"));
        if (!TextUtils.isEmpty(storedSurveyId)) {
            // The rating can be applied only after the tag data is bound, which shows a rating
            // control.
            surveyRating.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (surveyRating.getVisibility() == View.VISIBLE || ratingEmojiContainer.getVisibility() == View.VISIBLE) {
                        surveyRating.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        loadStoredSurvey();
                    }
                }
            });
        }
    }

    private void loadStoredSurvey() {
        RemoteDataManager.getInstance().getSurvey(storedSurveyId).enqueue(new Callback<Survey>() {
            @Override
            public void onResponse(Call<Survey> call, Response<Survey> response) {
                Survey survey = response.body();
                if (response.isSuccessful() && survey != null && survey.rating != null && survey.rating.matches("\\d+")) {
                    applyRatingFromSurvey(survey);
                    if (!TextUtils.isEmpty(survey.comments)) noteEditText.setText(survey.comments);
                }
            }

            @Override
            public void onFailure(Call<Survey> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    @Override
    public void onClickSubmitButton() {
        if (TextUtils.isEmpty(storedSurveyId)) {
            super.onClickSubmitButton();
            return;
        }
        Survey survey = new Survey();
        survey.surveyId = storedSurveyId;
        survey.userId = UserDataManager.getLoginToken();
        survey.rating = String.valueOf((int) surveyRating.getRating());
        List<String> selectedTags = new ArrayList<>();
        addCheckedTags(positiveChipGroup, selectedTags);
        addCheckedTags(negativeChipGroup, selectedTags);
        survey.selectedTags = selectedTags;
        if (!TextUtils.isEmpty(noteEditText.getText().toString())) {
            survey.comments = noteEditText.getText().toString();
        }
        containerLoading.setVisibility(View.VISIBLE);
        loading.smoothToShow();
        RemoteDataManager.getInstance().updateSurvey(survey, storedSurveyId).enqueue(new Callback<Survey>() {
            @Override
            public void onResponse(Call<Survey> call, Response<Survey> response) {
                loading.smoothToHide();
                containerLoading.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    AlerterUtils.showToast(SurveyActivity2.this, getString(R.string.message_thank_you_feedback));
                    finish();
                } else {
                    AlerterUtils.showToast(SurveyActivity2.this, getString(R.string.message_generic_error));
                }
            }

            @Override
            public void onFailure(Call<Survey> call, Throwable t) {
                t.printStackTrace();
                loading.smoothToHide();
                containerLoading.setVisibility(View.GONE);
                AlerterUtils.showToast(SurveyActivity2.this, t.getMessage());
            }
        });
    }

    private void addCheckedTags(ChipGroup chipGroup, List<String> tags) {
        for (int i = 0; i < chipGroup.getChildCount(); i++) {
            Chip chip = (Chip) chipGroup.getChildAt(i);
            if (chip.isChecked()) tags.add(chip.getText().toString());
        }
    }
}

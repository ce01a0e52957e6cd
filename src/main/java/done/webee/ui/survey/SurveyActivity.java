/*
 * Shows a rating survey for a hotel and submits the guest's answer. handleData reads the survey
 * id, offer id, type and an optional notification from the launch intent, and marks that
 * notification opened unless it already is. loadSurveyInformation then fetches tag metadata, and
 * bindSurveyInformation picks the star or emoji widget from the stored config and fills the
 * positive and negative chip groups. All rating input passes through updateRating, which shows one
 * chip group and the note field and tracks checked chips in selectedTagList. Submitting builds a
 * Survey from this state, posts it, writes the returned survey id into the notification's payload,
 * and closes the screen from the alert callback.
 */
package done.webee.ui.survey;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.constant.Analytics;
import done.webee.constant.ScreenNames;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.config.Config;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Notification;
import done.webee.data.model.Payload;
import done.webee.data.model.Survey;
import done.webee.data.model.TagMeta;
import done.webee.event.OnNotificationListGetEvent;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.AlerterUtils;
import done.webee.util.HotelHelper;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* View for Survey screen. */
public class SurveyActivity extends JesusActivity implements RatingBar.OnRatingBarChangeListener {
    /**
     * Ratings at or above this value count as positive, which on a 1 to 5 scale means only 5;
     * ratings 1 to 4 count as negative. The same threshold decides whether TripAdvisor is opened
     * after submitting.
     */
    private static final int POSITIVE_TAG_MIN_VALUE = 5;
    @BindColor(R.color.grey)
    int grey;
    @BindColor(R.color.white)
    int white;
    @BindColor(R.color.palette2)
    int palette2;
    @BindView(R.id.titleTagSurveyTextView)
    TextView titleTagSurveyTextView;
    @BindView(R.id.subTitleSurveyTextView)
    TextView subtitleSurveyTextView;
    @BindView(R.id.surveyRating)
    RatingBar surveyRating;
    @BindView(R.id.ratingEmojiContainer)
    ConstraintLayout ratingEmojiContainer;
    @BindView(R.id.ratingEmoji5ImageButton)
    ImageButton ratingEmoji5ImageButton;
    @BindView(R.id.ratingEmoji4ImageButton)
    ImageButton ratingEmoji4ImageButton;
    @BindView(R.id.ratingEmoji3ImageButton)
    ImageButton ratingEmoji3ImageButton;
    @BindView(R.id.ratingEmoji2ImageButton)
    ImageButton ratingEmoji2ImageButton;
    @BindView(R.id.ratingEmoji1ImageButton)
    ImageButton ratingEmoji1ImageButton;
    @BindView(R.id.appIconImageView)
    ImageView appIconImageView;
    @BindView(R.id.titleSurveyTextView)
    TextView titleSurveyTextView;
    @BindView(R.id.negativeChipGroup)
    ChipGroup negativeChipGroup;
    @BindView(R.id.positiveChipGroup)
    ChipGroup positiveChipGroup;
    @BindView(R.id.inputTitleTextView)
    TextView inputTitleTextView;
    @BindView(R.id.noteEditText)
    EditText noteEditText;
    @BindView(R.id.submitButton)
    Button submitButton;
    @BindView(R.id.skipButton)
    Button skipButton;
    @BindView(R.id.ratingTitleTextView)
    TextView ratingTitleTextView;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.containerLoading)
    FrameLayout containerLoading;
    /**
     * Filled from intent extras in handleData and left null when an extra is absent; surveyType
     * can later be replaced by the notification payload's type.
     */
    private String surveyId, offerId, surveyType;
    /**
     * Null until getTagMeta returns a successful, non-null body; updateRating's non-zero branches
     * and onSurveySubmitted read it.
     */
    private TagMeta surveyInformation;
    /**
     * Texts of the currently checked chips, in check order; buildSurvey hands this same list
     * instance to the Survey.
     */
    private final List<String> selectedTagList = new ArrayList<>();
    /**
     * Last value applied by updateRating; the next call compares the new rating against it to
     * detect a switch between the negative and positive sides.
     */
    private int rating;
    private Notification notification;

    /**
     * Parses the string rating and applies it exactly as a user choice would be applied; a null or
     * non-numeric rating makes Integer.parseInt throw NumberFormatException.
     */
    final void applyRatingFromSurvey(Survey survey) {
        updateRating(Integer.parseInt(survey.rating));
    }


    @Override
    public int getLayout() {
        return R.layout.activity_survey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews hides every section first, and handleData must run before
        // loadSurveyInformation because the request uses the surveyId and surveyType read from the
        // intent.
        initViews();
        handleData();
        surveyRating.setOnRatingBarChangeListener(this);
        loadSurveyInformation();
        // Starts in the empty-rating state: chips, tag title and note are hidden and the submit
        // button is dimmed to 30% alpha.
        updateRating(0);
        setSubmitClickable(true);
        submitButton.setAlpha(0.3f);
        setScreenName(ScreenNames.SURVEY_SCREEN.name());
        TextUtils.isEmpty(surveyId);

    }

    private void setSubmitClickable(boolean clickable) {
        submitButton.setClickable(!clickable);
    }

    /**
     * Sends a notification update built by the caller; both success and failure post a sticky
     * OnNotificationListGetEvent, so subscribers refresh whatever the outcome, and the response
     * body is not read.
     */
    private void updateNotification(String notificationId, Notification notification) {
        RemoteDataManager.getInstance().updateNotification(notificationId, notification).enqueue(new Callback<Notification>() {
            @Override
            public void onResponse(Call<Notification> call, Response<Notification> response) {
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OnNotificationListGetEvent());
            }

            @Override
            public void onFailure(Call<Notification> call, Throwable t) {
                t.printStackTrace();
                org.greenrobot.eventbus.EventBus.getDefault().postSticky(new OnNotificationListGetEvent());
            }
        });
    }

    @Override
    public boolean isBackButtonEnable() {
        return true;
    }

    @Override
    public int navigationColor() {
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    public boolean isToolbarEnable() {
        return true;
    }

    private void showError(String msg) {
        AlerterUtils.showToast(this, msg);
    }

    /**
     * Maps 1 to 5 onto the uppercase labels; any other value, including 0, blanks the title, and
     * the landing animation plays either way.
     */
    private void setRatingTitle(int rating) {
        String sr;
        switch (rating) {
            case 1:
                sr = getString(R.string.label_terrible_uppercase);
                break;

            case 2:
                sr = getString(R.string.label_poor_uppercase);
                break;

            case 3:
                sr = getString(R.string.label_average_uppercase);
                break;

            case 4:
                sr = getString(R.string.label_very_good_uppercase);
                break;

            case 5:
                sr = getString(R.string.label_excellent_uppercase);
                break;

            default:
                sr = "";
                break;
        }

        ratingTitleTextView.setText(sr);
        YoYo.with(Techniques.Landing).duration(500).playOn(ratingTitleTextView);
    }

    /**
     * Appends one checkable chip per tag to the group without clearing it first, all sharing one
     * color list and font.
     */
    private void addChips(final List<String> tagList, final ChipGroup chipGroup) {

        String[] chips = new String[tagList.size()];

        // ColorStateList uses the first state set that matches, so checked chips get the secondary
        // color and every other chip gets grey_light.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked state
                new int[]{-android.R.attr.state_checked}  // unchecked state
        };
        int[] colors = new int[]{
                LocalDataManager.getGenericColorSecondary(),
                getResources().getColor(R.color.grey_light)
        };

        Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/font_light.otf");
        ColorStateList myColorStateList = new ColorStateList(states, colors);

        for (int i = 0; i < tagList.size(); i++) {
            chips[i] = tagList.get(i);

            Chip chip = new Chip(this);
            chip.setText(chips[i]);
            chip.setClickable(true);
            chip.setTypeface(customFont);
            chip.setCheckable(true);
            chip.setChipBackgroundColor(myColorStateList);
            chip.setCheckedIconVisible(false);
            // Each check change adds or removes the chip's text in selectedTagList and flips its
            // text color.
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> onChipChecked(chip, buttonView, isChecked));

            chipGroup.addView(chip);
        }
    }

    /**
     * Runs when the rating becomes empty or crosses sides, so tags picked in the other group are
     * not submitted.
     */
    private void clearSelection() {
        selectedTagList.clear();
        positiveChipGroup.clearCheck();
        negativeChipGroup.clearCheck();
    }

    /**
     * Each emoji handler marks only its own button selected, which swaps in the selected layer of
     * its StateListDrawable, and then applies the matching rating from 1 to 5.
     */
    @OnClick(R.id.ratingEmoji1ImageButton)
    public void onClickRating1() {
        ratingEmoji1ImageButton.setSelected(true);
        ratingEmoji2ImageButton.setSelected(false);
        ratingEmoji3ImageButton.setSelected(false);
        ratingEmoji4ImageButton.setSelected(false);
        ratingEmoji5ImageButton.setSelected(false);
        updateRating(1);
    }

    @OnClick(R.id.ratingEmoji2ImageButton)
    public void onClickRating2() {
        ratingEmoji1ImageButton.setSelected(false);
        ratingEmoji2ImageButton.setSelected(true);
        ratingEmoji3ImageButton.setSelected(false);
        ratingEmoji4ImageButton.setSelected(false);
        ratingEmoji5ImageButton.setSelected(false);
        updateRating(2);
    }

    @OnClick(R.id.ratingEmoji3ImageButton)
    public void onClickRating3() {
        ratingEmoji1ImageButton.setSelected(false);
        ratingEmoji2ImageButton.setSelected(false);
        ratingEmoji3ImageButton.setSelected(true);
        ratingEmoji4ImageButton.setSelected(false);
        ratingEmoji5ImageButton.setSelected(false);
        updateRating(3);
    }

    @OnClick(R.id.ratingEmoji4ImageButton)
    public void onClickRating4() {
        ratingEmoji1ImageButton.setSelected(false);
        ratingEmoji2ImageButton.setSelected(false);
        ratingEmoji3ImageButton.setSelected(false);
        ratingEmoji4ImageButton.setSelected(true);
        ratingEmoji5ImageButton.setSelected(false);
        updateRating(4);
    }

    @OnClick(R.id.ratingEmoji5ImageButton)
    public void onClickRating5() {
        ratingEmoji1ImageButton.setSelected(false);
        ratingEmoji2ImageButton.setSelected(false);
        ratingEmoji3ImageButton.setSelected(false);
        ratingEmoji4ImageButton.setSelected(false);
        ratingEmoji5ImageButton.setSelected(true);
        updateRating(5);
    }

    /**
     * Built on each call so every emoji button gets its own StateListDrawable: selected draws
     * shape_bg_selected with the secondary color over it via SRC_OVER, unselected draws
     * shape_bg_unselected with a 4 px secondary stroke.
     */
    private StateListDrawable createRatingBackground() {
        GradientDrawable unselectedStateBackground = (GradientDrawable) getResources().getDrawable(R.drawable.shape_bg_unselected);
        unselectedStateBackground.setStroke(4, LocalDataManager.getGenericColorSecondary());

        Drawable selectedStateBackground = getResources().getDrawable(R.drawable.shape_bg_selected);
        selectedStateBackground.setColorFilter(LocalDataManager.getGenericColorSecondary(), PorterDuff.Mode.SRC_OVER);

        StateListDrawable states = new StateListDrawable();
        // The selected entry is added first because StateListDrawable uses the first state set
        // that matches.
        states.addState(new int[]{android.R.attr.state_selected}, selectedStateBackground);
        states.addState(new int[]{-android.R.attr.state_selected}, unselectedStateBackground);

        return states;
    }

    private void showEmojiRatingBar() {
        ratingEmojiContainer.setVisibility(View.VISIBLE);
        ratingEmoji1ImageButton.setBackground(createRatingBackground());
        ratingEmoji2ImageButton.setBackground(createRatingBackground());
        ratingEmoji3ImageButton.setBackground(createRatingBackground());
        ratingEmoji4ImageButton.setBackground(createRatingBackground());
        ratingEmoji5ImageButton.setBackground(createRatingBackground());
    }

    private void loadSurveyInformation() {
        // When the notification has a payload its surveyType replaces the value from the intent,
        // even when that payload value is null.
        if (notification != null) {
            if (notification.payload != null) {
                surveyType = notification.payload.surveyType;
            }
        }
        showLoading(true);
        showContainerLoading(true);
        // On any response the spinner and overlay go away and subtitle, submit and skip appear;
        // the rating widget and chips appear only through bindSurveyInformation on a successful
        // non-null body.
        RemoteDataManager.getInstance().getTagMeta(HotelHelper.getHotelId(), surveyType, surveyId).enqueue(new Callback<TagMeta>() {
            @Override
            public void onResponse(Call<TagMeta> call, Response<TagMeta> response) {
                showLoading(false);
                showContainerLoading(false);

                subtitleSurveyTextView.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.VISIBLE);

                if (response.isSuccessful()) {
                    TagMeta tagMeta = response.body();
                    if (tagMeta != null) {
                        surveyInformation = tagMeta;
                        bindSurveyInformation();
                    }
                }
            }

            @Override
            public void onFailure(Call<TagMeta> call, Throwable t) {
                showLoading(false);
                showContainerLoading(false);

                submitButton.setVisibility(View.VISIBLE);
                skipButton.setVisibility(View.VISIBLE);

                t.printStackTrace();
            }
        });
    }

    private void showRatingBar() {
        surveyRating.setVisibility(View.VISIBLE);

        // In the usual RatingBar layer order index 2 is the filled progress and index 1 the
        // secondary progress, so filled stars take the secondary color and partial fill is hidden.
        LayerDrawable stars = (LayerDrawable) surveyRating.getProgressDrawable();

        stars.getDrawable(2).setTint(LocalDataManager.getGenericColorSecondary());
        stars.getDrawable(1).setTint(getResources().getColor(R.color.transparent));
    }

    private void configureRatingStyle(boolean isEmojiRatingBarActive) {
        if (isEmojiRatingBarActive) {
            showEmojiRatingBar();
        } else {
            showRatingBar();
        }
    }

    /**
     * Nothing is bound when no Config is stored locally, not even the title or chips; title and
     * subtitle appear only when non-empty, and a null tag list leaves its group empty.
     */
    private void bindSurveyInformation() {
        Config config = LocalDataManager.getConfig();
        if (config != null) {
            configureRatingStyle(config.isEmojiRatingBarActive);

            if (!TextUtils.isEmpty(surveyInformation.title)) {
                titleSurveyTextView.setVisibility(View.VISIBLE);
                titleSurveyTextView.setText(surveyInformation.title);
            }

            if (surveyInformation.positiveTags != null) {
                addChips(surveyInformation.positiveTags, positiveChipGroup);
            }
            if (surveyInformation.negativeTags != null) {
                addChips(surveyInformation.negativeTags, negativeChipGroup);
            }

            if (!TextUtils.isEmpty(surveyInformation.ratingTitle)) {
                subtitleSurveyTextView.setVisibility(View.VISIBLE);
                subtitleSurveyTextView.setText(surveyInformation.ratingTitle);
            }
        }

    }

    /**
     * Tags are keyed by chip text, so two chips with the same text share entries, and remove drops
     * only the first occurrence.
     */
    private void onChipChecked(Chip chip, CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            selectedTagList.add(chip.getText().toString());
            chip.setTextColor(Color.WHITE);
        } else {
            selectedTagList.remove(chip.getText().toString());
            chip.setTextColor(Color.BLACK);
        }
    }

    private void initViews() {
        // The logo comes from the selected hotel; the submit background and loading indicator take
        // the generic hotel colors.
        Picasso.get().load(LocalDataManager.getSelectedHotel().logo).fit().centerInside().into(appIconImageView);

        ratingEmojiContainer.setVisibility(View.GONE);
        surveyRating.setVisibility(View.GONE);
        subtitleSurveyTextView.setVisibility(View.GONE);
        titleSurveyTextView.setVisibility(View.GONE);
        inputTitleTextView.setVisibility(View.GONE);
        noteEditText.setVisibility(View.GONE);
        submitButton.setVisibility(View.GONE);
        titleSurveyTextView.setVisibility(View.GONE);
        titleTagSurveyTextView.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        inputTitleTextView.setVisibility(View.GONE);
        noteEditText.setVisibility(View.GONE);
        submitButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));

        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    }

    private void handleData() {
        // Each extra is a Parceler-wrapped value that is unwrapped only when present.
        final Intent mIntent = getIntent();
        if (mIntent != null) {

            if (mIntent.hasExtra("survey_id")) {
                surveyId = Parcels.unwrap(getIntent().getParcelableExtra("survey_id"));
            }

            if (mIntent.hasExtra("survey_offer_id")) {
                offerId = Parcels.unwrap(getIntent().getParcelableExtra("survey_offer_id"));
            }

            if (mIntent.hasExtra("survey_type")) {
                surveyType = Parcels.unwrap(getIntent().getParcelableExtra("survey_type"));
            }

            if (mIntent.hasExtra("survey_notification")) {
                notification = Parcels.unwrap(getIntent().getParcelableExtra("survey_notification"));

                // A notification is marked opened when isOpened is null, empty or anything other
                // than the string "true", so one already opened is not updated again.
                if (notification != null && (TextUtils.isEmpty(notification.isOpened) || !notification.isOpened.equals("true"))) {
                    markNotificationOpened();
                }
            }
        }
    }

    @OnClick(R.id.skipButton)
    public void onClickSkip() {
        finish();
    }

    @OnClick(R.id.submitButton)
    public void onClickSubmitButton() {
        submitSurvey(buildSurvey());
    }

    private void markNotificationOpened() {
        // Only isOpened is set on the new object; it is sent under the launched notification's id.
        final Notification openedNotification = new Notification();
        openedNotification.isOpened = "true";
        updateNotification(notification.id, openedNotification);
    }

    /**
     * Survey fields come from this screen's state; notification values supply hotelId, bookingId
     * and notificationId, and the payload's surveyType replaces the intent one when a payload
     * exists. A rating of 0 is sent as "0".
     */
    private Survey buildSurvey() {
        final Survey survey = new Survey();

        try {
            survey.rating = String.valueOf(rating);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The live tag list is attached, not a copy.
        survey.selectedTags = selectedTagList;

        if (!TextUtils.isEmpty(surveyId)) {
            survey.surveyId = surveyId;
        }

        if (!TextUtils.isEmpty(offerId)) {
            survey.offerId = offerId;
        }

        survey.userId = UserDataManager.getLoginToken();
        survey.surveyType = surveyType;

        if (notification != null) {
            survey.hotelId = notification.hotelId;
            survey.bookingId = notification.bookingId;

            if (notification.payload != null) {
                survey.surveyType = notification.payload.surveyType;
            }

            survey.notificationId = notification.id;
        }

        // Comments are set only when the note field has text; otherwise they stay unset.
        if (!TextUtils.isEmpty(noteEditText.getText().toString())) {
            survey.comments = noteEditText.getText().toString();
        }
        return survey;
    }

    /**
     * Shows the indicator and overlay, then calls onSurveySubmitted and logs analytics only for a
     * successful response with a body; error codes show the generic message and network failures
     * show the throwable's message.
     */
    private void submitSurvey(final Survey survey) {
        showLoading(true);
        showContainerLoading(true);
        RemoteDataManager.getInstance().submitSurvey(survey).enqueue(new Callback<Survey>() {
            @Override
            public void onResponse(Call<Survey> call, Response<Survey> response) {
                showLoading(false);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        onSurveySubmitted(response.body());
                        logRateEvent();
                    }
                } else {
                    showError(getString(R.string.message_generic_error));
                }
            }

            @Override
            public void onFailure(Call<Survey> call, Throwable t) {
                t.printStackTrace();
                showLoading(false);
                showContainerLoading(false);
                showError(t.getMessage());
            }
        });
    }

    /**
     * Does nothing when Config.isSupported() is false; action_target is the surveyId, which is
     * null when the launch intent carried none.
     */
    private void logRateEvent() {
        if (!Config.isSupported()) return;

        Bundle bundle = new Bundle();
        bundle.putString(Analytics.EventParams.Key.user_id.name(), LocalDataManager.getUserId());
        bundle.putString(Analytics.EventParams.Key.hotel_id.name(), HotelHelper.getHotelId());
        bundle.putString(Analytics.EventParams.Key.hotel_name.name(), HotelHelper.getHotelName());
        bundle.putString(Analytics.EventParams.Key.device_type.name(), Analytics.EventParams.Value.DeviceType.android.name());
        bundle.putString(Analytics.EventParams.Key.action_type.name(), Analytics.EventParams.Value.ActionType.service_request_rate.name());
        bundle.putString(Analytics.EventParams.Key.action_target.name(), surveyId);
        bundle.putString(Analytics.EventParams.Key.action_source.name(), ScreenNames.SURVEY_SCREEN.name());

        mFirebaseAnalytics.logEvent(Analytics.EventName.button_click.name(), bundle);
    }

    /**
     * When the server returns a survey id and the notification has a payload, that id is written
     * into the launched notification's own payload object, which is then sent as the update.
     */
    private void onSurveySubmitted(final Survey survey) {
        if (!TextUtils.isEmpty(survey.surveyId)) {
            if (notification != null && notification.payload != null) {
                final Notification updatedNotification = new Notification();
                final Payload payload = notification.payload;
                payload.surveyId = String.valueOf(survey.surveyId);
                updatedNotification.payload = payload;
                updateNotification(notification.id, updatedNotification);
            }
        }

        // The alert shows successMessage when present, else an empty text; its callback ends the
        // screen through onSurveyFinished.
        String message = "";
        if (!TextUtils.isEmpty(surveyInformation.successMessage)) {
            message = surveyInformation.successMessage;
        }
        showAlerter(getString(R.string.app_name), message, () -> onSurveyFinished(survey));
    }

    /**
     * Reads the star widget rather than the rating field: for example 5 stars with a type other
     * than INSTAY opens TripAdvisor after finishing, while 4 stars only finishes.
     */
    private void onSurveyFinished(final Survey survey) {
        finish();
        if (surveyRating.getRating() >= POSITIVE_TAG_MIN_VALUE && !survey.surveyType.equals(SurveyType.INSTAY.name())) {
            Navigator.openTripAdvisor(SurveyActivity.this);
        }
    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // The float is truncated, so for example 4.5 becomes 4 and takes the negative branch.
        updateRating((int) rating);
    }

    /**
     * Three cases: 0 is empty, 1 to 4 negative, 5 and above positive. Going from 5 to 3 clears
     * chip selection because the stored rating was positive, while 3 to 2 keeps it.
     */
    private void updateRating(final int rating) {

        if (rating == 0) { // Rating is empty
            clearSelection();
            positiveChipGroup.setVisibility(View.GONE);
            negativeChipGroup.setVisibility(View.GONE);
            titleTagSurveyTextView.setVisibility(View.GONE);
            inputTitleTextView.setVisibility(View.GONE);
            noteEditText.setVisibility(View.GONE);

            setSubmitClickable(true);
            submitButton.setAlpha(0.3f);
        } else if (rating < POSITIVE_TAG_MIN_VALUE) { // Negative rating
            if (this.rating >= POSITIVE_TAG_MIN_VALUE) {
                clearSelection();
            }
            positiveChipGroup.setVisibility(View.GONE);
            negativeChipGroup.setVisibility(View.VISIBLE);

            // The negative tag title is shown only when the title is non-empty and at least one
            // negative tag exists.
            if (!TextUtils.isEmpty(surveyInformation.negativeTagsTitle) && surveyInformation.negativeTags != null && surveyInformation.negativeTags.size() > 0) {
                titleTagSurveyTextView.setText(surveyInformation.negativeTagsTitle);
                titleTagSurveyTextView.setVisibility(View.VISIBLE);
            } else {
                titleTagSurveyTextView.setVisibility(View.GONE);
            }

            inputTitleTextView.setVisibility(View.VISIBLE);
            noteEditText.setHint(getString(R.string.label_write_your_comment));
            noteEditText.setVisibility(View.VISIBLE);

            setSubmitClickable(false);
            submitButton.setAlpha(1f);
        } else { // Positive Rating
            // Coming from an empty or negative rating clears chips picked earlier.
            if (this.rating < POSITIVE_TAG_MIN_VALUE) {
                clearSelection();
            }
            positiveChipGroup.setVisibility(View.VISIBLE);
            negativeChipGroup.setVisibility(View.GONE);

            // The title is shown only when there is a title and at least one positive tag.
            if (!TextUtils.isEmpty(surveyInformation.positiveTagsTitle) && surveyInformation.positiveTags != null && surveyInformation.positiveTags.size() > 0) {
                positiveChipGroup.setVisibility(View.VISIBLE);
                titleTagSurveyTextView.setText(surveyInformation.positiveTagsTitle);
                titleTagSurveyTextView.setVisibility(View.VISIBLE);
            } else {
                titleTagSurveyTextView.setVisibility(View.GONE);
            }

            inputTitleTextView.setVisibility(View.VISIBLE);
            noteEditText.setHint(getString(R.string.label_write_thank_you_note));
            noteEditText.setVisibility(View.VISIBLE);

            setSubmitClickable(false);
            submitButton.setAlpha(1f);
        }

        // Stored only after the branches so their comparisons see the previous value; setting the
        // star bar keeps it in step with emoji clicks.
        this.rating = rating;
        setRatingTitle(rating);
        surveyRating.setRating(rating);
    }

    /**
     * Showing also shows the overlay, but hiding only fades the indicator, so callers hide the
     * overlay separately.
     */
    private void showLoading(boolean show) {
        if (show) {
            showContainerLoading(true);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
        }
    }

    private void showContainerLoading(boolean show) {
        if (show) {
            containerLoading.setVisibility(View.VISIBLE);
        } else {
            containerLoading.setVisibility(View.GONE);
        }
    }
}

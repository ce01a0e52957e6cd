/*
 * Shows a confirmation dialog for a LifeCo therapy booking and, on confirmation, submits it as a
 * service request. newInstance stores the booking in the arguments and onCreate unwraps it.
 * ButterKnife binds the views in onCreateView, and onViewCreated then themes them and writes the
 * description. The confirm button builds a Request from the booking plus locally stored hotel,
 * user and service data, and sendRequest posts it with both buttons locked. Success opens the
 * success info screen and finishes the host activity; failure opens the failure info screen and
 * leaves the dialog open.
 */
package done.webee.ui.lifeco_therapy;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wang.avi.AVLoadingIndicatorView;

import org.parceler.Parcels;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.LifeCoTherapy;
import done.webee.data.model.Request;
import done.webee.data.model.Service;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.service_list.ServiceModuleType;
import done.webee.util.ControlUtils;
import done.webee.util.DateUtil;
import done.webee.util.Navigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TherapyPlanConfirmationDialog extends DialogFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    public static String BUNDLE_THERAPY_PLAN_DATA = "bundle_therapy_plan_data";

    @BindView(R.id.textview_life_co_confirmation_title)
    TextView titleTextView;
    @BindView(R.id.textview_life_co_confirmation_subtitle)
    TextView subTitleTextView;
    @BindView(R.id.textview_life_co_confirmation_description)
    TextView descriptionTextView;
    @BindView(R.id.button_life_co_confirmation)
    Button confirmationButton;
    @BindView(R.id.button_life_co_confirmation_close)
    Button closeButton;
    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;
    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Booking unwrapped in onCreate; bindDescription and buildRequest read it.
     */
    LifeCoTherapy lifeCoTherapy;

    /**
     * Create the dialog through this factory, because onCreate reads the booking from the
     * arguments and fails without them.
     */
    public static TherapyPlanConfirmationDialog newInstance(LifeCoTherapy data) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_THERAPY_PLAN_DATA, Parcels.wrap(data));
        TherapyPlanConfirmationDialog therapyRequestPlanConfirmationDialog = new TherapyPlanConfirmationDialog();
        therapyRequestPlanConfirmationDialog.setArguments(bundle);
        return therapyRequestPlanConfirmationDialog;
    }

    /**
     * A missing service name or result becomes an empty string. The warning text is added only
     * when ControlUtils reports the service as awaiting approval. Finishing the host activity also
     * removes this dialog.
     */
    private void showSuccess(Request request) {
        String serviceName = request.service != null && request.service.name != null ?
                request.service.name : "";
        String description = TextUtils.isEmpty(request.result) ? "" : request.result;
        String messageTeraphyBookingWarning = ControlUtils.isAwaitingApprovalBooking(request.service) ?
                getString(R.string.message_awaiting_approval_accommodation_warning) : "";

        Navigator.openInfo(getContext(),
                InfoActivity.InfoType.REQUEST_SUCCESS,
                serviceName,
                description,
                getString(R.string.label_inbox_uppercase),
                messageTeraphyBookingWarning
        );

        requireActivity().finish();
    }

    private void sendRequest(Request request) {
        setLoading(true);

        RemoteDataManager.getInstance()
                .submitRequest(request)
                .enqueue(new Callback<Request>() {

                    @Override
                    public void onResponse(Call<Request> call, Response<Request> response) {
                        // A response that arrives after the dialog is detached is dropped, because
                        // showSuccess and getString need an attached fragment.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            // showSuccess reads fields of the body, so a successful response must
                            // carry one.
                            showSuccess(response.body());
                        } else {
                            // Empty arguments make showError fall back to its default title and
                            // message.
                            showError("", "");
                        }
                        setLoading(false);
                    }

                    @Override
                    public void onFailure(Call<Request> call, Throwable throwable) {
                        throwable.printStackTrace();
                        if (!isAdded()) return;
                        // The exception's message is shown; a null or empty message falls back to
                        // the default error text.
                        showError("", throwable.getMessage());
                        setLoading(false);
                    }
                });
    }

    /**
     * serviceId is "" when no LifeCo therapy service is stored locally. dueAt is the current
     * moment in epoch seconds.
     */
    private Request buildRequest() {
        Request request = new Request();
        request.serviceId = findServiceId();
        request.serviceType = ServiceModuleType.LIFE_CO_TERAPHY_SERVICE.name();
        request.hotelId = LocalDataManager.getSelectedHotel().id;
        request.requesterId = UserDataManager.getLoginToken();
        request.dueAt = DateUtil.toEpochSeconds(DateTime.now().withZone(DateTimeZone.forID(DateUtil.getHotelZoneId())));

        // A fresh LifeCoTherapy is sent in place of the dialog's copy. The therapy and therapist
        // names go into teraphyId and terapistId.
        LifeCoTherapy lifeCoTherapy = new LifeCoTherapy();

        lifeCoTherapy.teraphyId = this.lifeCoTherapy.therapyName;
        lifeCoTherapy.terapistId = this.lifeCoTherapy.therapistName;
        lifeCoTherapy.teraphyDate = this.lifeCoTherapy.teraphyDate;
        lifeCoTherapy.teraphySlot = this.lifeCoTherapy.teraphySlot;
        lifeCoTherapy.teraphyRoom = this.lifeCoTherapy.teraphyRoom;

        request.lifeCoTherapy = lifeCoTherapy;
        // The request carries an empty custom field list.
        request.customFieldList = new ArrayList<>();

        return request;
    }

    /**
     * The indicator, title and both buttons all take the secondary generic color from
     * LocalDataManager.
     */
    private void applyThemeColors() {

        loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
        titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
        confirmationButton.setBackgroundTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
        closeButton.setBackgroundTintList(ColorStateList.valueOf(LocalDataManager.getGenericColorSecondary()));
    }

    /**
     * Builds three lines: the therapy name, then the formatted date and slot, then the therapist.
     * teraphyDate must be a string DateTime.parse accepts, or it throws IllegalArgumentException.
     */
    private void bindDescription() {

        String therapyName = lifeCoTherapy.therapyName;
        String date = DateUtil.formatDisplayDate(DateTime.parse(lifeCoTherapy.teraphyDate));
        String time = lifeCoTherapy.teraphySlot;
        String therapistId = lifeCoTherapy.therapistName;

        String spaMooring = therapyName + "\n" + date + " " + time + "\n"
                + therapistId;
        descriptionTextView.setText(spaMooring);
    }

    /**
     * An empty title or description is replaced by a default error string; the info screen gets no
     * button label.
     */
    private void showError(String title, String description) {
        String message = TextUtils.isEmpty(description) ?
                getString(R.string.message_error_creating_request) : description;
        String messageTitle = TextUtils.isEmpty(title) ?
                getString(R.string.label_error_uppercase) : title;

        Navigator.openInfo(
                requireActivity(),
                InfoActivity.InfoType.REQUEST_FAIL,
                messageTitle,
                message, null, ""
        );
    }

    // Passing true locks the button while a request is running
    private void setCloseButtonEnabled(boolean enabled) {
        closeButton.setClickable(!enabled);
        closeButton.setEnabled(!enabled);

        if (enabled) {
            closeButton.setAlpha(0.5f);
        } else {
            closeButton.setAlpha(1f);
        }
    }

    // Passing true locks the button while a request is running
    private void setConfirmButtonEnabled(boolean enabled) {
        confirmationButton.setClickable(!enabled);
        confirmationButton.setEnabled(!enabled);

        if (enabled) {
            confirmationButton.setAlpha(0.5f);
        } else {
            confirmationButton.setAlpha(1f);
        }
    }

    /**
     * Returns the id of the first stored service whose type equals the LIFE_CO_TERAPHY_SERVICE
     * name. It returns "" when the list is null, empty or has no such service.
     */
    private String findServiceId() {
        List<Service> services = LocalDataManager.getServiceList();
        if (null != services && !services.isEmpty()) {
            for (Service service : services) {
                if (service.type.equals(ServiceModuleType.LIFE_CO_TERAPHY_SERVICE.name())) {
                    return service.id;
                }
            }
        }
        return "";
    }

    /**
     * true shows the overlay and locks both buttons at half opacity; false hides the overlay and
     * restores the buttons.
     */
    public void setLoading(boolean status) {
        setCloseButtonEnabled(status);
        setConfirmButtonEnabled(status);

        if (status) {
            containerLoading.setVisibility(View.VISIBLE);
            loading.smoothToShow();
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifeCoTherapy = Parcels.unwrap((Parcelable) getArguments().getParcelable(BUNDLE_THERAPY_PLAN_DATA));

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_life_co_therapy_confirmation, container);

        Window window = requireDialog().getWindow();
        // requestFeature has to run before the dialog shows its content, so the title bar is
        // removed here. The window background is made transparent so only the layout's own
        // background shows.
        Objects.requireNonNull(window).requestFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is sized on every resume to 90% of the display in each direction, so a
        // 1080x1920 display gives a 972x1728 dialog.
        Window window = requireDialog().getWindow();
        Point size = new Point();

        Objects.requireNonNull(window).getWindowManager().getDefaultDisplay().getSize(size);

        int width = (int) (size.x * 0.9);
        int height = (int) (size.y * 0.9);

        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both calls need the views bound in onCreateView and the booking unwrapped in onCreate.
        applyThemeColors();
        bindDescription();
    }

    @OnClick(R.id.button_life_co_confirmation_close)
    public void onClickCloseButton() {
        dismiss();
    }

    @OnClick(R.id.button_life_co_confirmation)
    public void onClickSendRequestButton() {
        sendRequest(buildRequest());
    }
}

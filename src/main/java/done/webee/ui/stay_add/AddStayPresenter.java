/*
 * Sends a booking to the remote data manager, either to create it or to update it with status
 * awaiting_approval, and drives the attached AddStayView through each request. Both requests run
 * in the same order: hide content and show progress, enqueue the Retrofit call, then in the
 * callback hide progress, show content and report either the returned booking or an error message.
 * The view must be attached through attachStayView before either call. It must also be a Context,
 * because error texts for some HTTP codes are read from string resources through a cast of the
 * view.
 */
package done.webee.ui.stay_add;

import android.content.Context;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.model.Booking;
import done.webee.mvp.BasePresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddStayPresenter extends BasePresenter<AddStayView> {

    /**
     * Source of the create and update calls, set once in the constructor.
     */
    private final RemoteDataManager remoteDataManager;


    AddStayPresenter(RemoteDataManager remoteDataManager) {
        this.remoteDataManager = remoteDataManager;
    }

    void addStay(Booking booking) {
        getView().setSubmitEnabled(true);
        getView().showProgress(true);
        getView().setContentVisible(false);

        // enqueue runs the request asynchronously. On Android, Retrofit delivers these callbacks
        // on the main thread, so the view calls below run there.
        remoteDataManager.createBooking(booking).enqueue(new Callback<Booking>() {
            @Override
            public void onFailure(Call<Booking> call, Throwable t) {
                t.printStackTrace();
                getView().showProgress(false);
                getView().setSubmitEnabled(false);
                getView().setContentVisible(true);
                // Transport failures, such as no network, show the throwable's message directly.
                getView().showError(t.getMessage());
            }

            @Override
            public void onResponse(Call<Booking> call, Response<Booking> response) {
                getView().showProgress(false);
                getView().setContentVisible(true);
                if (response.isSuccessful()) {
                    getView().onAddSuccess(response.body());
                } else {
                    getView().setSubmitEnabled(false);
                    // Unsuccessful codes map as follows: 400 gives the data-inconsistency text,
                    // 500 or 502 gives the technical-error text, and any other code, for example
                    // 404, gives the fixed English message.
                    if (response.code() == 400) {
                        getView().showError(((Context) getView()).getString(R.string.label_add_accommodation_error_data_inconsistency));
                    }else if (response.code() == 500 || response.code() == 502){
                        getView().showError(((Context) getView()).getString(R.string.label_add_accommodation_technical_error));
                    } else {
                        getView().showError("Add reservation error.");
                    }
                }
            }
        });
    }

    void submitForApproval(String bookingId, Booking booking) {
        // This changes the caller's booking object before sending, so the caller sees the new
        // status even if the request then fails.
        booking.status = "awaiting_approval";

        getView().showProgress(true);
        getView().setSubmitEnabled(true);
        getView().setContentVisible(false);
        remoteDataManager.updateBooking(bookingId, booking).enqueue(new Callback<Booking>() {
            @Override
            public void onFailure(Call<Booking> call, Throwable t) {
                t.printStackTrace();

                getView().showProgress(false);
                getView().setContentVisible(true);
                getView().setSubmitEnabled(false);
                // Transport failures go to onApprovalFailure rather than showError, while HTTP
                // error codes below still use showError.
                getView().onApprovalFailure(t.getMessage());
            }

            @Override
            public void onResponse(Call<Booking> call, Response<Booking> response) {
                getView().showProgress(false);
                getView().setContentVisible(true);
                getView().setSubmitEnabled(false);
                if (response.isSuccessful()) {
                    getView().onApprovalSuccess(response.body());
                } else {
                    getView().setSubmitEnabled(false);
                    if (response.code() == 400) {
                        getView().showError(((Context) getView()).getString(R.string.label_add_accommodation_error_data_inconsistency));
                    }else if (response.code() == 500){
                        getView().showError(((Context) getView()).getString(R.string.label_add_accommodation_technical_error));
                    } else {
                        getView().showError("Add reservation error.");
                    }
                }
            }
        });
    }


    /**
     * Narrows BasePresenter.attachView to an AddStayView.
     */
    public void attachStayView(AddStayView view) {
        super.attachView(view);
    }
}

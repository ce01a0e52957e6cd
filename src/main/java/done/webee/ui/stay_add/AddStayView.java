/*
 * Callbacks the stay-adding presenter uses to toggle progress, content and the submit button, and
 * to report created or submitted bookings and errors.
 */
package done.webee.ui.stay_add;

import done.webee.data.model.Booking;
import done.webee.mvp.MvpView;

interface AddStayView extends MvpView {

    void showProgress(boolean b);

    void setContentVisible(boolean b);

    void setSubmitEnabled(boolean b);

    void showError(String message);

    void onApprovalSuccess(Booking booking);

    void onAddSuccess(Booking booking);

    void onApprovalFailure(String message);

}

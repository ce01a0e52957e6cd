/*
 * Screen that checks out the selected stay. A button tap builds a request from the stay held by
 * LocalDataManager and sends it through RemoteDataManager. While it waits, the screen shows the
 * loading overlay and disables the button. Whether the call succeeds or fails, it then opens an
 * info screen with the server message or a generic error and finishes. An answered call also posts
 * OnUserStateChangeEvent. With no stay selected, nothing is sent and the button is disabled.
 */
package done.webee.ui.elektra;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Booking;
import done.webee.event.OnUserStateChangeEvent;
import done.webee.ui.info.InfoActivity;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.Navigator;
import done.webee.util.StyleUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ElektraCheckOutActivity extends JesusActivity {

  @BindView(R.id.button_check_out_action)
  Button checkOutButton;

  @BindView(R.id.loading)
  AVLoadingIndicatorView loading;

  @BindView(R.id.container_loading)
  FrameLayout containerLoading;

  /**
   * Every path through the callback ends in finish(), so this screen closes after each request.
   */
  private void submitCheckOut(ElektraCheckOutRequestData data) {
    setLoading(true);
    RemoteDataManager.getInstance().elektraCheckOut(data).enqueue(new Callback<ElektraCheckOutResponseData>() {
      @Override
      public void onFailure(Call<ElektraCheckOutResponseData> call, Throwable e) {
        e.printStackTrace();
        setLoading(false);
        // An empty message makes showError fall back to the generic error string.
        showError("");
        finish();
      }

      @Override
      public void onResponse(Call<ElektraCheckOutResponseData> call, Response<ElektraCheckOutResponseData> response) {
        setLoading(false);

        // Posted for any server answer, successful or not, but not on a network failure.
        EventBus.getDefault().post(new OnUserStateChangeEvent());

        // Success needs a 2xx status, a parsed body and success true in that body; for example, a
        // 200 with success false takes the error branch, where errorBody is null, so the generic
        // message is shown.
        if (response.isSuccessful() && response.body() != null && response.body().success) {
          showSuccess(response.body().message);
        } else {
          String errorMessage = "";

          try {
            if (response.errorBody() != null) {
              // The error body is parsed with the same response type, and its message, if present,
              // replaces the empty default.
              ElektraCheckOutResponseData errorData = new GsonBuilder().create().fromJson(response.errorBody().string(), ElektraCheckOutResponseData.class);
              if (errorData != null && errorData.message != null) {
                errorMessage = errorData.message;
              }
            }
          } catch (IOException | JsonParseException e) {
            e.printStackTrace();
          }

          showError(errorMessage);
        }
        finish();
      }

    });
  }

  /**
   * Reads loading and checkOutButton, so it can only run once those fields are bound; onCreate
   * calls it after super.onCreate.
   */
  private void applyTheme() {
    loading.setIndicatorColor(LocalDataManager.getGenericColorSecondary());
    checkOutButton.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(),
      this));
  }

  /**
   * Keeps the three in step: true shows the indicator and overlay and disables the button, and
   * false reverses all three.
   */
  private void setLoading(boolean show) {
    setLoadingIndicator(show);
    setContainerVisible(show);
    setButtonEnabled(!show);
  }

  private void showError(String errorMessage) {
    // errorMessage must be non-null; callers pass either a server message or an empty string.
    final String temp = errorMessage.isEmpty() ? this.getString(R.string.message_generic_error) : errorMessage;
    Navigator.openInfo(this, InfoActivity.InfoType.REQUEST_FAIL, this.getString(R.string.label_warning_uppercase), temp, "", "");
  }

  private void showSuccess(String message) {
    Navigator.openInfo(this, InfoActivity.InfoType.SUCCESS, this.getString(R.string.label_success_uppercase), message, "", "");
  }

  /**
   * Returns null when no stay is selected; otherwise copies the stay's id and Elektra reservation
   * id into a new request.
   */
  private ElektraCheckOutRequestData buildCheckOutRequest() {
    Booking booking = LocalDataManager.getSelectedStay();

    if (booking != null) {
      String bookingId = booking.id;
      String elektraServiceReservationID = booking.elektraReservationID;

      ElektraCheckOutRequestData requestBody = new ElektraCheckOutRequestData();
      requestBody.bookingId = bookingId;
      requestBody.elektrawebResvUid = elektraServiceReservationID;

      return requestBody;
    }

    return null;
  }

  public void setLoadingIndicator(boolean show) {
    if (show) {
      // smoothToShow and smoothToHide animate the indicator rather than switching it at once.
      loading.smoothToShow();
    } else {
      loading.smoothToHide();
    }
  }

  public void setContainerVisible(boolean show) {
    if (show) {
      containerLoading.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so the hidden overlay takes no layout space.
      containerLoading.setVisibility(View.GONE);
    }
  }

  @OnClick(R.id.button_check_out_action)
  public void onClickActionButton() {
    ElektraCheckOutRequestData requestBody = buildCheckOutRequest();
    if (requestBody != null) {
      submitCheckOut(requestBody);
    } else {
      // Nothing is sent, and the disabled button keeps further taps from repeating the attempt.
      setButtonEnabled(false);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyTheme();
  }

  @Override
  protected boolean isToolbarEnable() {
    return true;
  }

  @Override
  protected boolean isBackButtonEnable() {
    return true;
  }

  @Override
  protected int navigationColor() {
    return LocalDataManager.getGenericColorSecondary();
  }

  /**
   * The layout must contain every id bound for this screen, or binding fails.
   */
  @Override
  protected int getLayout() {
    return R.layout.activity_elektra_check_out;
  }

  public void setButtonEnabled(boolean value) {
    checkOutButton.setEnabled(value);
  }
}

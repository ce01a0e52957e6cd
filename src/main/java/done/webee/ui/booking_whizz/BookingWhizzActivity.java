/*
 * Shows the signed-in user's loyalty program details. onCreate sets up the toolbar and loading
 * color, then handleData reads the Cognito user's attributes in the background. If an email is
 * found, fetchWhizz requests the loyalty record and fills the text views. If not,
 * BookingWhizzInformationDialog is opened to collect one. A submitted email is written back as a
 * Cognito attribute and handleData runs again. The dialog registers a BookingWhizzProcessListener
 * so this activity can tell it when that update starts and ends.
 */
package done.webee.ui.booking_whizz;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.RemoteDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.BookingWhizz;
import done.webee.data.model.BookingWhizzData;
import done.webee.data.model.LoyaltyCard;
import done.webee.data.model.LoyaltyMembershipType;
import done.webee.data.model.LoyaltyPointDetail;
import done.webee.data.model.LoyaltyPointDetailTotal;
import done.webee.data.model.LoyaltyUserDetail;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.DateUtil;

import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingWhizzActivity extends JesusActivity {

  /**
   * Signals the email update: onProcessStarted fires before the attribute update is sent, and
   * onProcessFinished fires after it succeeds or fails.
   */
  public interface BookingWhizzProcessListener {
    void onProcessStarted();

    void onProcessFinished();
  }

  @BindView(R.id.loading)
  AVLoadingIndicatorView loading;

  @BindView(R.id.container_loading)
  FrameLayout containerLoading;

  @BindView(R.id.webee_toolbar)
  Toolbar toolbar;

  @BindView(R.id.textview_email)
  TextView emailTextView;

  @BindView(R.id.textview_loyalty_info)
  TextView loyaltyInfoTextView;

  @BindView(R.id.textview_available_point)
  TextView availablePointTextView;

  @BindView(R.id.textview_expire_date)
  TextView expiryDateTextView;

  @BindView(R.id.textview_card_number)
  TextView cardNumberTextView;

  @BindView(R.id.textview_spent)
  TextView spentTextView;

  /**
   * Email from the user's Cognito attributes; showWhizzDetails displays it only when non-empty.
   */
  String email;
  /**
   * Set by the dialog; null until then, and both notify methods skip the call while it is null.
   */
  BookingWhizzProcessListener bookingWhizzProcessListener;

  @Override
  protected int getLayout() {
    return R.layout.activity_booking_whizz;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setupToolbar(toolbar);

    applyIndicatorColor();

    handleData();
  }

  private void applyIndicatorColor() {
    final int color = LocalDataManager.getGenericColorSecondary();
    loading.setIndicatorColor(color);
  }

  protected void setupToolbar(Toolbar toolbar) {
    toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText2);

    setSupportActionBar(toolbar);

    // requireNonNull throws if there is no action bar, which setSupportActionBar just above is
    // there to provide.
    Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.label_loyalty_program_uppercase));
  }

  /**
   * Each view is filled only when every object on its path is non-null and the string is
   * non-empty; otherwise it keeps whatever it showed before.
   */
  private void showWhizzDetails(BookingWhizz bookingWhizz) {

    if(!TextUtils.isEmpty(email)) {
      emailTextView.setText(email);
    }

    if(bookingWhizz != null && bookingWhizz.loyaltyUserDetail != null && bookingWhizz.loyaltyUserDetail.data != null
            && bookingWhizz.loyaltyUserDetail.data.membershipType != null) {

      String membershipTypeName = bookingWhizz.loyaltyUserDetail.data.membershipType.memberShipTypeName;

      if(!TextUtils.isEmpty(membershipTypeName)) {
        loyaltyInfoTextView.setText(membershipTypeName);
      }

      LoyaltyCard loyaltyCard = bookingWhizz.loyaltyUserDetail.data.loyaltyCard;
      if(loyaltyCard != null) {

        String expDate = loyaltyCard.expiryDate;
        if(!TextUtils.isEmpty(expDate)) {
          // DateTime.parse expects an ISO-8601 string and throws IllegalArgumentException for any
          // other format.
          DateTime dateTime = DateTime.parse(expDate);
          expiryDateTextView.setText(DateUtil.formatDisplayDate(dateTime));
        }


        // Reaches the card through the same chain as loyaltyCard, which was already checked
        // non-null above.
        String cardNo = bookingWhizz.loyaltyUserDetail.data.loyaltyCard.cardNo;
        if(!TextUtils.isEmpty(cardNo)) {
          cardNumberTextView.setText(cardNo);
        }
      }
    }

    if(bookingWhizz != null && bookingWhizz.loyaltyPointDetail != null && bookingWhizz.loyaltyPointDetail.total != null) {

      String point = bookingWhizz.loyaltyPointDetail.total.points;
      if(!TextUtils.isEmpty(point)) {
        availablePointTextView.setText(point);
      }

      String spent = bookingWhizz.loyaltyPointDetail.total.amount;
      if(!TextUtils.isEmpty(spent)) {
        // String.format puts the amount into the placeholder of the localized resource string.
        spentTextView.setText(String.format(getString(R.string.label_loyalty_program_spent_point), spent));
      }
    }
  }

  private void notifyProcessFinished() {
    if (bookingWhizzProcessListener != null) {
      bookingWhizzProcessListener.onProcessFinished();
    }
  }

  private void notifyProcessStarted() {
    if (bookingWhizzProcessListener != null) {
      bookingWhizzProcessListener.onProcessStarted();
    }
  }

  private void fetchWhizz(String email) {
    // The loading overlay stays up until one of the callbacks below hides it.
    setLoading(true);
    RemoteDataManager.getInstance().getBookingWhizz(email)
            .enqueue(new Callback<BookingWhizz>() {
              @Override
              public void onFailure(Call<BookingWhizz> call, Throwable t) {
                // A network or conversion failure shows a generic error toast, hides the loading
                // overlay and closes the screen.
                t.printStackTrace();
                Toast.makeText(
                        BookingWhizzActivity.this, getString(R.string.message_generic_error), Toast.LENGTH_SHORT
                ).show();
                setLoading(false);
                finish();
              }

              @Override
              public void onResponse(Call<BookingWhizz> call, Response<BookingWhizz> response) {
                setLoading(false);

                // A non-2xx HTTP status closes the screen with a generic error.
                if (!response.isSuccessful()) {

                  Toast.makeText(
                          BookingWhizzActivity.this, getString(R.string.message_generic_error), Toast.LENGTH_SHORT
                  ).show();
                  finish();

                } else {

                  if (response.body() != null) {

                    // The body has its own code. 200 shows the details, 404 means no loyalty user
                    // was found, and any other code shows the body's message or a generic
                    // fallback. Every case except 200 closes the screen.
                    if (response.body().code == 200) {
                      showWhizzDetails(response.body());
                    } else if (response.body().code == 404) {

                      Toast.makeText(
                              BookingWhizzActivity.this, getString(R.string.label_booking_whizz_user_not_found), Toast.LENGTH_SHORT
                      ).show();
                      finish();
                    } else {

                      String errorMsg = response.body().message;

                      if(TextUtils.isEmpty(errorMsg)) {
                        errorMsg = getString(R.string.message_generic_error);
                      }

                      Toast.makeText(
                              BookingWhizzActivity.this, errorMsg, Toast.LENGTH_SHORT
                      ).show();
                      finish();
                    }

                  } else  {

                    Toast.makeText(
                            BookingWhizzActivity.this, getString(R.string.message_generic_error), Toast.LENGTH_SHORT
                    ).show();
                    finish();
                  }
                }
              }
            });
  }

  private void showInformationDialog() {
    try {
      final FragmentManager fm = getSupportFragmentManager();
      BookingWhizzInformationDialog whizzInformationDialog = BookingWhizzInformationDialog.newInstance();

      // commitAllowingStateLoss lets the dialog be added even after the activity has saved its
      // state, where a plain commit would throw.
      FragmentTransaction ft = fm.beginTransaction();
      ft.add(whizzInformationDialog, "snooze_dialog");
      ft.commitAllowingStateLoss();

      // The listener is attached after the commit. Because the commit runs asynchronously and the
      // dialog uses the listener only on button clicks, it is in place before it is needed.
      whizzInformationDialog.setDialogListener(new BookingWhizzInformationDialog.OnDialogListener() {
        @Override
        public void onSkip() {
          finish();
        }

        @Override
        public void onEmailSubmitted( String email) {
          updateEmail(email);
        }
      });
    } catch (ClassCastException e) {
      e.printStackTrace();
    }
  }

  private void handleData() {

    // If fetching the details fails, only a stack trace is printed: no loading is shown and the
    // screen stays as it is.
    GetDetailsHandler handler = new GetDetailsHandler() {
      @Override
      public void onSuccess(CognitoUserDetails cognitoUserDetails) {

        // Null when the user has no email attribute; TextUtils.isEmpty treats that the same as an
        // empty string.
        email = cognitoUserDetails.getAttributes().getAttributes().get("email");

        if(TextUtils.isEmpty(email)) {

          showInformationDialog();

        } else {
          fetchWhizz(email);
        }
      }

      @Override
      public void onFailure(Exception e) {
        e.printStackTrace();
      }
    };
    UserDataManager.getInstance().getCognitoUser().getDetailsInBackground(handler);
  }


  void updateEmail(String email) {

    // Tells the dialog to show its loading state and disable its inputs while the update runs.
    notifyProcessStarted();

    CognitoUserAttributes cognitoUserAttributes = new CognitoUserAttributes();
    // With an empty email no attribute is added, so the update is sent with an empty attribute
    // set.
    if (!TextUtils.isEmpty(email)) {
      cognitoUserAttributes.addAttribute("email", email);
    }

    UpdateAttributesHandler handler = new UpdateAttributesHandler() {
      @Override
      public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {

        // Runs handleData again, which should now find the email and go on to fetchWhizz.
        // notifyProcessFinished then makes the dialog stop loading and cancel itself.
        handleData();

        notifyProcessFinished();

      }

      @Override
      public void onFailure(Exception exception) {

        // The dialog's listener also hides its loading state and cancels it here, so the activity
        // stays open with only the error toast.
        notifyProcessFinished();

        Toast.makeText(
                BookingWhizzActivity.this,
                getString(R.string.message_generic_error),
                Toast.LENGTH_SHORT
        ).show();
      }
    };

    UserDataManager.getInstance().getCognitoUser().updateAttributesInBackground(cognitoUserAttributes, handler);

  }

  @Override
  protected boolean isBackButtonEnable() {
    return true;
  }

  @Override
  protected boolean isToolbarEnable() {
    return true;
  }

  @ColorInt
  @Override
  protected int navigationColor() {
    return LocalDataManager.getGenericColorSecondary();
  }

  public void setBookingWhizzProcessListener(BookingWhizzProcessListener bookingWhizzProcessListener) {
    this.bookingWhizzProcessListener = bookingWhizzProcessListener;
  }

  /**
   * The container is made visible before the indicator animates in, and the indicator is hidden
   * before the container is removed with GONE.
   */
  public void setLoading(boolean show) {
    if (show) {
      containerLoading.setVisibility(View.VISIBLE);
      loading.smoothToShow();
    } else {
      loading.smoothToHide();
      containerLoading.setVisibility(View.GONE);
    }
  }
}

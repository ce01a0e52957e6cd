package done.webee.util;

import android.text.TextUtils;
import android.util.Log;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;

import done.webee.data.BookItDataManager;
import done.webee.data.cognito.UserDataManager;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.bookit.BookItAppLoginRequest;
import done.webee.data.model.bookit.BookItAppLoginResponse;
import done.webee.data.model.bookit.BookItCreateUserRequest;
import done.webee.data.model.bookit.BookItCreateUserResponse;
import done.webee.data.model.bookit.BookItUpdateUserRequest;
import done.webee.data.model.bookit.BookItUpdateUserResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the guest's BookIt account in step with Cognito. The app logs in to BookIt when the
 * instance is made, and its token goes with every user request; a request sent while there is no
 * token yet (that login has not answered, or failed) logs in again first.
 */
public class BookItController {

    private static final String TAG = "BookIt";
    private static final String BOOKIT_USER_ID = "custom:bookit_user_id";
    private static BookItController bookItController;
    /** The BookIt id of the user created in this session. */
    public static String bookItUserID;

    private final BookItDataManager bookItDataManager = BookItDataManager.getInstance();
    private String token;

    private BookItController() {
        login(null);
    }

    /** Logs the app in to BookIt, then runs next (if any), with or without a token. */
    private void login(Runnable next) {
        bookItDataManager.login(new BookItAppLoginRequest(LocalDataManager.getApiKey(), HotelHelper.getHotelId()))
                .enqueue(new Callback<BookItAppLoginResponse>() {
                    @Override
                    public void onResponse(Call<BookItAppLoginResponse> call, Response<BookItAppLoginResponse> response) {
                        if (response.isSuccessful() && response.body() != null) token = response.body().token;
                        if (next != null) next.run();
                    }

                    @Override
                    public void onFailure(Call<BookItAppLoginResponse> call, Throwable t) {
                        Log.e(TAG, "app login failed", t);
                        if (next != null) next.run();
                    }
                });
    }

    /** Puts the token in the request and sends it, after a login when there is no token yet. */
    private void sendWithToken(BookItCreateUserRequest request, Runnable send) {
        Runnable withToken = () -> {
            request.token = token;
            send.run();
        };
        if (token != null) withToken.run();
        else login(withToken);
    }

    public static BookItController getInstance() {
        if (bookItController == null) bookItController = new BookItController();
        return bookItController;
    }

    public BookItCreateUserRequest buildCreateUserRequest(String userId, String firstName, String lastName, String password, String email, String phone) {
        return new BookItCreateUserRequest(token, userId, firstName, lastName, password, email, phone);
    }

    /**
     * For the signed-in user: the BookIt id saved in Cognito, else the one created in this session.
     */
    public BookItUpdateUserRequest buildUpdateUserRequest(String firstName, String lastName, String password, String email, String phone) {
        Map<String, String> attributes = LocalDataManager.getUserAttributeMap();
        String userId = attributes != null ? attributes.get(BOOKIT_USER_ID) : null;
        return new BookItUpdateUserRequest(token, TextUtils.isEmpty(userId) ? bookItUserID : userId, firstName, lastName, password, email, phone);
    }

    public void createBookItUser(BookItCreateUserRequest request) {
        sendWithToken(request, () -> bookItDataManager.createUser(request).enqueue(new Callback<BookItCreateUserResponse>() {
            @Override
            public void onResponse(Call<BookItCreateUserResponse> call, Response<BookItCreateUserResponse> response) {
                if (response.isSuccessful() && response.body() != null) bookItUserID = response.body().userId;
                else Log.e(TAG, "create user failed: " + response.code());
            }

            @Override
            public void onFailure(Call<BookItCreateUserResponse> call, Throwable t) {
                Log.e(TAG, "create user failed", t);
            }
        }));
    }

    public void updateBookItUser(BookItUpdateUserRequest request) {
        sendWithToken(request, () -> bookItDataManager.updateUser(request).enqueue(new Callback<BookItUpdateUserResponse>() {
            @Override
            public void onResponse(Call<BookItUpdateUserResponse> call, Response<BookItUpdateUserResponse> response) {
                if (!response.isSuccessful()) Log.e(TAG, "update user failed: " + response.code());
            }

            @Override
            public void onFailure(Call<BookItUpdateUserResponse> call, Throwable t) {
                Log.e(TAG, "update user failed", t);
            }
        }));
    }

    /**
     * Stores the BookIt id as a Cognito attribute, so later updates find the account; no id, no
     * call.
     */
    public void saveBookItUserIdToCognito(String userId) {
        if (TextUtils.isEmpty(userId)) return;
        CognitoUserAttributes attributes = new CognitoUserAttributes();
        attributes.addAttribute(BOOKIT_USER_ID, userId);
        UserDataManager.getInstance().getCognitoUser().updateAttributesInBackground(attributes, new UpdateAttributesHandler() {
            @Override
            public void onSuccess(List<CognitoUserCodeDeliveryDetails> attributesVerificationList) {
            }

            @Override
            public void onFailure(Exception exception) {
                Log.e(TAG, "saving the BookIt id failed", exception);
            }
        });
    }
}

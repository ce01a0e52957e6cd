package done.webee.data.network;

import done.webee.data.model.bookit.BookItAppLoginRequest;
import done.webee.data.model.bookit.BookItAppLoginResponse;
import done.webee.data.model.bookit.BookItCreateUserRequest;
import done.webee.data.model.bookit.BookItCreateUserResponse;
import done.webee.data.model.bookit.BookItUpdateUserRequest;
import done.webee.data.model.bookit.BookItUpdateUserResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The BookIt guest-booking host: app login and the guest account kept in step with Cognito.
 */
public interface BookItService {

    @POST("app/login")
    Call<BookItAppLoginResponse> appLogin(@Body BookItAppLoginRequest bookItAppLoginRequest);

    @POST("users")
    Call<BookItCreateUserResponse> createUser(@Body BookItCreateUserRequest bookItCreateUserRequest);

    @PUT("users")
    Call<BookItUpdateUserResponse> updateUser(@Body BookItUpdateUserRequest bookItUpdateUserRequest);
}

package done.webee.data.model.bookit;

import com.google.gson.annotations.SerializedName;

public class BookItCreateUserRequest {
    @SerializedName("token")
    public String token;
    @SerializedName("user_id")
    public String userId;
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("password")
    public String password;
    @SerializedName("email")
    public String email;
    @SerializedName("phone")
    public String phone;

    public BookItCreateUserRequest(String token, String userId, String firstName, String lastName, String password, String email, String phone) {
        this.token = token;
        this.userId = userId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.password = password;
        this.email = email;
        this.phone = phone;
    }
}

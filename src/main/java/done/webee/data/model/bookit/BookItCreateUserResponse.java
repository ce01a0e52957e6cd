package done.webee.data.model.bookit;

import com.google.gson.annotations.SerializedName;

public class BookItCreateUserResponse {
    @SerializedName("user_id")
    public String userId;
}

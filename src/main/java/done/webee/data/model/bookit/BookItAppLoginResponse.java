package done.webee.data.model.bookit;

import com.google.gson.annotations.SerializedName;

public class BookItAppLoginResponse {
    @SerializedName("token")
    public String token;
}

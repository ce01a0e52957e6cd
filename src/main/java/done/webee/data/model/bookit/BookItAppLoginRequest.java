package done.webee.data.model.bookit;

import com.google.gson.annotations.SerializedName;

public class BookItAppLoginRequest {
    @SerializedName("api_key")
    public String apiKey;
    @SerializedName("hotel_id")
    public String hotelId;

    public BookItAppLoginRequest(String apiKey, String hotelId) {
        this.apiKey = apiKey;
        this.hotelId = hotelId;
    }
}

package done.webee.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import okhttp3.ResponseBody;

/**
 * Reads the backend's error body, {"title": .., "message": ..}.
 */
public class RetrofitErrorUtil {

    /**
     * null when the body is not such JSON.
     */
    public static Error parseError(ResponseBody errorBody) {
        try {
            return new Gson().fromJson(errorBody.charStream(), Error.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static class Error {
        @SerializedName("title")
        public String title;
        @SerializedName("message")
        public String message;
    }
}

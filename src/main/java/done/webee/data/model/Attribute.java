/*
 * Maps a JSON targets array to a list of strings for Gson.
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Attribute {

    @SerializedName("targets")
    public List<String> targets;
}

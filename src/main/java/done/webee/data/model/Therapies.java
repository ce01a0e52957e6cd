/*
 * Pairs a name with a numeric id decoded by Gson. A missing id reads as 0.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class Therapies {

    @SerializedName("name")

    public String name;

    @SerializedName("id")

    public int id;
}

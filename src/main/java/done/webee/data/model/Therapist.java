/*
 * Pairs a string id with a name, both mapped from JSON by Gson.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class Therapist {

    @SerializedName("id")

    public String id;

    @SerializedName("name")

    public String name;
}

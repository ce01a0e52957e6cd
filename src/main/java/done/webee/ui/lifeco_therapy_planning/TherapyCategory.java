/*
 * Gson model that maps a JSON object's id and name keys onto public fields.
 */
package done.webee.ui.lifeco_therapy_planning;

import com.google.gson.annotations.SerializedName;

public class TherapyCategory {

    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

}

/*
 * A slot read by Gson, holding only the string under the JSON key saat.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class AvailableSlots {
    @SerializedName("saat")
    public String saat;
}

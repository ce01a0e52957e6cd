/*
 * Allergen record with a name and an active flag; Gson fills the flag from the JSON key active.
 */
package done.webee.ui.elektra;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class ElektraAllergen {
    public String name;
    @SerializedName("active")
    public boolean isActive;
}

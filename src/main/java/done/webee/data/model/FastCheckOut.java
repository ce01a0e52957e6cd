/*
 * Gson model carrying a name, surname and email under matching JSON keys.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class FastCheckOut {
    @SerializedName("name")
    public String name;
    @SerializedName("surname")
    public String surname;
    @SerializedName("email")
    public String email;
}

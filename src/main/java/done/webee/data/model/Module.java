/*
 * Holds one module entry: its ModuleType, which JSON carries under the key id, and a parameters
 * string.
 */
package done.webee.data.model;

import done.webee.ui.dashboard.ModuleType;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Module {

    @SerializedName("id")
    public ModuleType type;

    @SerializedName("parameters")
    public String parameters;
}

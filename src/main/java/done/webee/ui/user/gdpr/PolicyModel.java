/*
 * Plain Gson-mapped holder for one policy entry, each field filled from the JSON key of the same
 * name.
 */
package done.webee.ui.user.gdpr;

import com.google.gson.annotations.SerializedName;

public class PolicyModel {
    @SerializedName("type")
    public String type;

    @SerializedName("text")
    public String text;

    @SerializedName("link")
    public String link;

    @SerializedName("version")
    public String version;
}

/*
 * Gson fills id and title from the keys of the same names. @Parcel lets Parceler pass an Action
 * between screens, using the public no-argument constructor.
 */
package done.webee.xxnv.data.dynamic;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Action {

    public Action() {
    }

    @SerializedName("id")
    String id;

    @SerializedName("title")
    String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

package done.webee.xxnv.data.dynamic;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * One block of a dynamic form: its header and the component that collects the input.
 */
@Parcel
public class Section {

    public Section() {
    }

    @SerializedName("header")
    Header header;

    @SerializedName("component")
    Component component;

    public Header getHeader() {
        return header;
    }

    public Component getComponent() {
        return component;
    }
}

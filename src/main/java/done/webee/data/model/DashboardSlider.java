/*
 * Slider entry from JSON with an image string and a url string, made parcelable through
 * DashboardSlider$$Parcelable.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class DashboardSlider {


    @SerializedName("image")
    public String image;

    @SerializedName("url")
    public String url;
}

/*
 * Holds the supported language strings from JSON key supported_languages, parcelable via @Parcel.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class AppSettings {

    @SerializedName("supported_languages")
    public List<String> supportedLanguages;
}

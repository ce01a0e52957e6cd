/*
 * Configuration strings read by Gson and parcelable via @Parcel. The JSON key bundleId is stored
 * in the field named body.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class Authorizer {

    @SerializedName("firebaseServerKey")
    public String firebaseServerKey;

    @SerializedName("bundleId")
    public String body;

    @SerializedName("userPoolId")
    public String userPoolId;
}

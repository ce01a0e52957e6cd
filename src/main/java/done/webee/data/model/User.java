/*
 * Describes a user record that Gson maps to and from JSON, holding identifiers, names, a phone
 * number, a Firebase token and several boolean flags.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class User {
    @SerializedName("cognito_user_id")

    public String cognitoUserId;

    /**
     * The JSON key "id" lands in initialUserId, separate from cognitoUserId.
     */
    @SerializedName("id")

    public String initialUserId;

    @SerializedName("hosting_region")

    public boolean hostingRegion;

    /**
     * Fixed at "android" for every instance, so each serialised User carries that device type.
     */
    @SerializedName("device_type")

    public final String deviceType = "android";

    @SerializedName("push_notification")

    public boolean pushNotification;

    @SerializedName("data_processing")

    public boolean dataProcessing;

    /**
     * This is a boxed Boolean, unlike the primitive flags above. It can stay null when the value
     * is absent instead of defaulting to false.
     */
    @SerializedName("is_marketing_opt_in")

    public Boolean isMarketingOptIn;

    @SerializedName("firebase_token")

    public String firebaseToken;

    @SerializedName("first_name")

    public String firstName;

    @SerializedName("phone_number")

    public String phoneNumber;

    @SerializedName("last_name")

    public String lastName;
}

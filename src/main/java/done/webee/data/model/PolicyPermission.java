/*
 * Gson-mapped record of consent flags, versions and ids, Serializable so it can be passed whole
 * through Java serialization. The seven booleans and the double eulaVersion stay false and 0.0
 * when their JSON key is absent, so a missing flag reads the same as an explicit false. The other
 * two versions are strings, unlike the numeric eulaVersion.
 */
package done.webee.data.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PolicyPermission implements Serializable
{
    @SerializedName("term_of_use")
    public boolean termOfUse;

    @SerializedName("privacy_policy")
    public boolean privacyPolicy;

    @SerializedName("information_text")
    public boolean informationText;

    @SerializedName("hosting_region")
    public boolean hostingRegion;

    @SerializedName("data_processing")
    public boolean dataProcessing;

    @SerializedName("push_notification")
    public boolean pushNotification;

    @SerializedName("marketing_opt_in")
    public boolean marketingOptIn;

    @SerializedName("eula_version")
    public double eulaVersion;

    @SerializedName("term_of_use_version")
    public String termOfUseVersion;

    @SerializedName("privacy_policy_version")
    public String privacyPolicyVersion;

    @SerializedName("id")
    public String id;

    @SerializedName("hotel_id")
    public String hotelId;

    @SerializedName("initial_user_id")
    public String initialUserId;

    @SerializedName("cognito_user_id")
    public String cognitoUserId;
}

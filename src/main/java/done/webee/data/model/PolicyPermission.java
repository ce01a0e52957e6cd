package done.webee.data.model;

import java.io.Serializable;

import json.JsonFieldName;

/**
 * Consent flags and the document versions accepted; eulaVersion is a number while the other two
 * versions are strings.
 */
public class PolicyPermission implements Serializable
{
    /**
     * Primitive booleans default to false when the field is absent.
     */
    @JsonFieldName(value = "term_of_use")
    public boolean termOfUse;

    @JsonFieldName(value = "privacy_policy")
    public boolean privacyPolicy;

    @JsonFieldName(value = "information_text")
    public boolean informationText;

    @JsonFieldName(value = "hosting_region")
    public boolean hostingRegion;

    @JsonFieldName(value = "data_processing")
    public boolean dataProcessing;

    @JsonFieldName(value = "push_notification")
    public boolean pushNotification;

    @JsonFieldName(value = "marketing_opt_in")
    public boolean marketingOptIn;

    /**
     * A primitive double defaults to 0 when absent.
     */
    @JsonFieldName(value = "eula_version")
    public double eulaVersion;

    @JsonFieldName(value = "term_of_use_version")
    public String termOfUseVersion;

    @JsonFieldName(value = "privacy_policy_version")
    public String privacyPolicyVersion;

    @JsonFieldName(value = "id")
    public String id;

    @JsonFieldName(value = "hotel_id")
    public String hotelId;

    @JsonFieldName(value = "initial_user_id")
    public String initialUserId;

    @JsonFieldName(value = "cognito_user_id")
    public String cognitoUserId;
}

package done.webee.data.model;

import json.JsonFieldName;

public class User {
    @JsonFieldName("cognito_user_id")

    public String cognitoUserId;

    @JsonFieldName("id")

    public String initialUserId;

    @JsonFieldName("hosting_region")

    public boolean hostingRegion;

    /**
     * Final with an initializer, so every instance carries android here.
     */
    @JsonFieldName("device_type")

    public final String deviceType = "android";

    @JsonFieldName("push_notification")

    public boolean pushNotification;

    @JsonFieldName("data_processing")

    public boolean dataProcessing;

    /**
     * Boxed Boolean, unlike the other flags, so it may be null.
     */
    @JsonFieldName("is_marketing_opt_in")

    public Boolean isMarketingOptIn;

    @JsonFieldName("firebase_token")

    public String firebaseToken;

    @JsonFieldName("first_name")

    public String firstName;

    @JsonFieldName("phone_number")

    public String phoneNumber;

    @JsonFieldName("last_name")

    public String lastName;
}

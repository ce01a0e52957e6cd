package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * loyaltyPoint is a boxed Integer, so "absent" (null) differs from 0.
 */
@Parcel
public class PreferencesAndLoyalty
{
    @JsonFieldName(value = "cognito_user_id")
    public String cognitoUserId;

    @JsonFieldName(value = "preferences")
    public List<Preference> preferences;

    @JsonFieldName(value = "loyalty_point")
    public Integer loyaltyPoint;
}

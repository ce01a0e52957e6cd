/*
 * Gson-mapped preferences list, cognitoUserId and loyalty point. The point is a boxed Integer, so
 * an absent value stays null rather than 0.
 */
package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class PreferencesAndLoyalty
{
    @SerializedName("cognito_user_id")
    public String cognitoUserId;

    @SerializedName("preferences")
    public List<Preference> preferences;

    @SerializedName("loyalty_point")
    public Integer loyaltyPoint;
}

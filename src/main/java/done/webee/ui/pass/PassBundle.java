/*
 * Plain holder of guest, stay and consent fields; @Parcel lets Parceler move its public fields
 * through PassBundle$$Parcelable.
 */
package done.webee.ui.pass;

import org.parceler.Parcel;

@Parcel
public class PassBundle {

    public String lastName;
    public String roomNumber;
    public boolean hostingRegion;
    public String hotelId;
    public String userId;
    public String checkInDate;
    public String firstName;
    public String password;
    public boolean isMarketingOptIn;
    public String checkOutDate;
    public boolean dataProcessing;
    public String eulaVersion;
    public String fcmToken;
}

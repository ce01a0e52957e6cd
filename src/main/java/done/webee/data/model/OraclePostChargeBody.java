/*
 * Groups six plain strings: bookingId, productName, price, productType, productGroup and userId.
 */
package done.webee.data.model;

public class OraclePostChargeBody {

    public String bookingId;
    public String productName;
    public String price;
    public String productType;
    public String productGroup;
    public String userId;

}

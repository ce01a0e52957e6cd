package done.webee.ui.payment;

import org.parceler.Parcel;

/**
 * The card data and order identifiers that are passed from PaymentActivity to PaymentWebView
 * through the intent.
 */
@Parcel
public class Purchase {
    public String cardHolderName;
    public String cardNumber;
    public String expirationDate;
    public String cvv;
    public String orderId;
    public String requestId;
    /** Shown by the card form only; not parcelled on to the web view. */
    public String price, currency;
}

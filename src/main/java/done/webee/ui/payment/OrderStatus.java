/*
 * Order states; PaymentWebView compares the name of paid against a request's orderStatus string.
 */
package done.webee.ui.payment;

public enum OrderStatus {
    awaiting_payment,
    paid,
    expired
}

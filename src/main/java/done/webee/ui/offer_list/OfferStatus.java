/*
 * Enumerates the three offer states NEW, USED and EXPIRED.
 */
package done.webee.ui.offer_list;

public enum OfferStatus {
    NEW,
    USED,
    EXPIRED
}

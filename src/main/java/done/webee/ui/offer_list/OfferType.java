/*
 * Offer categories. Their constant names are compared with Offer.type strings to pick section
 * titles and find highlighted offers.
 */
package done.webee.ui.offer_list;

public enum OfferType {
    HOTEL_DEAL,
    EXCLUSIVE,
    LOYALTY,
    HIGHLIGHTED_OFFER
}

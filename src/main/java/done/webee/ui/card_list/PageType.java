/*
 * Kinds of card list; constant names are parceled and also build screen names.
 */
package done.webee.ui.card_list;

import org.parceler.Parcel;

@Parcel
public enum PageType {
    RESTAURANT,
    ROOM,
    SPA,
    SPA_DETAIL,

    HOTEL,
    ALACARTE,
    ALACARTE_DETAIL,

    FACILITY,

    OFFER_DETAIL,

    SHOP,

    FAST_CHECKIN,

    RESTAURANT_ORDER
}

/*
 * Two reservation states: on hold and reserved.
 */
package done.webee.ui.alacarte;

public enum ReservationStatus {
    ON_HOLD, RESERVED
}

/*
 * Stages of a stay, compared by name against Booking.stage strings.
 */
package done.webee.ui.stay_list;

public enum StayStage {
    PRE_ARRIVAL,
    POST_STAY,
    IN_STAY
}

/*
 * Push routing names; a payload's direction string must match one of these names exactly, case
 * included.
 */
package done.webee.firebase;

public enum Direction {
    OFFER,
    REQUEST,
    WEBVIEW,
    SURVEY,
    key_revoking,
    key_issuing,
    key_revoked,
    key_issued,
    pop_up,
    BOOKING,
}

/*
 * Holds the duration in milliseconds that CountDownCell starts its countdown from.
 */
package done.webee.ui.alacarte;

class CountDownModel {
    long millisecond;
}

/*
 * Lists premium Wi-Fi request states; PENDING is its only constant.
 */
package done.webee.ui.premium_wifi;

public enum PremiumWifiStatus {
    PENDING
}

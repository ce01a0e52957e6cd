/*
 * Request states; CLOSED and CANCELED make inbox items removable by long-click.
 */
package done.webee.ui.request_list;

public enum RequestStatus {
    CANCELED, OPEN, CLOSED
}

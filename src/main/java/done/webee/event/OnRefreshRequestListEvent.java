/*
 * Field-less event, posted sticky together with the detail refresh when a REQUEST push arrives.
 */
package done.webee.event;

public class OnRefreshRequestListEvent {
}

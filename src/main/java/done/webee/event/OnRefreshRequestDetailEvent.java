/*
 * Field-less event, posted sticky together with the list refresh when a REQUEST push arrives.
 */
package done.webee.event;

public class OnRefreshRequestDetailEvent {
}

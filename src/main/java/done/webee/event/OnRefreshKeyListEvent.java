/*
 * Field-less event, posted by the messaging service for key issuing or revoking pushes.
 */
package done.webee.event;

public class OnRefreshKeyListEvent {
}

/*
 * Field-less event, posted by the messaging service when a BOOKING push arrives.
 */
package done.webee.event;

public class OnRefreshStayListWithPushEvent{
}

/*
 * Carries one mutable integer count as its only payload.
 */
package done.webee.event;

public class OnNotificationListCountEvent {
    public int count;

    public OnNotificationListCountEvent(int count) {
        this.count = count;
    }
}

/*
 * Carries one immutable int position, fixed at construction, to event subscribers.
 */
package done.webee.event;

public class OnTabChangeEvent {
    private final int position;

    public OnTabChangeEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}

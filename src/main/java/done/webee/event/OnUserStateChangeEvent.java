/*
 * Carries a mutable goOn flag, which the no-argument constructor leaves false.
 */
package done.webee.event;

public class OnUserStateChangeEvent {
    public boolean goOn;

    public OnUserStateChangeEvent(boolean goOn) {
        this.goOn = goOn;
    }

    public OnUserStateChangeEvent() {

    }
}

/*
 * Carries one mutable flag, goOn, set from the constructor's go_on argument.
 */
package done.webee.event;

public class OnRefreshStayListEvent {

    public boolean goOn;

    public OnRefreshStayListEvent(boolean go_on) {
        this.goOn = go_on;
    }
}

/*
 * Carries no data; its type alone is the signal.
 */
package done.webee.event;

public class OnFinishFastChekinFlow {
}

/*
 * Empty interface implemented by DayModel2_; it declares no builder methods.
 */
package done.webee.ui.calendario;

public interface DayModel2Builder {

}

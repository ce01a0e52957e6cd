/*
 * Empty interface with no builder methods.
 */
package done.webee.ui.calendario;

public interface DayModel3Builder {

}

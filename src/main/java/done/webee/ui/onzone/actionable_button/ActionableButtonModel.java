/*
 * Plain holder for a button's label and two optional colour ints; ActionableButtonCell reads the
 * package-private fields directly and uses its own defaults when a colour is null.
 */
package done.webee.ui.onzone.actionable_button;

public class ActionableButtonModel {
    String title;
    Integer backgroundColor;
    Integer textColor;

    public ActionableButtonModel(String title, Integer backgroundColor, Integer textColor) {
        this.title = title;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }
}

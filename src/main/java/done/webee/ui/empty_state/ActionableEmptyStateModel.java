/*
 * Carries the title, button label and action type that ActionableEmptyStateCell shows; an empty
 * title or label hides its view.
 */
package done.webee.ui.empty_state;

public class ActionableEmptyStateModel {

    public String title;
    public String actionTitle;
    public EmptyStateActionType actionType;
}

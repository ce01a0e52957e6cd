/*
 * Holds the fixed id and title of one checkbox row.
 */
package done.webee.ui.service_detail.multiple_choice;

public class MultipleChoiceModel {
    final String id;
    final String title;

    public MultipleChoiceModel(String id, String title) {
        this.id = id;
        this.title = title;
    }
}

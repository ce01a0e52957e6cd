/*
 * Pairs a choice's stored value with the title shown on its radio button.
 */
package done.webee.ui.service_detail.single_choice_list;

public class SingleChoice {
    public final String value;
    public final String title;

    public SingleChoice(String value, String title) {
        this.value = value;
        this.title = title;
    }

}

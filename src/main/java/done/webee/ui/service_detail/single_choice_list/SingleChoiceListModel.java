/*
 * Holds the key, title and choices for a single-choice cell; the id becomes the map key in
 * getCheckedChoices, and each choice's position becomes its button id.
 */
package done.webee.ui.service_detail.single_choice_list;

import java.util.List;

public class SingleChoiceListModel {
    public final String id;
    public final String title;
    public final List<SingleChoice> singleChoiceList;

    public SingleChoiceListModel(String id, String title, List<SingleChoice> singleChoiceList) {
        this.id = id;
        this.title = title;
        this.singleChoiceList = singleChoiceList;
    }
}

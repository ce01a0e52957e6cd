/*
 * Holds the title and the child choice cells that MultipleChoiceListCell shows; a null or empty
 * title makes that cell hide its title view.
 */
package done.webee.ui.service_detail.multiple_choice_list;

import done.webee.ui.service_detail.multiple_choice.MultipleChoiceCell;

import java.util.List;

public class MultipleChoiceListModel {
    final String title;
    final List<MultipleChoiceCell> multipleChoiceCellList;

    public MultipleChoiceListModel(String title, List<MultipleChoiceCell> multipleChoiceCellList) {
        this.title = title;
        this.multipleChoiceCellList = multipleChoiceCellList;
    }
}

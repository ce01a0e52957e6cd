/*
 * Data for one dropdown cell; the cell writes the chosen option's index back into
 * selectedItemPosition.
 */
package done.webee.ui.service_detail.dropdown;

import done.webee.data.model.Option;

import java.util.List;

public class DropdownModel {
    public String title;
    public String selectedItemId;
    public List<Option> optionList;
    public int selectedItemPosition;
    public String id;
    public String badgeTitle;
}

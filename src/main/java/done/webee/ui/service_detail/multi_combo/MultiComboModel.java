package done.webee.ui.service_detail.multi_combo;

import done.webee.data.model.Option;

import java.util.List;

public class MultiComboModel {
    public String id;
    public String title;
    public List<Option> optionList;
    public String spaID;

    /**
     * Index into optionList, used only to seed the cell on each bind.
     */
    public int selectedItemPosition; //position of main item 0,1,2,3,4....
    public int selectedSubPosition; //position of sub item 0,1,2,3,4....
}

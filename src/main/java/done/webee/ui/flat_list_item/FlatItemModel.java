/*
 * Plain data for one group row; the sub-item list starts empty rather than null, so callers can
 * iterate it directly.
 */
package done.webee.ui.flat_list_item;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class FlatItemModel {
    public String id;
    public String name;
    public String validTime;
    public List<FlatSubItemModel> subItemList;

    public FlatItemModel() {
        subItemList = new ArrayList<>();
    }
}

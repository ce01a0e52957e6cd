/*
 * Holds the data of one detail screen in public fields, read by DetailHeaderCell and copied in a
 * fixed order by DetailModel$$Parcelable, whose read calls the empty constructor and then sets
 * each field.
 */
package done.webee.ui.detail;

import done.webee.data.model.ActionButton;
import done.webee.ui.card_list.PageType;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class DetailModel {

    public List<JunkColumnModel> junkColumnModels;
    public List<String> photos;
    public List<String> sliderImages;
    public String id;
    public String title;
    public String category;
    public String module;
    public String subItemId;
    public String menuID;
    public String menuItemID;
    public String cmsLifeCoTheraphyID;
    public String parameter;
    public String content;
    public ActionButton actionButton;
    public PageType type;

    public DetailModel() {
    }
}

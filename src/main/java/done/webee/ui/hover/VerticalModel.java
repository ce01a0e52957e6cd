/*
 * Data for one expandable row: name, HTML description, validity text, active flag and horizontal
 * items.
 */
package done.webee.ui.hover;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

/**
 * Hover 竖置列表对应 Model
 */

@Parcel
public class VerticalModel {
    public List<HorizontalModel> horizontalModelList;
    public String name;
    public String description;
    public String validTime;
    public boolean isActive;

    public VerticalModel() {
        // A new instance starts with an empty, non-null item list.
        horizontalModelList = new ArrayList<>();
    }
}

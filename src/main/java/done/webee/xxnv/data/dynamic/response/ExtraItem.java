package done.webee.xxnv.data.dynamic.response;

import android.text.TextUtils;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's choice in one section of a dynamic form: the section id and its selected items.
 */
@Parcel
public class ExtraItem {
    @SerializedName(value = "section_id")
    public String sectionId;
    @SerializedName(value = "selected_items")
    public List<SelectedItem> selectedItems;

    public ExtraItem() {
    }

    public ExtraItem(List<SelectedItem> selectedItems, String sectionId) {
        this.selectedItems = selectedItems;
        this.sectionId = sectionId;
    }

    /**
     * The non-empty results joined by commas, for example "2xTea,Lemon"; "" when nothing is chosen.
     */
    public String getSubtitle() {
        List<String> results = new ArrayList<>();
        if (selectedItems != null) {
            for (SelectedItem item : selectedItems) {
                if (!TextUtils.isEmpty(item.value)) results.add(item.getResult());
            }
        }
        return TextUtils.join(",", results);
    }

    /**
     * "_" plus the section id, then each item's string, for example "_5_2.17_3".
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("_").append(sectionId);
        if (selectedItems != null) {
            for (SelectedItem item : selectedItems) stringBuilder.append(item);
        }
        return stringBuilder.toString();
    }
}

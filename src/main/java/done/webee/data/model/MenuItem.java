/*
 * Menu item model: Gson fills the annotated fields from JSON, and the unannotated fields are
 * matched by their own names. Extra items and an Option hang off each item. getSubtitle builds a
 * bracketed summary from the extra items' subtitles, and toStringForResponse joins their toString
 * output.
 */
package done.webee.data.model;

import android.text.TextUtils;

import done.webee.xxnv.data.dynamic.Option;
import done.webee.xxnv.data.dynamic.response.ExtraItem;

import java.util.List;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class MenuItem {

    public String headerName;
    public String headerTime;
    public String menuId;
    public String subtitle;
    public String hashCode;

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String name;

    @SerializedName("photo")
    public String photo;

    @SerializedName("price_currency")
    public String currency;

    @SerializedName("price")
    public String price;

    @SerializedName("description")
    public String ingredients;

    public List<ExtraItem> extraItems;

    @SerializedName("option")
    public Option option;

    /**
     * Returns "" for a null or empty list and otherwise wraps the result in brackets. Empty
     * subtitles are skipped, and a comma goes before each non-empty subtitle that is not the first
     * item. For example, subtitles "a", "" and "b" give "(a,b)", and all-empty subtitles give
     * "()".
     */
    public String getSubtitle() {
        if (extraItems == null || extraItems.size() == 0) {
            return "";
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            if (extraItems.size() > 0) {
                stringBuilder.append("(");
            }

            for (int i = 0; i < extraItems.size(); i++) {
                if (!TextUtils.isEmpty(extraItems.get(i).getSubtitle())) {
                    stringBuilder.append(extraItems.get(i).getSubtitle());
                }
                // The comma is decided by looking ahead at the next item, so nothing trails the
                // last entry.
                if (i != extraItems.size() - 1) {
                    if (!TextUtils.isEmpty(extraItems.get(i + 1).getSubtitle())) {
                        if (extraItems.size() > 1) {
                            stringBuilder.append(",");
                        }
                    }
                }
            }

            if (extraItems.size() > 0) {
                stringBuilder.append(")");
            }
            return stringBuilder.toString();
        }
    }

    /**
     * Concatenates each extra item's toString with no separator. It requires extraItems to be
     * non-null, because the loop dereferences the list directly.
     */
    public String toStringForResponse() {
        StringBuilder stringBuilder = new StringBuilder();
        for (ExtraItem extraItem : extraItems) {
            stringBuilder.append(extraItem.toString());
        }
        return stringBuilder.toString();
    }
}

/*
 * Maps one form field from JSON: its hint, its validation rules, its list of Data choices, its id
 * and a type string. Fields are package-private and are filled by Gson. @Parcel lets Parceler
 * carry the object. getType converts the raw type string into a SectionType code used to pick how
 * the field is shown.
 */
package done.webee.xxnv.data.dynamic;

import done.webee.xxnv.data.Constants;

import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Component {

    public Component() {
    }

    @SerializedName("hint")
    String hint;

    @SerializedName("validations")
    List<Validation> validationList;

    @SerializedName("data")
    List<Data> dataList;

    @SerializedName("id")
    String id;

    @SerializedName("type")
    String type;

    public String getHint() {
        return hint;
    }

    public List<Validation> getValidationList() {
        return validationList;
    }

    public List<Data> getDataList() {
        return dataList;
    }

    public String getId() {
        return id;
    }

    /**
     * Matching is exact and case-sensitive. For example, "checkbox_list" gives 2, and
     * "radiobutton_list", written without an underscore between radio and button, gives 6. Any
     * other string gives NONE (0).
     */
    @Constants.SectionType
    public int getType() {
        switch (type) {
            case "input":
                return Constants.SectionType.INPUT;
            case "checkbox_list":
                return Constants.SectionType.CHECKBOX_LIST;
            case "text_area":
                return Constants.SectionType.TEXT_AREA;
            case "counter_list":
                return Constants.SectionType.COUNTER_LIST;
            case "single_selection_with_image_list":
                return Constants.SectionType.SINGLE_SELECTION_WITH_IMAGE_LIST;
            case "radiobutton_list":
                return Constants.SectionType.RADIO_BUTTON_LIST;
        }


        return Constants.SectionType.NONE;
    }
}

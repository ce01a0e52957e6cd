package done.webee.xxnv.data.dynamic;

import json.JsonFieldName;

import org.parceler.Parcel;

/**
 * One selectable or countable item. minCount and maxCount come as ints and default to 0 when the
 * JSON omits them.
 */
@Parcel
public class Data {

    public Data() {
    }

    @JsonFieldName(value = "image")
    String image;

    @JsonFieldName(value = "price")
    String price;

    @JsonFieldName(value = "description")
    String description;

    @JsonFieldName(value = "min_count")
    int minCount;

    @JsonFieldName(value = "id")
    String id;

    @JsonFieldName(value = "title")
    String title;

    @JsonFieldName(value = "value")
    String value;

    @JsonFieldName(value = "max_count")
    int maxCount;

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public int getMinCount() {
        return minCount;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public int getMaxCount() {
        return maxCount;
    }
}

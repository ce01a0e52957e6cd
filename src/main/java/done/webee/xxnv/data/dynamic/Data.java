/*
 * One choice item for a component, mapped by Gson. It carries an image, a description, a title, a
 * value and an id. The price is kept as a string rather than a number. The minimum and maximum
 * counts are ints that stay 0 when absent.
 */
package done.webee.xxnv.data.dynamic;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Data {

    public Data() {
    }

    @SerializedName("image")
    String image;

    @SerializedName("price")
    String price;

    @SerializedName("description")
    String description;

    /**
     * The min_count and max_count keys are presumably the bounds for counter-style sections.
     * Nothing in this class checks that minCount is at most maxCount.
     */
    @SerializedName("min_count")
    int minCount;

    @SerializedName("id")
    String id;

    @SerializedName("title")
    String title;

    @SerializedName("value")
    String value;

    @SerializedName("max_count")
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

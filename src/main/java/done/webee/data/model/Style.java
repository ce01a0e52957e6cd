/*
 * Holds twelve string values decoded from JSON by Gson through their @SerializedName keys. @Parcel
 * lets Parceler move it through Style$$Parcelable, which reads and writes these public fields
 * directly in its own fixed order.
 */
package done.webee.data.model;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

/**
 * Style$$Parcelable.read calls new Style() and then assigns fields, so the class needs a
 * no-argument constructor.
 */
@Parcel
public class Style {

    @SerializedName("tabbar_color_secondary")

    public String tabbarColorSecondary;

    @SerializedName("generic_color_secondary")

    public String genericColorSecondary;

    @SerializedName("cart_color_primary")

    public String cartColorPrimary;

    /**
     * The JSON key differs from the field name here, as it also does for splashBackground.
     */
    @SerializedName("splash_url_logo")

    public String splashLogo;

    @SerializedName("generic_color_highlight")

    public String genericColorHighlight;

    @SerializedName("tabbar_color_primary")

    public String tabbarColorPrimary;

    @SerializedName("splash_color_background")

    public String splashColorBackground;

    @SerializedName("cart_color_secondary")

    public String cartColorSecondary;

    @SerializedName("splash_url_background")

    public String splashBackground;

    @SerializedName("generic_button_color_primary")

    public String genericButtonColorPrimary;

    @SerializedName("generic_button_color_secondary")

    public String genericButtonColorSecondary;

    @SerializedName("generic_color_primary")

    public String genericColorPrimary;
}

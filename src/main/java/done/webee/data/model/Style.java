package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * All values are kept as Strings, including colors and URLs; parsing them is left to callers.
 */
@Parcel
public class Style {

    @JsonFieldName("tabbar_color_secondary")

    public String tabbarColorSecondary;

    @JsonFieldName("generic_color_secondary")

    public String genericColorSecondary;

    @JsonFieldName("cart_color_primary")

    public String cartColorPrimary;

    /**
     * splashLogo and splashBackground hold the splash_url_ keys, though their names drop the url
     * part.
     */
    @JsonFieldName("splash_url_logo")

    public String splashLogo;

    @JsonFieldName("generic_color_highlight")

    public String genericColorHighlight;

    @JsonFieldName("tabbar_color_primary")

    public String tabbarColorPrimary;

    @JsonFieldName("splash_color_background")

    public String splashColorBackground;

    @JsonFieldName("cart_color_secondary")

    public String cartColorSecondary;

    @JsonFieldName("splash_url_background")

    public String splashBackground;

    @JsonFieldName("generic_button_color_primary")

    public String genericButtonColorPrimary;

    @JsonFieldName("generic_button_color_secondary")

    public String genericButtonColorSecondary;

    @JsonFieldName("generic_color_primary")

    public String genericColorPrimary;
}

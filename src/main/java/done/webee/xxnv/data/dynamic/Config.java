package done.webee.xxnv.data.dynamic;

import json.JsonFieldName;

import org.parceler.Parcel;

/**
 * Flags in the options configuration, named as they are in JSON.
 */
@Parcel
public class Config {
    public Config() {
    }

    @JsonFieldName(value = "is_accommodation_required")
    boolean isAccomodationRequired;

    @JsonFieldName(value = "is_enable")
    boolean isEnable;

    public boolean isAccomodationRequired() {
        return isAccomodationRequired;
    }

    public boolean isEnable() {
        return isEnable;
    }
}

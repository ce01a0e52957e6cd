package done.webee.ui.elektra;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Parcelable model for one allergen and whether the guest has it selected.
 */
@Parcel
public class ElektraAllergen {
    public String name;
    @JsonFieldName("active")
    public boolean isActive;
}

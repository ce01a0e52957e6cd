package done.webee.data.model;

import done.webee.ui.dashboard.ModuleType;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Parceler model; the JSON key "id" maps to the enum type, not to an identifier.
 */
@Parcel
public class Module {

    @JsonFieldName("id")
    public ModuleType type;

    @JsonFieldName("parameters")
    public String parameters;
}

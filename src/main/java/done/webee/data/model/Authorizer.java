package done.webee.data.model;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * The JSON key bundleId is stored in the field named body.
 */
@Parcel
public class Authorizer {

    @JsonFieldName("firebaseServerKey")
    public String firebaseServerKey;

    @JsonFieldName("bundleId")
    public String body;

    @JsonFieldName("userPoolId")
    public String userPoolId;
}

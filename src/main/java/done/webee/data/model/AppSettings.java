package done.webee.data.model;

import java.util.List;

import org.parceler.Parcel;

import json.JsonFieldName;

/**
 * Holds the list of supported language codes sent by the server.
 */
@Parcel
public class AppSettings {

    @JsonFieldName("supported_languages")
    public List<String> supportedLanguages;
}

package done.webee.data.model;

import json.JsonFieldName;

public class TranslationTarget {

    /**
     * Keys here are camelCase, unlike the snake_case keys of other models.
     */
    @JsonFieldName("detectedSourceLanguage")
    public String detectedSourceLanguage;

    @JsonFieldName("id")
    public String id;

    @JsonFieldName("translation")
    public String translation;

}

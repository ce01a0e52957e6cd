package done.webee.data.model;

import java.util.List;

import json.JsonFieldName;

public class TranslationSource {

    //region TranslationSource
    @JsonFieldName("idList")
    public List<String> idList;

    /**
     * Field textList is read from and written to the JSON key text.
     */
    @JsonFieldName("text")
    public List<String> textList;

    @JsonFieldName("source")
    public String source;

    @JsonFieldName("target")
    public String target;
    //endregion
}

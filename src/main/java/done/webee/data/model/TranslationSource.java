/*
 * Bundles two string lists with source and target strings for Gson. The field textList maps to the
 * JSON key "text".
 */
package done.webee.data.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TranslationSource {

    //region TranslationSource
    @SerializedName("idList")
    public List<String> idList;

    @SerializedName("text")
    public List<String> textList;

    @SerializedName("source")
    public String source;

    @SerializedName("target")
    public String target;
    //endregion
}

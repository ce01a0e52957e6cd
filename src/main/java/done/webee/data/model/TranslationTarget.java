/*
 * Holds one entry of id, translation and detectedSourceLanguage, each read by Gson from the key of
 * the same name.
 */
package done.webee.data.model;

import com.google.gson.annotations.SerializedName;

public class TranslationTarget {

    @SerializedName("detectedSourceLanguage")
    public String detectedSourceLanguage;

    @SerializedName("id")
    public String id;

    @SerializedName("translation")
    public String translation;

}

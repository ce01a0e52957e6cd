/*
 * Holds a language code and its display name, both fixed once constructed.
 */
package done.webee.ui.supported_language_list;

class LanguageModel {

    public final String code;
    public final String name;

    public LanguageModel(String code, String name) {
        this.code = code;
        this.name = name;
    }

}

/*
 * Holds integer codes for how components, bodies, sections and headers are shown. SectionType
 * lists the codes that Component.getType derives from its JSON type string. The values 1 and 2 are
 * reused across groups, so a code only has meaning within its own group.
 */
package done.webee.xxnv.data;

public class Constants {

    // component show type
    public static final int COMPONENT_BIG_IMAGE = 2;

    public static final int COMPONENT_SMALL_IMAGE = 1;

    public static final int COMPONENT_NO_IMAGE = 3;

    // body show type
    public static final int BODY_HORIZONTAL = 1;

    public static final int BODY_VERTICAL = 2;

    // section show type
    public static final int SECTION_HORIZONTAL = 1;

    public static final int SECTION_VERTICAL = 2;

    // header show type
    public static final int HEADER_WITH_ICON = 1;

    public static final int HEADER_WITH_IMAGE = 2;

    /**
     * Declared as an annotation so getType can be marked with it. NONE is what getType returns for
     * any type string it does not recognize.
     */
    public @interface SectionType {
        int NONE = 0;
        int INPUT = 1;
        int CHECKBOX_LIST = 2;
        int TEXT_AREA = 3;
        int COUNTER_LIST = 4;
        int SINGLE_SELECTION_WITH_IMAGE_LIST = 5;
        int RADIO_BUTTON_LIST = 6;
    }
}

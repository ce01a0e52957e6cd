/*
 * Holds a header's title, subtitle and button in public mutable fields, all three set together by
 * the constructor.
 */
package done.webee.ui.dashboard;

import done.webee.data.model.HeaderButton;

public class OnzoneHeaderModel {
    public String title;
    public String subTitle;
    public HeaderButton headerButton;

    public OnzoneHeaderModel(String title, String subTitle, HeaderButton headerButton) {
        this.title = title;
        this.subTitle = subTitle;
        this.headerButton = headerButton;
    }
}

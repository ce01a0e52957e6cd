/*
 * Immutable carrier of a header's logo source, logo background color string and action button,
 * each set once by the constructor.
 */
package done.webee.ui.dashboard;

import done.webee.data.model.HeaderButton;

class HeaderModel {
    public final String logo;
    public final String logoBgColor;
    public final HeaderButton headerButton;

    public HeaderModel(String logo, HeaderButton headerButton, String logoBgColor) {
        this.logo = logo;
        this.headerButton = headerButton;
        this.logoBgColor = logoBgColor;
    }
}

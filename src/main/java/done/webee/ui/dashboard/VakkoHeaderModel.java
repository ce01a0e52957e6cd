/*
 * Holds the header cell's inputs in final fields: logo URL, logo background color, an optional
 * header button and a social media list. Note that the constructor takes the button before the
 * background color.
 */
package done.webee.ui.dashboard;

import done.webee.data.model.HeaderButton;
import done.webee.data.model.SocialMedia;

import java.util.List;

class VakkoHeaderModel {
    public final String logo;
    public final String logoBgColor;
    public final HeaderButton headerButton;
    public final List<SocialMedia> socialMediaList;
    public VakkoHeaderModel(String logo, HeaderButton headerButton, String logoBgColor, List<SocialMedia> socialMediaList) {
        this.logo = logo;
        this.headerButton = headerButton;
        this.logoBgColor = logoBgColor;
        this.socialMediaList = socialMediaList;
    }
}

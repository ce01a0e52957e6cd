package done.webee.ui.page_header;

/**
 * Holds a header's title and subtitle, plus either a drawable resource id or an icon string; each
 * constructor leaves the other field at 0 or null.
 */
public class PageHeaderModel {
  public final String title;
  public final String subTitle;
  public String icon;
  public int backgroundIcon;

  public PageHeaderModel(String title, String subTitle, int backgroundIcon) {
    this.title = title;
    this.subTitle = subTitle;
    this.backgroundIcon = backgroundIcon;
  }

  public PageHeaderModel(String title, String subTitle, String icon) {
    this.title = title;
    this.subTitle = subTitle;
    this.icon = icon;
  }
}

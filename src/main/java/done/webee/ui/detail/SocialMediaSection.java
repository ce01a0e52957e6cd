/*
 * Plain data holder for a social media section: a list of entries plus a header title and
 * subtitle, made parcelable through Parceler.
 */
package done.webee.ui.detail;

import done.webee.data.model.SocialMedia;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SocialMediaSection {
  public List<SocialMedia> socialMediaList;
  public String headerTitle;
  public String headerSubTitle;
}

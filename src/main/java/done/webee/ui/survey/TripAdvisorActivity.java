/*
 * Screen that invites the guest to rate the hotel. On create it reads the selected hotel from
 * LocalDataManager and searches its contact's social media entries; if one matches, its link and
 * icon replace the defaults and the icon is loaded into the image view. The action button closes
 * this screen and opens the link, and the negative button acts like back. When there is no hotel,
 * contact or match, the link stays the default TripAdvisor address.
 */
package done.webee.ui.survey;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import done.webee.R;
import done.webee.constant.ScreenNames;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Contact;
import done.webee.data.model.Hotel;
import done.webee.data.model.SocialMedia;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.Navigator;
import done.webee.util.PicassoUtils;

import java.util.List;

public class TripAdvisorActivity extends JesusActivity {
  /**
   * Default target, kept whenever loadTripAdvisorLink returns early or finds no matching entry.
   */
  private String link = "https://www.tripadvisor.com/";
  private String icon = "";
  @BindView(R.id.imageview_survey_rating_social_media)
  ImageView iconImageView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setScreenName(ScreenNames.TRIP_ADVISOR_SCREEN.name());

    loadTripAdvisorLink();
  }

  /**
   * Linear search that returns the first entry whose type equals findType exactly
   * (case-sensitive), or null when none does.
   */
  private SocialMedia findSocialMedia(List<SocialMedia> medias, String findType) {

    for (SocialMedia media : medias
    ) {
      if (media.type.equals(findType)) {
        return media;
      }
    }

    return null;
  }

  private void loadTripAdvisorLink() {
    Hotel hotel = LocalDataManager.getSelectedHotel();
    // Each early return leaves link and icon at their defaults, so the action button still has a
    // URL to open.
    if (hotel == null) return;

    Contact contact = hotel.contact;
    if (contact == null) return;

    List<SocialMedia> medias = contact.socialMedias;
    SocialMedia found = null;
    // Prefer the survey rating entry, fall back to the TripAdvisor one
    if (medias != null && medias.size() > 0) {
      found = findSocialMedia(medias, "survey_rating");
      if (found == null)
        found = findSocialMedia(medias, "tripadvisor");
    }

    // A found entry's link replaces the default even when that link is empty.
    if (found != null) {
      link = found.link;
      icon = found.icon;
      // The icon is loaded only when non-empty; otherwise the image view keeps whatever the layout
      // gives it.
      if (!TextUtils.isEmpty(icon)) {
        PicassoUtils.loadImage(this, icon, iconImageView);
      }
    }
  }

  @Override
  public int getLayout() {
    return R.layout.activity_trip_advisor;
  }

  @Override
  public boolean isBackButtonEnable() {
    return true;
  }

  @Override
  public boolean isToolbarEnable() {
    return true;
  }

  @Override
  public int navigationColor() {
    return LocalDataManager.getGenericColorSecondary();
  }

  @OnClick(R.id.button_tripadvisor_action)
  public void onClickActionButton() {
    // finish() removes this screen first, so leaving the opened page returns to the screen before
    // it, not here.
    finish();
    Navigator.openUrl(TripAdvisorActivity.this, this.link);
  }

  @OnClick(R.id.button_tripadvisor_negative)
  public void onClickNegativeButton() {
    // Routes through onBackPressed so the negative button behaves the same as the system back key.
    this.onBackPressed();
  }
}

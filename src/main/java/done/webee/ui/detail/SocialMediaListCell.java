/*
 * Shows a section of social media entries: a heading, an optional subheading and a nested list
 * holding one SocialMediaItemCell per entry. Each bind rebuilds the nested list from scratch, so a
 * reused holder never keeps entries from another section. Each bind also tints the title with the
 * app's secondary color.
 */
package done.webee.ui.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleRecyclerView;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.SocialMedia;

import java.util.List;

public class SocialMediaListCell extends SimpleCell<SocialMediaSection, SocialMediaListCell.ViewHolder> {

  /**
   * Counts the item cells added to the inner list during the current bind.
   */
  private int count = 0;

  public SocialMediaListCell(SocialMediaSection socialMediaSection) {
    super(socialMediaSection);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_social_media_list;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new ViewHolder(cellView);
  }

  @Override
  protected void onBindViewHolder(ViewHolder viewHolder, int i, Context context, Object o) {
    SocialMediaSection socialMediaSection = getItem();
    List<SocialMedia> socialMediaList = socialMediaSection.socialMediaList;
    viewHolder.titleSocialMediaListTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
    // Clears the inner list, then adds each item once. A null list throws here.
    viewHolder.recyclerViewSocialMedia.removeAllCells();
    // Reset on each bind; with three entries the loop adds three cells and leaves count at 3.
    count = 0;
    for (SocialMedia socialMedia : socialMediaList) {
      if (socialMediaList.size() != count) {
        SocialMediaItemCell socialMediaItemCell = new SocialMediaItemCell(socialMedia);
        viewHolder.recyclerViewSocialMedia.addCell(socialMediaItemCell);
        count++;
      }
    }
    // Title and subtitle are written only when non-empty; an empty value leaves the text view as
    // it was.
    if (!TextUtils.isEmpty(getItem().headerTitle)) {
      viewHolder.titleSocialMediaListTextView.setText(getItem().headerTitle);
    }
    if (!TextUtils.isEmpty(getItem().headerSubTitle)) {
      viewHolder.subTitleSocialMediaListTextView.setText(getItem().headerSubTitle);
    }
  }

  /**
   * Holds the nested list and the two heading views, bound in the constructor.
   */
  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.recyclerview_social_media) SimpleRecyclerView recyclerViewSocialMedia;
    @BindView(R.id.textview_title_social_media_list) TextView titleSocialMediaListTextView;
    @BindView(R.id.textview_sub_title_social_media_list) TextView subTitleSocialMediaListTextView;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

}

/*
 * Renders a page header row with an optional title, subtitle and background image.
 * onBindViewHolder reads the cell's model and fills only the parts that are set. The image can
 * come from a drawable resource id, from a picture loaded through PicassoUtils, or from both. When
 * both are set, the loaded picture is applied last.
 */
package done.webee.ui.page_header;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.util.PicassoUtils;

public class PageHeaderCell extends SimpleCell<PageHeaderModel, PageHeaderCell.ViewHolder> {

  public PageHeaderCell(PageHeaderModel pageHeaderModel) {
    super(pageHeaderModel);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_page_header;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View view) {
    return new ViewHolder((view));
  }

  @Override
  protected void onBindViewHolder(ViewHolder viewHolder, int i, Context context, Object o) {
    PageHeaderModel pageHeaderModel = getItem();

    if (!TextUtils.isEmpty(pageHeaderModel.title)) {
      viewHolder.titleTextView.setText(pageHeaderModel.title);
    }

    if (!TextUtils.isEmpty(pageHeaderModel.subTitle)) {
      viewHolder.subTitleTextView.setText(pageHeaderModel.subTitle);
    }

    // Zero counts as no resource id, and it is the value left by the constructor that takes a
    // string icon.
    if (pageHeaderModel.backgroundIcon != 0) {
      viewHolder.backgroundIconImageView.setImageResource(pageHeaderModel.backgroundIcon);
    }

    if (!TextUtils.isEmpty(pageHeaderModel.icon)) {
      // Runs after the resource branch, so for a model with both a resource id and an icon string,
      // the picture request targets the same view that was just given the drawable.
      PicassoUtils.loadImage(viewHolder.backgroundIconImageView.getContext(), pageHeaderModel.icon, viewHolder.backgroundIconImageView);
      // Draws the loaded picture at 20% opacity; a model with only a resource id leaves the view's
      // alpha unchanged.
      viewHolder.backgroundIconImageView.setAlpha(0.2f);
    }
  }

  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.imageview_page_header_background_icon)
    ImageView backgroundIconImageView;
    @BindView(R.id.textview_page_header_title)
    TextView titleTextView;
    @BindView(R.id.textview_page_header_sub_title)
    TextView subTitleTextView;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}

/*
 * Shows a page header row in a recycler list. getLayoutRes picks the Olso header layout, and
 * onCreateViewHolder wraps the inflated view in a holder whose fields ButterKnife fills.
 * onBindViewHolder then copies the model's title and subtitle into that holder.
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

public class OlsoPageHeaderCell extends SimpleCell<PageHeaderModel, OlsoPageHeaderCell.ViewHolder> {

  public OlsoPageHeaderCell(PageHeaderModel pageHeaderModel) {
    super(pageHeaderModel);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_page_header_olso;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View view) {
    return new ViewHolder((view));
  }

  @Override
  protected void onBindViewHolder(ViewHolder viewHolder, int i, Context context, Object o) {
    // The model is read through getItem, which gives the one passed to the constructor; the
    // position and payload arguments are not used.
    PageHeaderModel pageHeaderModel = getItem();

    // A null or empty title leaves the text view as it was instead of clearing it; the subtitle is
    // handled the same way.
    if (!TextUtils.isEmpty(pageHeaderModel.title)) {
      viewHolder.titleTextView.setText(pageHeaderModel.title);
    }

    if (!TextUtils.isEmpty(pageHeaderModel.subTitle)) {
      viewHolder.subTitleTextView.setText(pageHeaderModel.subTitle);
    }

    if (!TextUtils.isEmpty(pageHeaderModel.icon)) {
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
      // Fills the three annotated fields from itemView; they are null until this call.
      ButterKnife.bind(this, itemView);
    }
  }
}

/*
 * Renders one spa menu entry: name, formatted price, duration in minutes, an HTML description and
 * an optional photo. Every field is written on every bind, either with a value or cleared and
 * hidden, so a reused holder shows nothing from an earlier entry. Taps on the whole row are
 * forwarded to an OnMenuItemClickListener, which the owner sets after creating the cell.
 */
package done.webee.ui.detail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.model.SpaMenuItem;
import done.webee.util.ConvertUtils;
import done.webee.util.PicassoUtils;

public class SpaMenuItemCell extends SimpleCell<SpaMenuItem, SpaMenuItemCell.ViewHolder> {

  /**
   * Null until setOnMenuItemClickListener is called, and taps before then are ignored.
   */
  private OnMenuItemClickListener onMenuItemClickListener;

  public SpaMenuItemCell(SpaMenuItem spaMenuItem) {
    super(spaMenuItem);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_menu_item;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new ViewHolder(cellView);
  }

  @Override
  protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object payload) {
    SpaMenuItem spaMenuItem = getItem();
    String name = spaMenuItem.name;
    if (!TextUtils.isEmpty(name)) {
      viewHolder.nameTextView.setText(name);
    } else {
      viewHolder.nameTextView.setText("");
    }
    String price = spaMenuItem.price;
    String currency = spaMenuItem.currency;
    // The price is shown only when both amount and currency are present; the amount string is
    // parsed together with the currency and then formatted back with it.
    if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(currency)) {
      viewHolder.priceTextView.setText(ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(price, currency), currency));
    } else {
      viewHolder.priceTextView.setText("");
    }
    String description = spaMenuItem.description;
    if (!TextUtils.isEmpty(description)) {
      // Legacy mode parses the HTML description into styled text; an empty description hides the
      // view.
      viewHolder.detailTextView.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
      viewHolder.detailTextView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.detailTextView.setText("");
      viewHolder.detailTextView.setVisibility(View.GONE);
    }
    String duration = spaMenuItem.duration;
    if (!TextUtils.isEmpty(duration)) {
      // A duration of "45" shows "45", a space, and then the minute label from resources.
      viewHolder.timeTextView.setText(String.format("%s %s", duration, context.getString(R.string.label_minute)));
      viewHolder.timeTextView.setVisibility(View.VISIBLE);
    } else {
      viewHolder.timeTextView.setText("");
      viewHolder.timeTextView.setVisibility(View.GONE);
    }
    String photo = spaMenuItem.photo;
    // The photo view is made visible before loading so the image has a shown target; an entry
    // without a photo hides the view.
    if (!TextUtils.isEmpty(photo)) {
      viewHolder.photoImageView.setVisibility(View.VISIBLE);
      PicassoUtils.loadImage(context, photo, viewHolder.photoImageView);
    } else {
      viewHolder.photoImageView.setVisibility(View.GONE);
    }
    // The listener is rebuilt on each bind, so it captures the current item and not one from an
    // earlier bind.
    viewHolder.container.setOnClickListener((v) -> onItemClick(spaMenuItem, v));
    // Clearing the movement method keeps the description from handling link taps or scrolling by
    // itself.
    viewHolder.detailTextView.setMovementMethod(null);
  }

  private void onItemClick(SpaMenuItem spaMenuItem, View view) {
    if (onMenuItemClickListener != null) {
      onMenuItemClickListener.onMenuItemClick(spaMenuItem);
    }
  }

  public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
    this.onMenuItemClickListener = onMenuItemClickListener;
  }

  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.container_menu_item) LinearLayout container;
    @BindView(R.id.textview_menu_item_name) TextView nameTextView;
    @BindView(R.id.textview_menu_item_price) TextView priceTextView;
    @BindView(R.id.textview_menu_item_time) TextView timeTextView;
    @BindView(R.id.textview_menu_item_detail) TextView detailTextView;
    @BindView(R.id.imageview_menu_item_photo) ImageView photoImageView;
    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Callback for a tapped menu row; it receives the entry that was bound at the time of the tap.
   */
  public interface OnMenuItemClickListener {

    void onMenuItemClick(SpaMenuItem spaMenuItem);

  }

}

/*
 * Renders the cart's header row, which shows the entry count in the secondary generic color with a
 * singular or plural label. The count is the cell's item and is fixed at construction.
 * onBindViewHolder formats the count. updateItemCount rewrites the same text later, using the
 * holder and context this cell kept from creation and binding.
 */
package done.webee.ui.cart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

public class CartHeaderCell extends SimpleCell<Integer, CartHeaderCell.ViewHolder> {

  public static String KEY_TITLE = "key_title";

  private Context context;
  private ViewHolder viewHolder;

  public CartHeaderCell(Integer cartItemCount) {
    super(cartItemCount);
  }

  /**
   * Must run only after onCreateViewHolder and onBindViewHolder, since viewHolder and context are
   * set there and are null before. A count of 0 or 1 uses label_item_uppercase, and 2 or more uses
   * label_items_uppercase; for example, 3 gives the plural label.
   */
  protected void updateItemCount(int cartItemCount) {
    if (cartItemCount <= 1) {
      viewHolder.totalItemCountTextView.setText(String.format("%s: %s %s", context.getString(R.string.label_cart_uppercase),
          String.valueOf(cartItemCount), context.getString(R.string.label_item_uppercase)));
    } else {
      viewHolder.totalItemCountTextView.setText(String.format("%s: %s %s", context.getString(R.string.label_cart_uppercase),
          String.valueOf(cartItemCount), context.getString(R.string.label_items_uppercase)));
    }
  }

  @Override protected int getLayoutRes() {
    return R.layout.cell_cart_header;
  }

  @Override
  protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
    // Kept for updateItemCount, which receives no context of its own.
    this.context = context;

    int cartItemCount = getItem();

    holder.totalItemCountTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

    if (cartItemCount <= 1) {
      holder.totalItemCountTextView.setText(String.format("%s: %s %s", context.getString(R.string.label_cart_uppercase),
          String.valueOf(cartItemCount), context.getString(R.string.label_item_uppercase)));
    } else {
      holder.totalItemCountTextView.setText(String.format("%s: %s %s", context.getString(R.string.label_cart_uppercase),
          String.valueOf(cartItemCount), context.getString(R.string.label_items_uppercase)));
    }
  }

  @Override protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    // Stored so that updateItemCount can reach the text view of the last holder this cell created.
    viewHolder = new ViewHolder(cellView);

    return viewHolder;
  }

  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.textview_cart_header_total_item_count) TextView totalItemCountTextView;

    ViewHolder(View view) {
      super(view);

      ButterKnife.bind(this, view);
    }
  }
}

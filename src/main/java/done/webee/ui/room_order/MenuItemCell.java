/*
 * Renders one menu item in a section's nested list and turns a tap on it into a cart request.
 * onBindViewHolder fills the name, formatted price, HTML ingredients and a photo loaded through
 * PicassoUtils from the cell's MenuItem, then attaches a click handler to the container. A tap is
 * handled only after setOnMenuItemClickListener has supplied a listener. CartManager then decides
 * between onAddToCart and onMaxItemCountReached.
 */
package done.webee.ui.room_order;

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
import done.webee.data.model.MenuItem;
import done.webee.ui.cart.CartManager;
import done.webee.util.ConvertUtils;
import done.webee.util.PicassoUtils;

public class MenuItemCell extends SimpleCell<MenuItem, MenuItemCell.ViewHolder> {

    /**
     * Stays null unless it is set, and while it is null, taps on the cell do nothing.
     */
    private OnMenuItemClickListener onMenuItemClickListener;

    public MenuItemCell(MenuItem menuItem) {
        super(menuItem);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_menu_item;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    /**
     * Each empty field is hidden or blanked; a present field is shown again on a reused view.
     */
    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object payload) {
        MenuItem menuItem = getItem();

        String menuItemName = menuItem.name;

        if (!TextUtils.isEmpty(menuItemName)) {
            viewHolder.nameTextView.setText(menuItemName);
        } else {
            viewHolder.nameTextView.setText("");
        }

        String price = menuItem.price;
        final String currency = menuItem.currency;
        // The price is shown only when both price and currency are present. The string is parsed
        // with parseDoubleOrZero and then formatted for that currency, and otherwise the text is
        // blanked.
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(currency)) {
            viewHolder.priceTextView.setText(ConvertUtils.formatCurrency(ConvertUtils.parseDoubleOrZero(price, currency), currency));
        } else {
            viewHolder.priceTextView.setText("");
        }

        String detail = menuItem.ingredients;

        if (!TextUtils.isEmpty(detail)) {
            // FROM_HTML_MODE_LEGACY turns the ingredients' HTML markup into styled text before
            // display.
            viewHolder.detailTextView.setText(
                    Html.fromHtml(detail, Html.FROM_HTML_MODE_LEGACY));
            viewHolder.detailTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.detailTextView.setText("");
            viewHolder.detailTextView.setVisibility(View.GONE);
        }

        String time = "";
        if (!TextUtils.isEmpty(time)) {
            viewHolder.timeTextView.setText(time);
        } else {
            viewHolder.timeTextView.setText("");
            viewHolder.timeTextView.setVisibility(View.GONE);
        }

        String photo = menuItem.photo;
        if (!TextUtils.isEmpty(photo)) {
            viewHolder.photoImageView.setVisibility(View.VISIBLE);
            // Clears the image left from the item this reused view showed before, so it does not
            // appear while the new photo loads.
            viewHolder.photoImageView.setImageDrawable(null);
            PicassoUtils.loadImage(context, photo, viewHolder.photoImageView);
        } else {
            viewHolder.photoImageView.setVisibility(View.GONE);
        }

        // A new lambda on each bind captures this cell's item and replaces any click handler left
        // on the view from a previous bind.
        viewHolder.container.setOnClickListener(view -> handleItemClick(menuItem, view));

        viewHolder.detailTextView.setMovementMethod(null);
    }

    public void setOnMenuItemClickListener(final OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * The cart limit is checked at tap time, so the same cell keeps adding the item until
     * CartManager reports its maximum.
     */
    private void handleItemClick(final MenuItem menuItem, final View view) {
        if (onMenuItemClickListener != null) {
            CartManager cartManager = CartManager.getInstance();
            if (!cartManager.isMaxQuantity(menuItem)) {
                onMenuItemClickListener.onAddToCart(menuItem);
            } else {
                onMenuItemClickListener.onMaxItemCountReached();
            }
        }
    }

    /**
     * Callbacks for a tap: onAddToCart when the item is below its cart maximum, and
     * onMaxItemCountReached otherwise.
     */
    public interface OnMenuItemClickListener {
        void onAddToCart(final MenuItem menuItem);

        void onMaxItemCountReached();
    }

    static class ViewHolder extends SimpleViewHolder {

        @BindView(R.id.container_menu_item)
        LinearLayout container;

        @BindView(R.id.textview_menu_item_name)
        TextView nameTextView;

        @BindView(R.id.textview_menu_item_price)
        TextView priceTextView;

        @BindView(R.id.textview_menu_item_time)
        TextView timeTextView;

        @BindView(R.id.textview_menu_item_detail)
        TextView detailTextView;

        @BindView(R.id.imageview_menu_item_photo)
        ImageView photoImageView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

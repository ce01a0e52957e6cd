/*
 * Shows one Menu as a collapsible section: the name, an optional HTML description and a time in
 * the header, with the menu's items built as MenuItemCell rows in an inner list each time the
 * section expands. Each bind adds the row's expansion layout to a collection owned by this cell
 * instance. The item click listener is read when the section expands, not when it binds.
 */
package done.webee.ui.detail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.jaychang.srv.SimpleRecyclerView;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.data.model.Menu;
import done.webee.data.model.MenuItem;
import done.webee.ui.room_order.MenuItemCell;
import done.webee.util.StyleUtil;

import java.util.List;

public class MenuWithPhotosCell extends SimpleCell<Menu, MenuWithPhotosCell.ViewHolder> {
    /**
     * Collection that each bind adds this row's expansion layout to; openOnlyOne is enabled in the
     * constructor.
     */
    private final com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection expansionsCollection = new com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection();
    /**
     * Set from outside; a listener assigned after bind still reaches the cells created on the next
     * expansion.
     */
    MenuItemCell.OnMenuItemClickListener onMenuItemClickListener;

    public MenuWithPhotosCell(Menu item) {
        super(item);
        expansionsCollection.openOnlyOne(true);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_menu;
    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, int position, Context context, Object payload) {
        Menu menu = getItem();
        List<MenuItem> menuItemList = menu.menuItems;
        viewHolder.title.setText(menu.name);

        if (TextUtils.isEmpty(menu.description)) {
            viewHolder.subTitle.setVisibility(View.GONE);
        } else {
            viewHolder.subTitle.setVisibility(View.VISIBLE);
            // The description is parsed as HTML, so tags in it render as formatting rather than
            // showing as text.
            viewHolder.subTitle.setText(Html.fromHtml(menu.description, Html.FROM_HTML_MODE_LEGACY));
        }

        expansionsCollection.add(viewHolder.expansionLayout);

        if (!TextUtils.isEmpty(menu.getTime())) {
            viewHolder.sectionTime.setText(menu.getTime());
        } else {
            viewHolder.sectionTime.setVisibility(View.GONE);
        }

        // Only expanding does work; collapsing leaves the inner cells in place.
        viewHolder.expansionLayout.addListener(new ExpansionLayout.Listener() {
            @Override
            public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                if (expanded) {

                    // Clearing first means each expansion rebuilds the list: a menu with 3 items
                    // shows 3 rows after the second expansion, not 6.
                    viewHolder.menuRecyclerView.removeAllCells();

                    for (int i = 0; i < menuItemList.size(); i++) {
                        MenuItem menuItem = menuItemList.get(i);
                        MenuItemCell menuItemCell = new MenuItemCell(menuItem);
                        viewHolder.menuRecyclerView.addCell(menuItemCell);
                        viewHolder.expansionLayout.expand(true);
                        menuItemCell.setOnMenuItemClickListener(onMenuItemClickListener);
                    }

                }
            }
        });

        // Keeps RecyclerView from reusing this holder for another position, so the listener and
        // collection entry added here stay with this row's views.
        viewHolder.setIsRecyclable(false);

        // The indicator drawable comes from StyleUtil.getTintedDrawable with the grey indicator
        // icon and the palette_3 colour, using the application context.
        viewHolder.headerIndicator.setImageDrawable(StyleUtil.getTintedDrawable(WeBeeApp.getInstance(), R.drawable.ic_expansion_header_indicator_grey_24dp, R.color.palette_3));
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
        return new ViewHolder(cellView);
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.recyclerview_menu)
        SimpleRecyclerView menuRecyclerView;
        @BindView(R.id.textview_room_order_section_title)
        TextView title;
        @BindView(R.id.textview_room_order_section_subtitle)
        TextView subTitle;
        @BindView(R.id.textview_room_order_section_time)
        TextView sectionTime;
        @BindView(R.id.expansionLayout)
        ExpansionLayout expansionLayout;
        @BindView(R.id.headerIndicator)
        ImageView headerIndicator;

        ViewHolder(View cellView) {
            super(cellView);
            ButterKnife.bind(this, cellView);
        }
    }
}

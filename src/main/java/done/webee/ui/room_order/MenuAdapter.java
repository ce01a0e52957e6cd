/*
 * Shows a list of menus as collapsible sections, each holding its items in a nested
 * SimpleRecyclerView. onBindViewHolder fills a section's title, HTML subtitle and time, and fades
 * it if it is inactive. It then installs an expansion listener that builds one MenuItemCell per
 * item when the section opens and removes them when it closes. All sections' ExpansionLayouts join
 * one shared collection that keeps at most one open, so opening a section collapses the previous
 * one and drops its cells. Item taps go to the listener passed to the constructor, and only for
 * active menus.
 */
package done.webee.ui.room_order;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.expansionpanel.ExpansionLayout;
import com.jaychang.srv.SimpleRecyclerView;

import done.webee.R;
import done.webee.app.WeBeeApp;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Menu;
import done.webee.data.model.MenuItem;
import done.webee.util.StyleUtil;

import java.util.List;

import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.ViewHolder> {

    /**
     * Shared by every bound holder; openOnlyOne(true) in the constructor makes it collapse the
     * other registered layouts when one expands.
     */
    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();
    private List<Menu> items;
    private MenuItemCell.OnMenuItemClickListener onMenuItemClickListener;

    public MenuAdapter(List<Menu> items, MenuItemCell.OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
        this.items = items;
        expansionsCollection.openOnlyOne(true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // menuItemList and menuId are captured by the listener below, so the cells are built from
        // the menu at the position of this bind.
        final List<MenuItem> menuItemList = items.get(position).menuItems;
        final String menuId = items.get(position).id;

        viewHolder.title.setText(items.get(position).name);

        // An empty or null description is set as an empty string, so a recycled holder never keeps
        // the previous menu's subtitle.
        if (TextUtils.isEmpty(items.get(position).description) == false) {
            viewHolder.subTitle.setHtml(items.get(position).description);
        } else {
            viewHolder.subTitle.setHtml("");
        }

        expansionsCollection.add(viewHolder.expansionLayout);

        if (TextUtils.isEmpty(items.get(position).getTime()) == false) {
            viewHolder.sectionTime.setText(items.get(position).getTime());
            viewHolder.sectionTime.setVisibility(View.VISIBLE);
        } else {
            // Hidden when the menu has no time; shown again above when a recycled holder gets one.
            viewHolder.sectionTime.setVisibility(View.GONE);
        }

        // Inactive menus are faded; active menus get full alpha back on a recycled holder.
        if (items.get(position).isActive == false) {
            viewHolder.menuRecyclerView.setAlpha(0.4f);
        } else {
            viewHolder.menuRecyclerView.setAlpha(1f);
        }

        // Lets the nested list keep up to 100 off-screen item views cached instead of rebinding
        // them.
        viewHolder.menuRecyclerView.setItemViewCacheSize(100);

        //set toggle layout here
        if (viewHolder.expansionListener != null) {
            viewHolder.expansionLayout.removeListener(viewHolder.expansionListener);
        }
        viewHolder.expansionListener = new ExpansionLayout.Listener() {
            @Override
            public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
                if (expanded == true) {
                    if (TextUtils.isEmpty(viewHolder.subTitle.getText()) == false) {
                        viewHolder.subTitle.setVisibility(View.VISIBLE);
                    }

                    // Each expansion appends cells. The collapse branch's removeAllCells is what
                    // stops repeated opening from duplicating them.
                    for (MenuItem menuItem : menuItemList) {

                        // Writes the parent menu's id into each MenuItem model, so later handling
                        // of the item can tell which menu it came from.
                        menuItem.menuId = menuId;

                        MenuItemCell menuItemCell = new MenuItemCell(menuItem);

                        viewHolder.menuRecyclerView.addCell(menuItemCell);

                        // Cells of inactive menus get no listener, so MenuItemCell.handleItemClick
                        // does nothing on a tap.
                        if (items.get(position).isActive == true) {
                            menuItemCell.setOnMenuItemClickListener(onMenuItemClickListener);
                        }
                    }

                    // re-register this listener after changing the layout's click settings
                    viewHolder.expansionLayout.removeListener(this);

                    // Collapsing and re-expanding without animation lays the section out again
                    // after the cells were added. It happens while this listener is detached, so
                    // the collapse does not run the branch that removes the cells.
                    viewHolder.expansionLayout.collapse(false);
                    viewHolder.expansionLayout.expand(false);

                    viewHolder.expansionLayout.addListener(this);
                } else {
                    viewHolder.menuRecyclerView.removeAllCells();
                    viewHolder.subTitle.setVisibility(View.GONE);
                }
            }
        };
        viewHolder.expansionLayout.addListener(viewHolder.expansionListener);

        // The default tint is set again on every bind, so a recycled holder drops any indicator
        // colour from a previous bind.
        viewHolder.headerIndicator.setImageDrawable(
                StyleUtil.getTintedDrawable(WeBeeApp.getInstance(), R.drawable.ic_expansion_header_indicator_grey_24dp, R.color.palette_3));

        // custom colours for a specific redeem code
        if (LocalDataManager.getRedeemCode().equals("572572")){
            viewHolder.title.setTextColor(viewHolder.title.getContext().getColor(R.color.olso_blue));
            viewHolder.sectionTime.setTextColor(viewHolder.title.getContext().getColor(R.color.olso_blue));

            viewHolder.headerIndicator.setImageDrawable(
                    StyleUtil.getTintedDrawable(WeBeeApp.getInstance(), R.drawable.ic_expansion_header_indicator_grey_24dp, R.color.olso_blue));

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself; passing parent
        // still gives the view its layout params.
        View itemView = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.cell_menu, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recyclerview_menu)
        SimpleRecyclerView menuRecyclerView;

        @BindView(R.id.textview_room_order_section_title)
        TextView title;

        @BindView(R.id.textview_room_order_section_subtitle)
        HtmlTextView subTitle;

        @BindView(R.id.textview_room_order_section_time)
        TextView sectionTime;


        @BindView(R.id.expansionLayout)
        ExpansionLayout expansionLayout;

        /**
         * Holds the listener installed by the latest onBindViewHolder, so the next bind can remove
         * it; it is not view-bound and starts null.
         */
        ExpansionLayout.Listener expansionListener;

        @BindView(R.id.headerIndicator)
        ImageView headerIndicator;



        ViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}

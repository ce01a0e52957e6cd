/*
 * Renders one spa menu as a collapsible section whose rows are filled only when the section is
 * opened. Binding sets the title and registers the ExpansionLayout in a collection that keeps at
 * most one section open. It also attaches a listener that, on expansion, replaces the nested list
 * with one SpaMenuItemCell per menu item. Each of those rows is wired to the click listener held
 * by this cell. The ViewHolder binds its views through ButterKnife when it is created.
 */
package done.webee.ui.detail;

import android.content.Context;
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
import done.webee.data.model.SpaMenu;
import done.webee.data.model.SpaMenuItem;
import done.webee.util.StyleUtil;

import com.github.florent37.expansionpanel.viewgroup.ExpansionLayoutCollection;

import java.util.List;

public class SpaMenuWithPhotosCell extends SimpleCell<SpaMenu, SpaMenuWithPhotosCell.ViewHolder> {

	/**
	 * Shared by every layout this cell binds; openOnlyOne(true) in the constructor makes opening
	 * one of them collapse the others.
	 */
	private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();
	/**
	 * Package-private and read only when a section expands, so a listener assigned after binding
	 * still reaches the rows built on the next expansion.
	 */
	SpaMenuItemCell.OnMenuItemClickListener onMenuItemClickListener;

	public SpaMenuWithPhotosCell(SpaMenu item) {
		super(item);
		this.expansionsCollection.openOnlyOne(true);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.cell_menu;
	}

	@Override
	protected void onBindViewHolder(final ViewHolder viewHolder, int position, Context context, Object payload) {

		final SpaMenu menuItem = getItem();
		final List<SpaMenuItem> menuItemList = menuItem.menuItems;
		viewHolder.title.setText(menuItem.name);

		this.expansionsCollection.add(viewHolder.expansionLayout);
		viewHolder.expansionLayout.addListener(new ExpansionLayout.Listener() {
			@Override
			public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
				if (expanded) {
					// Clearing first stops repeated expansions from stacking a second copy of the
					// rows; an empty menuItems list leaves the section empty.
					viewHolder.menuRecyclerView.removeAllCells();
					for (SpaMenuItem menuItem : menuItemList) {
						final SpaMenuItemCell spaMenuItemCell = new SpaMenuItemCell(menuItem);
						viewHolder.menuRecyclerView.addCell(spaMenuItemCell);

						viewHolder.expansionLayout.expand(true);

						spaMenuItemCell.setOnMenuItemClickListener(
								SpaMenuWithPhotosCell.this.onMenuItemClickListener
						);
					}
				}
			}
		});


		// Keeping the holder out of recycling keeps this expansion layout, its listener and its
		// rows tied to this menu instead of being reused for another.
		viewHolder.setIsRecyclable(false);
		viewHolder.headerIndicator.setImageDrawable(
				StyleUtil.getTintedDrawable(
						WeBeeApp.getInstance(),
						R.drawable.ic_expansion_header_indicator_grey_24dp,
						R.color.palette_3
				)
		);
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
		return new ViewHolder(cellView);
	}

	static class ViewHolder extends SimpleViewHolder {
		@BindView(R.id.textview_room_order_section_time) TextView sectionTime;
		@BindView(R.id.textview_room_order_section_title) TextView title;
		@BindView(R.id.textview_room_order_section_subtitle) TextView subTitle;
		@BindView(R.id.expansionLayout) ExpansionLayout expansionLayout;
		@BindView(R.id.headerIndicator) ImageView headerIndicator;
		@BindView(R.id.recyclerview_menu) SimpleRecyclerView menuRecyclerView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}

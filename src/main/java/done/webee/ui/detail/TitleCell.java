/*
 * Shows a plain string as a section title in a list. On each bind the text view takes its color
 * from LocalDataManager.getGenericColorSecondary() and its text from the cell's item. The
 * ViewHolder binds the view through ButterKnife.
 */
package done.webee.ui.detail;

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

public class TitleCell extends SimpleCell<String, TitleCell.ViewHolder> {

	public TitleCell(String title) {
		super(title);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.cell_title;
	}

	@Override
	protected void onBindViewHolder(ViewHolder hold, int position, Context context, Object payload) {
		// Set on every bind, since a reused view keeps whatever color it was last given.
		hold.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
		hold.titleTextView.setText(getItem());
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
		return new ViewHolder(cellView);
	}

	static class ViewHolder extends SimpleViewHolder {
		@BindView(R.id.textview_detail_page_title) TextView titleTextView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}


}

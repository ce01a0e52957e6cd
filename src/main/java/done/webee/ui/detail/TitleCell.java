package done.webee.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.d_2;
import com.jaychang.srv.f_2;

import done.webee.R;
import done.webee.data.local.LocalDataManager;

public class TitleCell extends d_2<String, TitleCell.ViewHolder> {

	public TitleCell(String title) {
		super(title);
	}

	@Override
	protected int c() {
		return R.layout.cell_title;
	}

	@Override
	protected void g(ViewHolder hold, int position, Context context, Object payload) {
		// The text color is set on every bind, so a recycled view picks up the current secondary
		// color.
		hold.titleTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
		hold.titleTextView.setText(a());
	}

	@Override
	protected ViewHolder h(ViewGroup parent, View cellView) {
		return new ViewHolder(cellView);
	}

	static class ViewHolder extends f_2 {
		@BindView(R.id.textview_detail_page_title) TextView titleTextView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}


}

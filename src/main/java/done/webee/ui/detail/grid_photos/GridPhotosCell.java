package done.webee.ui.detail.grid_photos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleRecyclerView;
import com.jaychang.srv.d_2;
import com.jaychang.srv.f_2;

import done.webee.R;

import java.util.List;

public class GridPhotosCell extends d_2<List<String>, GridPhotosCell.ViewHolder> {

	public GridPhotosCell(List<String> item) {
		super(item);
	}

	@Override
	protected int c() {
		return R.layout.cell_grid_photos;
	}

	@Override
	protected void g(ViewHolder hold, int position, Context context, Object payload) {
		final List<String> urls = a();

		// Rows are appended on every bind without clearing, and each photo cell carries the whole
		// list so the viewer can page through it.
		for (String url : urls) {
			final PhotoCell photoCell = new PhotoCell(new PhotoModel(urls, url));
			hold.photosRecyclerView.H1(photoCell);
		}
	}

	@Override
	protected ViewHolder h(ViewGroup parent, View cellView) {
		return new ViewHolder(cellView);
	}

	static class ViewHolder extends f_2 {
		@BindView(R.id.photos_grid_recyclerview) SimpleRecyclerView photosRecyclerView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);

		}
	}

}

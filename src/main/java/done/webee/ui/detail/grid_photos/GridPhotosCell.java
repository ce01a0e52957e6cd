/*
 * Lays out a list of photo URLs as a nested list of PhotoCells. Each bind empties the inner
 * SimpleRecyclerView and adds one PhotoCell per URL. Each cell pairs its URL with the full list
 * through PhotoModel.
 */
package done.webee.ui.detail.grid_photos;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleRecyclerView;
import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

import java.util.List;

public class GridPhotosCell extends SimpleCell<List<String>, GridPhotosCell.ViewHolder> {

	public GridPhotosCell(List<String> item) {
		super(item);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.cell_grid_photos;
	}

	@Override
	protected void onBindViewHolder(ViewHolder hold, int position, Context context, Object payload) {
		final List<String> urls = getItem();

		// Rows are rebuilt on every bind, and each photo cell carries the whole
		// list so the viewer can page through it.
		hold.photosRecyclerView.removeAllCells();
		// Cells are added in list order, so a PhotoCell's position equals its URL's index, and
		// PhotoCell relies on this to start the viewer on the tapped photo. Duplicate URLs each
		// get their own cell, and an empty list leaves the grid empty.
		for (String url : urls) {
			final PhotoCell photoCell = new PhotoCell(new PhotoModel(urls, url));
			hold.photosRecyclerView.addCell(photoCell);
		}
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
		return new ViewHolder(cellView);
	}

	static class ViewHolder extends SimpleViewHolder {
		@BindView(R.id.photos_grid_recyclerview) SimpleRecyclerView photosRecyclerView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);

		}
	}

}

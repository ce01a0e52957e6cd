/*
 * Shows one photo from a grid and opens a full-screen viewer over the whole list when tapped.
 * Binding loads currentUrl into the image view with Picasso and sets a click listener. The click
 * hands the full photo list and the cell's position to StfalconImageViewer, which calls loadImage
 * to fill each page it shows.
 */
package done.webee.ui.detail.grid_photos;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import done.webee.R;

import com.stfalcon.imageviewer.StfalconImageViewer;

public class PhotoCell extends SimpleCell<PhotoModel, PhotoCell.ViewHolder> {

	public PhotoCell(PhotoModel photoModel) {
		super(photoModel);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.cell_photo;
	}

	@Override
	protected void onBindViewHolder(ViewHolder hold, int position, Context context, Object payload) {
		final PhotoModel photoModel = getItem();

		final String currentUrl = photoModel.currentUrl;
		// An empty or null URL gets neither an image load nor a click listener.
		if (!TextUtils.isEmpty(currentUrl)) {
			Picasso.get()
					.load(currentUrl)
					.into(hold.photoImageView);

			hold.photoImageView.setOnClickListener(view -> {
				openPhotoGallery(context, photoModel, position);
			});
		}

	}

	/**
	 * position is this cell's index in the grid, which matches the URL's index in photos because
	 * GridPhotosCell adds cells in list order; tapping the third photo passes 2.
	 */
	private static void openPhotoGallery(Context context, PhotoModel photoModel, int position) {
		// The viewer opens on the full photo list, at the tapped photo.
		new StfalconImageViewer.Builder<>(context, photoModel.photos, PhotoCell::loadImage)
				.withStartPosition(position).show();
	}

	private static void loadImage(ImageView imageView, String url) {
		// load with picasso
		Picasso.get().load(url).into(imageView);
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
		return new ViewHolder(cellView);
	}

	static class ViewHolder extends SimpleViewHolder {
		@BindView(R.id.imageview_grid_photo) ImageView photoImageView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}

package done.webee.ui.detail.grid_photos;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.d_2;
import com.jaychang.srv.f_2;
import com.squareup.picasso.Picasso;

import done.webee.R;

import imageviewer.ImageViewer;

public class PhotoCell extends d_2<PhotoModel, PhotoCell.ViewHolder> {

	public PhotoCell(PhotoModel photoModel) {
		super(photoModel);
	}

	@Override
	protected int c() {
		return R.layout.cell_photo;
	}

	@Override
	protected void g(ViewHolder hold, int position, Context context, Object payload) {
		final PhotoModel photoModel = a();

		final String currentUrl = photoModel.currentUrl;
		// Empty or null URLs get neither an image load nor a click listener.
		if (!TextUtils.isEmpty(currentUrl)) {
			Picasso.get()
					.load(currentUrl)
					.into(hold.photoImageView);

			hold.photoImageView.setOnClickListener(view -> {
				openPhotoGallery(context, photoModel, view);
			});
		}

	}

	private static void openPhotoGallery(Context context, PhotoModel photoModel, View view) {
		// The viewer opens on the full photo list, not on the tapped photo.
		new ImageViewer.Builder<>(context, photoModel.photos, PhotoCell::loadImage).show();
	}

	private static void loadImage(ImageView imageView, String url) {
		// load with picasso
		Picasso.get().load(url).into(imageView);
	}

	@Override
	protected ViewHolder h(ViewGroup parent, View cellView) {
		return new ViewHolder(cellView);
	}

	static class ViewHolder extends f_2 {
		@BindView(R.id.imageview_grid_photo) ImageView photoImageView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}

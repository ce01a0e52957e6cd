/*
 * Displays the cell's Bitmap item in an image view. The view under id videoview_detail is bound as
 * an ImageView, and the ViewHolder binds it through ButterKnife when it is created.
 */
package done.webee.ui.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;

public class VideoCell extends SimpleCell<Bitmap, VideoCell.ViewHolder> {

	public VideoCell(Bitmap bitmap) {
		super(bitmap);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.cell_video;
	}

	@Override
	protected void onBindViewHolder(ViewHolder hold, int position, Context context, Object payload) {
		// A null item leaves the view empty, since setImageBitmap(null) clears the image.
		hold.image.setImageBitmap(getItem());
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
		return new ViewHolder(cellView);
	}

	static class ViewHolder extends SimpleViewHolder {
		@BindView(R.id.videoview_detail) ImageView image;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}

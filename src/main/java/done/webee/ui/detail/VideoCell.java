package done.webee.ui.detail;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.d_2;
import com.jaychang.srv.f_2;

import done.webee.R;

/**
 * Shows a single Bitmap; no video playback is wired here despite the name.
 */
public class VideoCell extends d_2<Bitmap, VideoCell.ViewHolder> {

	public VideoCell(Bitmap bitmap) {
		super(bitmap);
	}

	@Override
	protected int c() {
		return R.layout.cell_video;
	}

	@Override
	protected void g(ViewHolder hold, int position, Context context, Object payload) {
		// A null bitmap clears the image.
		hold.image.setImageBitmap(a());
	}

	@Override
	protected ViewHolder h(ViewGroup parent, View cellView) {
		return new ViewHolder(cellView);
	}

	static class ViewHolder extends f_2 {
		@BindView(R.id.videoview_detail) ImageView image;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}
}

/*
 * Shows a static map image for a location and, on tap, offers to open that spot in the maps app.
 * Binding reads name, latitude and longitude from LocationData and builds a Google Static Maps
 * request centred and marked at those coordinates. It loads that image into the view and sets a
 * click listener that opens a confirmation dialog. Confirming sends a geo: intent to the maps app
 * package.
 */
package done.webee.ui.detail;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;

import done.webee.R;
import done.webee.util.PicassoUtils;

import java.util.Locale;

public class StaticMapCell extends SimpleCell<StaticMapCell.LocationData, StaticMapCell.ViewHolder> {

	/**
	 * 顯示 dialog 提醒開啟 google maps APP
	 *
	 * @param latitude  緯度
	 * @param longitude 經度
	 */
	private void showDirectionDialog(Context context, String latitude, String longitude, String locationname, View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(context.getString(R.string.message_map_direction));
		builder.setCancelable(true);
		builder.setPositiveButton(context.getString(R.string.label_ok), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				// Locale.ENGLISH keeps the decimal point a dot. For latitude 25.033, longitude
				// 121.5654 and name "Old Town", the URI is
				// geo:0,0?q=25.033000,121.565400(Old+Town). A value parseDouble cannot read throws
				// here, when OK is tapped, not at bind time.
				Uri gmmIntentUri = Uri.parse(String.format(Locale.ENGLISH,
						"geo:0,0?q=%f,%f(%s)",
						Double.parseDouble(latitude),
						Double.parseDouble(longitude),
						locationname.replaceAll(" ", "+")));
				Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
				// Pinned to the maps app package, so startActivity throws
				// ActivityNotFoundException when that app is not installed.
				mapIntent.setPackage("com.google.android.apps.maps");
				context.startActivity(mapIntent);
			}
		});
		builder.setNegativeButton(context.getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	public StaticMapCell(LocationData locationData) {
		super(locationData);
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.cell_static_map;
	}

	@Override
	protected void onBindViewHolder(ViewHolder hold, int position, Context context, Object payload) {
		if (getItem() != null) {
			// A missing name becomes an empty string, so the label in the geo query is never the
			// text null.
			final String locationName = !TextUtils.isEmpty(getItem().name) ? getItem().name : "";
			final String latitude = getItem().latitude;
			final String longitude = getItem().longitude;
			// Without both coordinates nothing is loaded and no click listener is set.
			if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
				// %7C is the URL-encoded | that separates the marker color from its position.
				final String staticMapUrl = "https://maps.googleapis.com/maps/api/staticmap?" +
						"center=" + latitude + "," + longitude +
						"&zoom=18&size=600x600" +
						"&markers=color:red%7C" + latitude + "," + longitude +
						"&key=YOUR_API_KEY";

				PicassoUtils.loadImage(context, staticMapUrl, hold.mapImageView);
				hold.mapImageView.setOnClickListener(view -> showDirectionDialog(context, latitude, longitude, locationName, view));
			}

		}
	}

	@Override
	protected ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
		return new ViewHolder(cellView);
	}

	static class ViewHolder extends SimpleViewHolder {
		@BindView(R.id.imageview_contact_map) ImageView mapImageView;

		ViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
		}
	}

	// data model for construct view
	public static class LocationData {
		String name;
		String latitude;
		String longitude;

		public LocationData(String name, String latitude, String longitude) {
			this.name = name;
			this.latitude = latitude;
			this.longitude = longitude;
		}
	}
}

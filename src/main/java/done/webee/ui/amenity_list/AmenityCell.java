/*
 * Renders one Amenity as a list cell. The list library asks for the layout and builds a
 * ViewHolder, whose fields ButterKnife fills from the cell view, then binds the cell's item to it.
 * The title is set only when non-empty. The icon is loaded with Picasso, and a light grey color is
 * used when the icon is missing or fails to load.
 */
package done.webee.ui.amenity_list;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.squareup.picasso.Picasso;

import done.webee.R;
import done.webee.data.model.Amenity;
import done.webee.util.ConvertUtils;

public class AmenityCell extends SimpleCell<Amenity, AmenityCell.ViewHolder> {

  public AmenityCell(Amenity item) {
    super(item);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_amenity;
  }

  @Override
  protected ViewHolder onCreateViewHolder(ViewGroup viewGroup, View cellView) {
    return new ViewHolder(cellView);
  }

  @Override
  protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payload) {
    final Amenity model = this.getItem();

    final String titleText = model.title;
    // With an empty title nothing is set, so a reused view keeps the text from its previous
    // binding.
    if (!TextUtils.isEmpty(titleText)) {
      holder.nameTextView.setText(titleText);
    }

    final String iconPath = model.icon;
    if (!TextUtils.isEmpty(iconPath)) {
      // The icon is a 30 dp square converted to pixels, so its on-screen size follows screen
      // density.
      int iconWidth = ConvertUtils.dpToPx(30);
      int iconHeight = iconWidth;

      Picasso.get().load(iconPath).resize(iconWidth, iconHeight)
              .centerInside()
              .error(R.color.grey_light)
              .into(holder.logoImageView);
    } else {
      // With no icon path the grey color replaces any image left over from an earlier binding of
      // this view.
      holder.logoImageView.setImageResource(R.color.grey_light);
    }

  }

  static class ViewHolder extends SimpleViewHolder {

    @BindView(R.id.imageview_amenity_logo)
    ImageView logoImageView;

    @BindView(R.id.textview_amenity_name)
    TextView nameTextView;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

  }
}

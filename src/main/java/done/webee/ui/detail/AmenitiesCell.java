/*
 * Renders the amenities row of a detail screen as a list cell: up to five amenity icons, a "+ N"
 * count of the rest, a title, a subtitle and an overline. onBindViewHolder reads the
 * AmenitiesSection held by the cell and loads icon URLs through Picasso via loadIcon. It also
 * wires the count label so a tap opens the full amenity list through Navigator. Text colors come
 * from LocalDataManager, and the overline's text or visibility depends on the stored redeem code.
 */
package done.webee.ui.detail;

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
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.Amenity;
import done.webee.util.ConvertUtils;
import done.webee.util.Navigator;

import java.util.List;

public class AmenitiesCell extends SimpleCell<AmenitiesSection, AmenitiesCell.ViewHolder> {
    public AmenitiesCell(AmenitiesSection amenitiesSection) {
        super(amenitiesSection);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.cell_amenities_list;
    }

    @Override
    protected ViewHolder onCreateViewHolder(ViewGroup view, View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(ViewHolder holder, int position, Context context, Object payloads) {
        List<Amenity> amenities = getItem().amenities;

        holder.titleAmenitiesTextView.setTextColor(LocalDataManager.getGenericColorSecondary());

        if (amenities != null && amenities.size() > 0) {
            int size = amenities.size();
            // Count of amenities beyond the five shown as icons
            int total = size - 5;
            if (amenities.get(0) != null) {
                Amenity amenity = amenities.get(0);
                if (!TextUtils.isEmpty(amenity.icon)) {
                    loadIcon(context, holder.amenities1, amenity.icon);
                }
            }

            if (size > 1) {
                if (amenities.get(1) != null) {
                    Amenity amenity = amenities.get(1);
                    if (!TextUtils.isEmpty(amenity.icon)) {
                        loadIcon(context, holder.amenities2, amenity.icon);
                    }
                }
            }

            if (size > 2) {
                if (amenities.get(2) != null) {
                    Amenity amenity = amenities.get(2);
                    if (!TextUtils.isEmpty(amenity.icon)) {
                        loadIcon(context, holder.amenities3, amenity.icon);
                    }
                }
            }

            if (size > 3) {
                if (amenities.get(3) != null) {
                    Amenity amenity = amenities.get(3);
                    if (!TextUtils.isEmpty(amenity.icon)) {
                        loadIcon(context, holder.amenities4, amenity.icon);
                    }
                }
            }

            if (size > 4) {
                if (amenities.get(4) != null) {
                    Amenity amenity = amenities.get(4);
                    if (!TextUtils.isEmpty(amenity.icon)) {
                        loadIcon(context, holder.amenities5, amenity.icon);
                    }
                }
            }

            holder.totalCountTextView.setTextColor(LocalDataManager.getGenericColorSecondary());
            // With 8 amenities, total is 3 and the label reads "+ 3"; with 5 or fewer, total is
            // zero or negative and the label is set to an empty string.
            holder.totalCountTextView.setText(total > 0 ? String.format("+ %s", String.valueOf(total)) : "");
            // The click passes the whole list, including entries past the fifth and any null
            // entries, not just the ones shown as icons.
            holder.totalCountTextView.setOnClickListener(view -> showAmenities(context, amenities, view));
        }

        // The overline has three outcomes keyed on the stored redeem code: one code selects the
        // villa label, another hides the view, and any other value uses the default label. equals
        // is called on getRedeemCode's result, so that value must not be null here. This runs even
        // when the amenity list is null or empty.
        if (LocalDataManager.getRedeemCode().equals("145145")) {
            holder.overlineTextView.setText(context.getString(R.string.label_amenities_subtitle2_villa));
        } else if (LocalDataManager.getRedeemCode().equals("503503")) {
            holder.overlineTextView.setVisibility(View.GONE);
        } else {
            holder.overlineTextView.setText(context.getString(R.string.label_amenities_subtitle2));
        }

        // Title and subtitle are set only when non-empty; an empty or null value leaves the text
        // the view already holds.
        if (!TextUtils.isEmpty(getItem().headerTitle)) {
            holder.titleAmenitiesTextView.setText(getItem().headerTitle);
        }

        if (!TextUtils.isEmpty(getItem().headerSubTitle)) {
            holder.subtitle1AmenitiesTextView.setText(getItem().headerSubTitle);
        }
    }

    /**
     * The view argument is only there so the click lambda can forward it; only context and the
     * list are used.
     */
    private static void showAmenities(Context context, List<Amenity> amenities, @SuppressWarnings("unused") View view) {
        Navigator.openAmenityList(context, amenities);
    }

    static class ViewHolder extends SimpleViewHolder {
        @BindView(R.id.imageview_amenities_1)
        ImageView amenities1;

        @BindView(R.id.imageview_amenities_2)
        ImageView amenities2;

        @BindView(R.id.imageview_amenities_3)
        ImageView amenities3;

        @BindView(R.id.imageview_amenities_4)
        ImageView amenities4;

        @BindView(R.id.imageview_amenities_5)
        ImageView amenities5;

        @BindView(R.id.textview_amenities_total_count)
        TextView totalCountTextView;

        @BindView(R.id.textview_title_amenities)
        TextView titleAmenitiesTextView;

        @BindView(R.id.textview_hotel_amenities_subtitle1)
        TextView subtitle1AmenitiesTextView;

        @BindView(R.id.textview_amenities_overline)
        TextView overlineTextView;


        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private void loadIcon(Context context, ImageView imageView, String icon) {
        if (!TextUtils.isEmpty(icon)) {
            // Icons are scaled to a 30 dp square converted to pixels, and centerInside fits the
            // whole image inside it without cropping; a failed load shows the light grey color
            // resource instead.
            int iconSize = ConvertUtils.dpToPx(30);
            Picasso
                    .get()
                    .load(icon)
                    .resize(iconSize, iconSize)
                    .centerInside()
                    .error(R.color.grey_light)
                    .into(imageView);

        } else {
            // A null or empty icon shows the same grey placeholder that a failed load shows.
            imageView.setImageResource(R.color.grey_light);
        }
    }
}

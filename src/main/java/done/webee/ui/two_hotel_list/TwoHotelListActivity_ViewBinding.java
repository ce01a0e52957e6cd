/*
 * Connects TwoHotelListActivity's fields and click handlers to the views of its inflated layout.
 * The constructor looks up each required view by id and casts it into the matching target field.
 * It hooks both photo tiles to the activity's click methods, while the logos only get fields. The
 * photo views are also kept here in their own fields.
 */
package done.webee.ui.two_hotel_list;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class TwoHotelListActivity_ViewBinding extends JesusActivity_ViewBinding {
    private TwoHotelListActivity target;

    private View firstHotelPhotoView;
    private View secondHotelPhotoView;

    public TwoHotelListActivity_ViewBinding(final TwoHotelListActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, using this description in its error;
        // castView throws if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.imageview_two_hotel_list_first_hotel_photo, "field 'firstHotelPhotoImageView' and method 'onClickFirstHotel'");
        target.firstHotelPhotoImageView = Utils.castView(view, R.id.imageview_two_hotel_list_first_hotel_photo, "field 'firstHotelPhotoImageView'", ImageView.class);

        firstHotelPhotoView = view;

        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one has been handled, so a quick double tap opens the next screen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickFirstHotel();
            }
        });

        target.firstHotelLogoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_two_hotel_list_first_hotel_logo, "field 'firstHotelLogoImageView'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.imageview_two_hotel_list_second_hotel_photo, "field 'secondHotelPhotoImageView' and method 'onClickSecondHotel'");
        target.secondHotelPhotoImageView = Utils.castView(view, R.id.imageview_two_hotel_list_second_hotel_photo, "field 'secondHotelPhotoImageView'", ImageView.class);

        secondHotelPhotoView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onClickSecondHotel();
            }
        });

        target.secondHotelLogoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_two_hotel_list_second_hotel_logo, "field 'secondHotelLogoImageView'", ImageView.class);
    }
}

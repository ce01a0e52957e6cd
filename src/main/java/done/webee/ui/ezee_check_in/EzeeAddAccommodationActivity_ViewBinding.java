/*
 * Connects EzeeAddAccommodationActivity's @BindView fields and its button click to views in the
 * source layout. The superclass constructor runs first and binds JesusActivity's own fields.
 */
package done.webee.ui.ezee_check_in;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class EzeeAddAccommodationActivity_ViewBinding extends JesusActivity_ViewBinding {
  private EzeeAddAccommodationActivity target;

  private View addReservationButtonView;

  public EzeeAddAccommodationActivity_ViewBinding(EzeeAddAccommodationActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.reservationNoEditText = Utils.findRequiredViewAsType(source, R.id.edittext_ezee_booking_reservation_no, "field 'reservationNoEditText'", MaterialEditText.class);
    View view;
    // The button is looked up once and used for both the field and the click handler; the
    // description names both members, so a missing view reports what needed it.
    view = Utils.findRequiredView(source, R.id.button_add_new_reservation_action, "field 'addReservationButton' and method 'onClickAddReservationButton'");
    target.addReservationButton = Utils.castView(view, R.id.button_add_new_reservation_action, "field 'addReservationButton'", Button.class);
    addReservationButtonView = view;
    // DebouncingOnClickListener lets through only one of several quick taps, which together with
    // disabling the form stops duplicate submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAddReservationButton();
      }
    });
    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain every one of these views.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_add_edit_stay_title, "field 'titleTextView'", TextView.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_add_accommodation_subtitle, "field 'subTitleTextView'", TextView.class);
  }
}

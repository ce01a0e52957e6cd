/*
 * Connects AddStayActivity's fields to views in its layout and routes clicks to its handler
 * methods. The constructor looks up each id under the source view, casts it to the field's type
 * and assigns it on the target; the four views with handlers also get a DebouncingOnClickListener,
 * and they are kept in the view7f080186, view7f080187, view7f08018c and view7f080092 fields.
 */
package done.webee.ui.stay_add;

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

public class AddStayActivity_ViewBinding extends JesusActivity_ViewBinding {
  /**
   * The activity whose fields are filled and whose click methods are called.
   */
  private AddStayActivity target;

  private View view7f080186;

  private View view7f080187;

  private View view7f08018c;

  private View view7f080092;

  public AddStayActivity_ViewBinding(final AddStayActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.edittext_add_new_reservation_check_in_date, "field 'checkInDateEditText' and method 'onClickCheckInDate'");
    target.checkInDateEditText = Utils.castView(view, R.id.edittext_add_new_reservation_check_in_date, "field 'checkInDateEditText'", MaterialEditText.class);
    view7f080186 = view;
    // Repeated taps close together are debounced into one call, so onClickCheckInDate does not run
    // twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckInDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.edittext_add_new_reservation_check_out_date, "field 'checkOutDateEditText' and method 'onClickCheckOutDate'");
    target.checkOutDateEditText = Utils.castView(view, R.id.edittext_add_new_reservation_check_out_date, "field 'checkOutDateEditText'", MaterialEditText.class);
    view7f080187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCheckOutDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.edittext_birthday, "field 'birthdayEditText' and method 'onClickBirthday'");
    target.birthdayEditText = Utils.castView(view, R.id.edittext_birthday, "field 'birthdayEditText'", MaterialEditText.class);
    view7f08018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBirthday();
      }
    });
    // The room field has no click handler, so it is found and cast in one call and gets no
    // listener.
    target.roomNumberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_add_new_reservation_room_number, "field 'roomNumberEditText'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.button_add_new_reservation_action, "field 'addReservationButton' and method 'onClickAddReservationButton'");
    target.addReservationButton = Utils.castView(view, R.id.button_add_new_reservation_action, "field 'addReservationButton'", Button.class);
    view7f080092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddReservationButton();
      }
    });
    // The remaining views are display only and get no listener.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.textview_add_edit_stay_title, "field 'titleTextView'", TextView.class);
    target.internetAccessCodeEditText = Utils.findRequiredViewAsType(source, R.id.edittext_internet_access_code, "field 'internetAccessCodeEditText'", MaterialEditText.class);
    target.subTitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_add_accommodation_subtitle, "field 'subTitleTextView'", TextView.class);
  }
}

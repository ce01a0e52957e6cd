/*
 * Binds the loyalty screen's views. After the superclass constructor runs, each of the nine fields
 * is looked up by id in the source view and cast to its declared type. findRequiredViewAsType
 * throws when an id is missing or the view has another type, and the field name passed in appears
 * in that error.
 */
package done.webee.ui.booking_whizz;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class BookingWhizzActivity_ViewBinding extends JesusActivity_ViewBinding {
  private BookingWhizzActivity target;

  public BookingWhizzActivity_ViewBinding(BookingWhizzActivity target, View source) {
    super(target, source);

    this.target = target;

    // These two are the views that setLoading toggles while the loyalty request is in flight.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
    // Must be bound before onCreate passes this toolbar to setupToolbar, which dereferences it at
    // once.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.webee_toolbar, "field 'toolbar'", Toolbar.class);
    // The text views below are written only by showWhizzDetails, and each is left unchanged when
    // its data is missing.
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.textview_email, "field 'emailTextView'", TextView.class);
    target.loyaltyInfoTextView = Utils.findRequiredViewAsType(source, R.id.textview_loyalty_info, "field 'loyaltyInfoTextView'", TextView.class);
    target.availablePointTextView = Utils.findRequiredViewAsType(source, R.id.textview_available_point, "field 'availablePointTextView'", TextView.class);
    target.expiryDateTextView = Utils.findRequiredViewAsType(source, R.id.textview_expire_date, "field 'expiryDateTextView'", TextView.class);
    target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_card_number, "field 'cardNumberTextView'", TextView.class);
    target.spentTextView = Utils.findRequiredViewAsType(source, R.id.textview_spent, "field 'spentTextView'", TextView.class);
  }
}

/*
 * Butter Knife binding that connects BookingMakerActivity2's views. Each required lookup finds a
 * view by id, casts it to the field's type and assigns it to the activity, throwing if the layout
 * lacks the view. The action button also gets a debouncing click listener that calls
 * onClickAction.
 */
package done.webee.ui.fast_checkin2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class BookingMakerActivity2_ViewBinding extends JesusActivity_ViewBinding {
  private BookingMakerActivity2 target;

  /**
   * Holds the button view that the click listener was attached to.
   */
  private View actionView;

  public BookingMakerActivity2_ViewBinding(final BookingMakerActivity2 target, View source) {
    // The superclass binds the JesusActivity views first.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_booking_maker_action, "field 'action' and method 'onClickAction'");
    target.action = Utils.castView(view, R.id.button_booking_maker_action, "field 'action'", Button.class);
    actionView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.textview_booking_maker_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.textview_booking_maker_subtitle, "field 'subTitle'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", AVLoadingIndicatorView.class);
    target.containerLoading = Utils.findRequiredViewAsType(source, R.id.container_loading, "field 'containerLoading'", FrameLayout.class);
  }
}

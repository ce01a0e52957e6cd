/*
 * Connects HotelSelectionActivity's annotated fields and click handlers to the views of its
 * layout, after the parent binding has done the same for the base activity. Each view is looked up
 * by id in the source view, cast to the field's type and assigned to the target. Four views also
 * get debouncing click listeners that call the activity's handler methods. Those four views are
 * kept in fields of this binding.
 */
package done.webee.ui.hotel_selection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.custom_view.NoSwipePager;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

public class HotelSelectionActivity_ViewBinding extends JesusActivity_ViewBinding {
  /**
   * The activity whose fields and methods this binding wires up.
   */
  private HotelSelectionActivity target;

  /**
   * These four fields keep the views that received click listeners.
   */
  private View changeHotelView;

  private View exploreButtonView;

  private View fastLoginView;

  private View sliderContainerView;

  public HotelSelectionActivity_ViewBinding(final HotelSelectionActivity target, View source) {
    // The parent constructor binds the fields declared on the base activity first.
    super(target, source);

    this.target = target;

    View view;
    target.hotelLogoImageView = Utils.findRequiredViewAsType(source, R.id.imageview_hotel_selection_hotel_logo, "field 'hotelLogoImageView'", ImageView.class);
    // One lookup serves both the field and the click handler. The description string names both,
    // so a missing view produces an error that points at each.
    view = Utils.findRequiredView(source, R.id.textview_hotel_selection_change_hotel, "field 'changeHotelTextView' and method 'onClickChangeHotel'");
    target.changeHotelTextView = Utils.castView(view, R.id.textview_hotel_selection_change_hotel, "field 'changeHotelTextView'", TextView.class);
    changeHotelView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap calls
    // onClickChangeHotel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickChangeHotel();
      }
    });
    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.hotel_selection_loading, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager_hotel_selection, "field 'pager'", NoSwipePager.class);
    view = Utils.findRequiredView(source, R.id.button_hotel_selection_explore_hotel, "field 'exploreButton' and method 'onClickExploreHotelButton'");
    target.exploreButton = Utils.castView(view, R.id.button_hotel_selection_explore_hotel, "field 'exploreButton'", Button.class);
    exploreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickExploreHotelButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_fast_login, "field 'qrCodeButton' and method 'onClickFastLogin'");
    target.qrCodeButton = Utils.castView(view, R.id.button_fast_login, "field 'qrCodeButton'", ImageView.class);
    fastLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFastLogin();
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container_background, "field 'container'", RelativeLayout.class);
    // The slider container is found only for its click handler and is not assigned to any field of
    // the activity.
    view = Utils.findRequiredView(source, R.id.layout_hotel_selection_container, "method 'onClickSlider'");
    sliderContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSlider();
      }
    });
  }
}

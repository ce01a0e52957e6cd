/*
 * Binds a DashboardFragment to its views from the given source view. It wires the change-hotel
 * text view's click to target.onClickChangeHotel and reads the white and transparent colors into
 * int fields. The click view is kept in its own field so that unbind can detach the listener after
 * nulling the fragment's view fields. Calling unbind twice throws.
 */
package done.webee.ui.dashboard;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.jaychang.srv.SimpleRecyclerView;
import com.rd.PageIndicatorView;

import done.webee.R;

public class DashboardFragment_ViewBinding implements Unbinder {
  private DashboardFragment target;

  /**
   * Held only so that unbind can remove the click listener it was given.
   */
  private View changeHotelClickView;

  public DashboardFragment_ViewBinding(final DashboardFragment target, View source) {
    this.target = target;

    target.dashboardRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dashboard, "field 'dashboardRecyclerView'", SimpleRecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout_dashboard, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingtoolbar_dashboard, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.slideViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_dashboard_slider, "field 'slideViewPager'", ViewPager.class);
    target.slideIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorview_dashboard_slider, "field 'slideIndicatorView'", PageIndicatorView.class);
    // One view serves both the field and the click handler, so it is looked up once and then cast;
    // the error text names both uses.
    View view = Utils.findRequiredView(source, R.id.textview_dashboard_change_hotel, "field 'changeHotelTextView' and method 'onClickChangeHotel'");
    target.changeHotelTextView = Utils.castView(view, R.id.textview_dashboard_change_hotel, "field 'changeHotelTextView'", TextView.class);
    changeHotelClickView = view;
    // DebouncingOnClickListener drops extra clicks that arrive right after an accepted one.
    changeHotelClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the constructor's final target rather than the field, so it keeps
        // calling the fragment until unbind removes it.
        target.onClickChangeHotel();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.hotelNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_dashboard_hotel_name, "field 'hotelNameTextView'", TextView.class);

    // Colors are resolved once, from the source view's context, and stored as plain ints; unbind
    // leaves them in place.
    Context context = source.getContext();
    target.whiteColor = ContextCompat.getColor(context, R.color.white);
    target.transparentColor = ContextCompat.getColor(context, R.color.transparent);
  }

  @Override
  public void unbind() {
    DashboardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardRecyclerView = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.slideViewPager = null;
    target.slideIndicatorView = null;
    target.changeHotelTextView = null;
    target.toolbar = null;
    target.hotelNameTextView = null;

    // Removing the listener drops the view's path to the fragment through the anonymous listener.
    changeHotelClickView.setOnClickListener(null);
    changeHotelClickView = null;
  }
}

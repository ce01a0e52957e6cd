/*
 * Fills the slider cell's holder with its view pager, page indicator and size container by looking
 * each one up by id in the cell view; unbind clears those fields again.
 */
package done.webee.ui.detail;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rd.PageIndicatorView;

import done.webee.R;

public class SliderCell$ViewHolder_ViewBinding implements Unbinder {
  private SliderCell.ViewHolder target;

  public SliderCell$ViewHolder_ViewBinding(SliderCell.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or is not of the given type.
    target.sliderViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_slider, "field 'sliderViewPager'", ViewPager.class);
    target.sliderIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorview_slider, "field 'sliderIndicatorView'", PageIndicatorView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.layout_slider_container, "field 'containerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SliderCell.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sliderViewPager = null;
    target.sliderIndicatorView = null;
    target.containerLayout = null;
  }
}

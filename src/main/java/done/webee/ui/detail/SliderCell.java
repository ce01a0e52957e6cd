/*
 * Renders a list of image URLs as a swipeable pager inside a container sized to the screen width
 * at a 4:3 ratio. Each bind builds a new SlideAdapter over the list and wires the adapter's
 * image-change callback back to the pager, so the adapter can move it to a page without animation.
 * The page indicator follows the pager only when there are two or more images.
 */
package done.webee.ui.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaychang.srv.SimpleCell;
import com.jaychang.srv.SimpleViewHolder;
import com.rd.PageIndicatorView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.ui.slider.SlideAdapter;
import done.webee.util.ScreenUtils;

import java.util.List;

public class SliderCell extends SimpleCell<List<String>, SliderCell.ViewHolder> {

  public SliderCell(List<String> sliderList) {
    super(sliderList);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.cell_slider;
  }

  @Override
  protected SliderCell.ViewHolder onCreateViewHolder(ViewGroup parent, View cellView) {
    return new SliderCell.ViewHolder(cellView);
  }

  @Override
  protected void onBindViewHolder(ViewHolder viewHolder, int i, Context context, Object o) {
    List<String> photoList = getItem();
    SlideAdapter slideAdapter = new SlideAdapter(context, photoList, (SlideAdapter.ImageChangeListener) position -> selectPage(viewHolder, position));
    viewHolder.sliderViewPager.setAdapter(slideAdapter);
    // With zero or one image the indicator is hidden instead of being tied to the pager.
    if (getItem().size() > 1) {
      viewHolder.sliderIndicatorView.setSelectedColor(LocalDataManager.getGenericColorSecondary());
      viewHolder.sliderIndicatorView.setViewPager(viewHolder.sliderViewPager);
    } else {
      viewHolder.sliderIndicatorView.setVisibility(View.GONE);
    }
    int width = ScreenUtils.getScreenWidth(context);
    // Integer division runs first: a 1080 px screen gives 1080 / 4 * 3 = 810 px, and a 1082 px
    // screen also gives 270 * 3 = 810.
    int height = ScreenUtils.getScreenWidth(context) / 4 * 3;
    viewHolder.containerLayout.setLayoutParams(new FrameLayout.LayoutParams(width, height));
  }

  static class ViewHolder extends SimpleViewHolder {
    @BindView(R.id.viewpager_slider) ViewPager sliderViewPager;
    @BindView(R.id.indicatorview_slider) PageIndicatorView sliderIndicatorView;
    @BindView(R.id.layout_slider_container) FrameLayout containerLayout;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Jumps straight to the page, with no smooth scroll.
   */
  private static void selectPage(ViewHolder viewHolder, int position) {
    viewHolder.sliderViewPager.setCurrentItem(position, false);
  }
}

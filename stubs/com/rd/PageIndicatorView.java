// Stand-in for PageIndicatorView, written for this app: replaces com.rd.PageIndicatorView, a row of dots with the selected page highlighted.
package com.rd;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int count;
  private int selection;
  private int selectedColor = 0xFFFFFFFF;
  private int unselectedColor = 0x66FFFFFF;

  public PageIndicatorView(Context context) {
    this(context, null);
  }

  public PageIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCount(int count) {
    this.count = Math.max(0, count);
    requestLayout();
    invalidate();
  }

  public void setSelection(int selection) {
    this.selection = selection;
    invalidate();
  }

  public void setSelectedColor(int color) {
    selectedColor = color;
    invalidate();
  }

  public void setViewPager(ViewPager pager) {
    if (pager == null) return;
    Runnable sync = () -> {
      setCount(pager.getAdapter() == null ? 0 : pager.getAdapter().getCount());
      setSelection(pager.getCurrentItem());
    };
    sync.run();
    if (pager.getAdapter() != null) pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
      @Override
      public void onChanged() {
        sync.run();
      }
    });
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        setSelection(position);
      }
    });
  }

  private float dp(float dp) {
    return dp * getResources().getDisplayMetrics().density;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int w = (int) (count * dp(12)) + getPaddingLeft() + getPaddingRight();
    int h = (int) dp(12) + getPaddingTop() + getPaddingBottom();
    setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float step = dp(12);
    float x = (getWidth() - count * step) / 2f + step / 2f;
    for (int i = 0; i < count; i++) {
      paint.setColor(i == selection ? selectedColor : unselectedColor);
      canvas.drawCircle(x + i * step, getHeight() / 2f, dp(3), paint);
    }
  }
}

// Stand-in for CounterFab, written for this app: replaces com.andremion.counterfab.CounterFab, a FloatingActionButton that draws a count badge.
package com.andremion.counterfab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class CounterFab extends FloatingActionButton {
  private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int count;

  public CounterFab(Context context) {
    this(context, null);
  }

  public CounterFab(Context context, AttributeSet attrs) {
    super(context, attrs);
    circlePaint.setColor(Color.RED);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
  }

  public int getCount() {
    return count;
  }

  public void setCount(int count) {
    this.count = Math.max(0, count);
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (count == 0) return;
    float r = textPaint.getTextSize();
    float cx = getWidth() - r;
    canvas.drawCircle(cx, r, r, circlePaint);
    canvas.drawText(count > 99 ? "99+" : String.valueOf(count), cx, r - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
  }
}

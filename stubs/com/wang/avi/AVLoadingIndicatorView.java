// Stand-in for AVLoadingIndicatorView, written for this app: replaces com.wang.avi.AVLoadingIndicatorView with a view that shows or hides a filled circle in the indicator colour.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

public class AVLoadingIndicatorView extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  public AVLoadingIndicatorView(Context context) {
    this(context, null);
  }

  public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint.setColor(Color.WHITE);
  }

  public void setIndicatorColor(int color) {
    paint.setColor(color);
    invalidate();
  }

  public void show() {
    clearAnimation();
    setVisibility(VISIBLE);
  }

  public void hide() {
    clearAnimation();
    setVisibility(GONE);
  }

  public void smoothToShow() {
    show();
    fade(0f, 1f);
  }

  public void smoothToHide() {
    fade(1f, 0f);
    setVisibility(GONE);
  }

  private void fade(float from, float to) {
    AlphaAnimation animation = new AlphaAnimation(from, to);
    animation.setDuration(200);
    startAnimation(animation);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int size = (int) (48 * getResources().getDisplayMetrics().density);
    setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
        resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    int w = getWidth() - getPaddingLeft() - getPaddingRight();
    int h = getHeight() - getPaddingTop() - getPaddingBottom();
    canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, paint);
  }
}

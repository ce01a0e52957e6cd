// Stand-in for SimpleRatingBar (willy), written for this app: replaces com.willy.ratingbar.BaseRatingBar, a row of stars set by touch.
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
  public interface OnRatingChangeListener {
    void onRatingChange(BaseRatingBar ratingBar, float rating);
  }

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Path star = new Path();
  private final int numStars = 5;
  private float rating;
  private OnRatingChangeListener listener;

  public BaseRatingBar(Context context) {
    this(context, null);
  }

  public BaseRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public float getRating() {
    return rating;
  }

  public void setRating(float rating) {
    this.rating = Math.max(0, Math.min(numStars, rating));
    invalidate();
    if (listener != null) listener.onRatingChange(this, this.rating);
  }

  public void setOnRatingChangeListener(OnRatingChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) return false;
    if (event.getAction() == MotionEvent.ACTION_UP) {
      float starWidth = getWidth() / (float) numStars;
      setRating((float) Math.ceil(Math.max(1, event.getX()) / starWidth));
    }
    return true;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int size = Math.round(32 * getResources().getDisplayMetrics().density);
    setMeasuredDimension(resolveSize(size * numStars, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float w = getWidth() / (float) numStars;
    float r = Math.min(w, getHeight()) * 0.45f;
    for (int i = 0; i < numStars; i++) {
      star.reset();
      for (int k = 0; k < 10; k++) {
        double a = Math.PI / 5 * k - Math.PI / 2;
        float rr = k % 2 == 0 ? r : r * 0.4f;
        float x = w * i + w / 2 + (float) (rr * Math.cos(a));
        float y = getHeight() / 2f + (float) (rr * Math.sin(a));
        if (k == 0) star.moveTo(x, y);
        else star.lineTo(x, y);
      }
      star.close();
      paint.setColor(i < Math.round(rating) ? 0xFFFFC107 : 0xFFBDBDBD);
      canvas.drawPath(star, paint);
    }
  }
}

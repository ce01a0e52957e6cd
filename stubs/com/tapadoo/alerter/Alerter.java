// Stand-in for Alerter, written for this app: replaces com.tapadoo.alerter.Alerter with a banner added on top of the activity's decor view and removed after the duration.
package com.tapadoo.alerter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class Alerter {
  private static final String TAG = "alerter";
  private final Activity activity;
  private String title;
  private String text;
  private long duration = 3000L;
  private int backgroundColor = Color.DKGRAY;
  private View.OnClickListener onClickListener;
  private OnHideAlertListener onHideListener;

  private Alerter(Activity activity) {
    this.activity = activity;
  }

  public static Alerter create(Activity activity) {
    return new Alerter(activity);
  }

  public Alerter setTitle(String title) {
    this.title = title;
    return this;
  }

  public Alerter setText(String text) {
    this.text = text;
    return this;
  }

  public Alerter setDuration(long duration) {
    this.duration = duration;
    return this;
  }

  public Alerter setBackgroundColorInt(int color) {
    backgroundColor = color;
    return this;
  }

  public Alerter setOnClickListener(View.OnClickListener listener) {
    onClickListener = listener;
    return this;
  }

  public Alerter setOnHideListener(OnHideAlertListener listener) {
    onHideListener = listener;
    return this;
  }

  public View show() {
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    View old = decor.findViewWithTag(TAG);
    if (old != null) decor.removeView(old);
    float density = activity.getResources().getDisplayMetrics().density;
    int pad = Math.round(16 * density);
    LinearLayout banner = new LinearLayout(activity);
    banner.setTag(TAG);
    banner.setOrientation(LinearLayout.VERTICAL);
    banner.setBackgroundColor(backgroundColor);
    banner.setPadding(pad, pad + Math.round(24 * density), pad, pad);
    for (String s : new String[] {title, text}) {
      if (s == null || s.isEmpty()) continue;
      TextView textView = new TextView(activity);
      textView.setTextColor(Color.WHITE);
      textView.setText(s);
      if (s == title) textView.setTypeface(Typeface.DEFAULT_BOLD);
      banner.addView(textView);
    }
    Runnable dismiss = () -> {
      if (banner.getParent() == null) return;
      decor.removeView(banner);
      if (onHideListener != null) onHideListener.onHide();
    };
    banner.setOnClickListener(v -> {
      if (onClickListener != null) onClickListener.onClick(v);
      dismiss.run();
    });
    decor.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
    banner.postDelayed(dismiss, duration);
    return banner;
  }
}

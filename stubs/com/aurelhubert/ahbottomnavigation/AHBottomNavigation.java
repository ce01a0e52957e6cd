// Stand-in for AHBottomNavigation, written for this app: replaces com.aurelhubert.ahbottomnavigation.AHBottomNavigation with a row of tabs (icon, title, badge) that selects tabs and calls the listener.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class AHBottomNavigation extends LinearLayout {
  public enum TitleState { SHOW_WHEN_ACTIVE, ALWAYS_SHOW, ALWAYS_HIDE }

  public interface OnTabSelectedListener {
    boolean onTabSelected(int position, boolean wasSelected);
  }

  private final List<ImageView> icons = new ArrayList<>();
  private final List<TextView> titles = new ArrayList<>();
  private final List<TextView> badges = new ArrayList<>();
  private int currentItem;
  private int accentColor = 0xFF3F51B5;
  private int inactiveColor = 0xFF747474;
  private TitleState titleState = TitleState.SHOW_WHEN_ACTIVE;
  private OnTabSelectedListener listener;

  public AHBottomNavigation(Context context) {
    this(context, null);
  }

  public AHBottomNavigation(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
  }

  private int dp(int dp) {
    return Math.round(dp * getResources().getDisplayMetrics().density);
  }

  public void addItem(AHBottomNavigationItem item) {
    int position = icons.size();
    LinearLayout tab = new LinearLayout(getContext());
    tab.setOrientation(VERTICAL);
    tab.setGravity(Gravity.CENTER);
    FrameLayout iconFrame = new FrameLayout(getContext());
    ImageView icon = new ImageView(getContext());
    icon.setImageResource(item.drawableRes);
    iconFrame.addView(icon, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
    TextView badge = new TextView(getContext());
    badge.setTextColor(Color.WHITE);
    badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    badge.setGravity(Gravity.CENTER);
    badge.setMinWidth(dp(16));
    GradientDrawable circle = new GradientDrawable();
    circle.setColor(Color.RED);
    circle.setCornerRadius(dp(8));
    badge.setBackground(circle);
    badge.setVisibility(GONE);
    iconFrame.addView(badge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16), Gravity.TOP | Gravity.END));
    tab.addView(iconFrame, new LayoutParams(dp(40), dp(28)));
    TextView title = new TextView(getContext());
    title.setText(item.title);
    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    title.setSingleLine();
    tab.addView(title);
    tab.setOnClickListener(v -> setCurrentItem(position));
    addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    icons.add(icon);
    titles.add(title);
    badges.add(badge);
    refresh();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  public int getItemsCount() {
    return icons.size();
  }

  public void setCurrentItem(int position) {
    setCurrentItem(position, true);
  }

  public void setCurrentItem(int position, boolean useCallback) {
    if (position < 0 || position >= icons.size()) return;
    boolean wasSelected = position == currentItem;
    if (useCallback && listener != null && !listener.onTabSelected(position, wasSelected)) return;
    currentItem = position;
    refresh();
  }

  public void setAccentColor(int color) {
    accentColor = color;
    refresh();
  }

  public void setInactiveColor(int color) {
    inactiveColor = color;
    refresh();
  }

  public void setDefaultBackgroundColor(int color) {
    setBackgroundColor(color);
  }

  public void setTitleState(TitleState titleState) {
    this.titleState = titleState;
    refresh();
  }

  public void setOnTabSelectedListener(OnTabSelectedListener listener) {
    this.listener = listener;
  }

  /** Shows the text as a badge on the tab; empty text hides the badge. */
  public void setNotification(String title, int itemPosition) {
    if (itemPosition < 0 || itemPosition >= badges.size()) return;
    TextView badge = badges.get(itemPosition);
    badge.setText(title);
    badge.setVisibility(title == null || title.isEmpty() ? GONE : VISIBLE);
  }

  private void refresh() {
    for (int i = 0; i < icons.size(); i++) {
      int color = i == currentItem ? accentColor : inactiveColor;
      icons.get(i).setColorFilter(color, PorterDuff.Mode.SRC_IN);
      titles.get(i).setTextColor(color);
      boolean show = titleState == TitleState.ALWAYS_SHOW || (titleState == TitleState.SHOW_WHEN_ACTIVE && i == currentItem);
      titles.get(i).setVisibility(show ? View.VISIBLE : View.GONE);
    }
  }
}

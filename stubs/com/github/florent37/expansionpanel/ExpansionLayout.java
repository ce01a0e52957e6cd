// Stand-in for ExpansionPanel, written for this app: replaces com.github.florent37.expansionpanel.ExpansionLayout (a panel whose content child is shown when expanded and gone when collapsed).
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

public class ExpansionLayout extends NestedScrollView {
  public interface Listener {
    void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded);
  }

  private final List<Listener> listeners = new ArrayList<>();
  private boolean expanded;

  public ExpansionLayout(Context context) {
    this(context, null);
  }

  public ExpansionLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ExpansionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    apply();
  }

  public void addListener(Listener listener) {
    if (listener != null && !listeners.contains(listener)) listeners.add(listener);
  }

  public void removeListener(Listener listener) {
    listeners.remove(listener);
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void toggle(boolean animated) {
    if (expanded) collapse(animated);
    else expand(animated);
  }

  public void expand(boolean animated) {
    if (!expanded) set(true);
  }

  public void collapse(boolean animated) {
    if (expanded) set(false);
  }

  private void set(boolean expanded) {
    this.expanded = expanded;
    apply();
    for (Listener listener : new ArrayList<>(listeners)) listener.onExpansionChanged(this, expanded);
  }

  private void apply() {
    if (getChildCount() > 0) getChildAt(0).setVisibility(expanded ? VISIBLE : GONE);
  }
}

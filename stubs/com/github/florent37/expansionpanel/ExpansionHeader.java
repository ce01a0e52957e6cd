// Stand-in for ExpansionPanel, written for this app: replaces com.github.florent37.expansionpanel.ExpansionHeader, for layouts: a tap toggles the ExpansionLayout that follows it in its parent.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ExpansionHeader extends FrameLayout {
  public ExpansionHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnClickListener(v -> {
      ViewGroup parent = (ViewGroup) getParent();
      for (int i = parent.indexOfChild(this) + 1; i < parent.getChildCount(); i++) {
        if (parent.getChildAt(i) instanceof ExpansionLayout) {
          ((ExpansionLayout) parent.getChildAt(i)).toggle(true);
          return;
        }
      }
    });
  }
}

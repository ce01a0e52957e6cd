// Stand-in for SimpleRecyclerView (jaychang), written for this app: replaces com.jaychang.srv.decoration.SimpleSectionHeaderProvider (section headers drawn by SimpleRecyclerView).
package com.jaychang.srv.decoration;

import android.view.View;

public abstract class SimpleSectionHeaderProvider<T> {
  public abstract View getSectionHeaderView(T item, int position);

  public abstract boolean isSameSection(T item, T nextItem);

  public int getSectionHeaderMarginTop(T item, int position) {
    return 0;
  }
}

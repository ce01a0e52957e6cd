// Stand-in for SimpleRecyclerView (jaychang), written for this app: replaces com.jaychang.srv.SimpleCell (one row of a SimpleRecyclerView).
package com.jaychang.srv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleCell<T, VH extends SimpleViewHolder> {
  public interface OnCellClickListener<T> { void onCellClicked(T item); }
  public interface OnCellLongClickListener<T> { void onCellLongClicked(T item); }

  private final T item;
  OnCellClickListener<T> clickListener;
  OnCellLongClickListener<T> longClickListener;

  public SimpleCell(T item) {
    this.item = item;
  }

  public T getItem() {
    return item;
  }

  protected abstract int getLayoutRes();

  protected abstract VH onCreateViewHolder(ViewGroup parent, View cellView);

  protected abstract void onBindViewHolder(VH holder, int position, Context context, Object payload);

  public void setOnCellClickListener(OnCellClickListener<T> listener) {
    clickListener = listener;
  }

  public void setOnCellLongClickListener(OnCellLongClickListener<T> listener) {
    longClickListener = listener;
  }
}

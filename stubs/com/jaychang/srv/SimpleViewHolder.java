// Stand-in for SimpleRecyclerView (jaychang), written for this app: replaces com.jaychang.srv.SimpleViewHolder.
package com.jaychang.srv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {
  public SimpleViewHolder(View itemView) {
    super(itemView);
  }
}

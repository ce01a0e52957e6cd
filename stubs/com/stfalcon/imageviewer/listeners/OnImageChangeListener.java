// Stand-in for StfalconImageViewer, written for this app: replaces com.stfalcon.imageviewer.listeners.OnImageChangeListener.
package com.stfalcon.imageviewer.listeners;

public interface OnImageChangeListener {
  void onImageChange(int position);
}

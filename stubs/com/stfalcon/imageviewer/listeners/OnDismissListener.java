// Stand-in for StfalconImageViewer, written for this app: replaces com.stfalcon.imageviewer.listeners.OnDismissListener.
package com.stfalcon.imageviewer.listeners;

public interface OnDismissListener {
  void onDismiss();
}

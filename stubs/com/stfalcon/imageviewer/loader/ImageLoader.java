// Stand-in for StfalconImageViewer, written for this app: replaces com.stfalcon.imageviewer.loader.ImageLoader (loads one image into a view).
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
  void loadImage(ImageView imageView, T image);
}

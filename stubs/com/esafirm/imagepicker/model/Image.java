// Stand-in for esafirm ImagePicker, written for this app: replaces com.esafirm.imagepicker.model.Image (one picked image).
package com.esafirm.imagepicker.model;

import android.net.Uri;

public class Image {
  private final Uri uri;

  public Image(Uri uri) {
    this.uri = uri;
  }

  /** The file path for a file Uri, else the Uri text (which image loaders also accept). */
  public String getPath() {
    return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
  }

  public Uri getUri() {
    return uri;
  }
}

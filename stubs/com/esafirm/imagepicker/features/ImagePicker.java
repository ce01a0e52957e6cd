// Stand-in for esafirm ImagePicker, written for this app: replaces com.esafirm.imagepicker.features.ImagePicker by the system image picker (ACTION_GET_CONTENT image/*).
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

public class ImagePicker {
  static final int RC_IMAGE_PICKER = 553;
  private final Activity activity;
  private boolean multiple = true;

  private ImagePicker(Activity activity) {
    this.activity = activity;
  }

  public static ImagePicker create(Activity activity) {
    return new ImagePicker(activity);
  }

  public ImagePicker single() {
    multiple = false;
    return this;
  }

  /** The system picker offers no camera entry, so this setting has no effect here. */
  public ImagePicker showCamera(boolean show) {
    return this;
  }

  public void start() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
    activity.startActivityForResult(intent, RC_IMAGE_PICKER);
  }

  public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
    return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
  }

  public static List<Image> getImages(Intent data) {
    List<Image> images = new ArrayList<>();
    if (data == null) return images;
    ClipData clip = data.getClipData();
    if (clip != null) {
      for (int i = 0; i < clip.getItemCount(); i++) if (clip.getItemAt(i).getUri() != null) images.add(new Image(clip.getItemAt(i).getUri()));
    } else if (data.getData() != null) {
      images.add(new Image(data.getData()));
    }
    return images;
  }
}

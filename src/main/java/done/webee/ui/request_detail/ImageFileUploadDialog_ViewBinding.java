/*
 * Connects an ImageFileUploadDialog to its layout. Each of the three upload rows is looked up
 * once, stored in the dialog's LinearLayout field and given a click listener that calls the
 * matching handler. unbind drops the field references, removes the three listeners, and throws if
 * called a second time.
 */
package done.webee.ui.request_detail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import done.webee.R;

public class ImageFileUploadDialog_ViewBinding implements Unbinder {
  private ImageFileUploadDialog target;

  /**
   * These references belong to the binding, so unbind can still detach the listeners after the
   * dialog's own fields are nulled.
   */
  private View videoUploadView;
  private View fileUploadView;
  private View imageUploadView;

  public ImageFileUploadDialog_ViewBinding(final ImageFileUploadDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.video_upload, "field 'videoUpload' and method 'onClickVideoUpload'");
    // One view serves both the field and the click handler. castView checks that it is a
    // LinearLayout and fails with the field name if it is not.
    target.videoUpload = Utils.castView(view, R.id.video_upload, "field 'videoUpload'", LinearLayout.class);
    videoUploadView = view;
    // Debouncing ignores repeat taps until the main thread re-enables clicks, so a quick double
    // tap reports video once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickVideoUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.file_upload, "field 'fileUpload' and method 'onClickFileUpload'");
    target.fileUpload = Utils.castView(view, R.id.file_upload, "field 'fileUpload'", LinearLayout.class);
    fileUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickFileUpload();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_upload, "field 'imageUpload' and method 'onClickImageUpload'");
    target.imageUpload = Utils.castView(view, R.id.image_upload, "field 'imageUpload'", LinearLayout.class);
    imageUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickImageUpload();
      }
    });
  }

  @Override
  public void unbind() {
    ImageFileUploadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoUpload = null;
    target.fileUpload = null;
    target.imageUpload = null;

    videoUploadView.setOnClickListener(null);
    videoUploadView = null;
    fileUploadView.setOnClickListener(null);
    fileUploadView = null;
    imageUploadView.setOnClickListener(null);
    imageUploadView = null;
  }
}

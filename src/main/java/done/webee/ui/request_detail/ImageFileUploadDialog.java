/*
 * Bottom sheet that offers three upload choices (image, file or video), reports the tapped one to
 * a listener and then closes itself. The host must call setOnFileUploadDialogListener before the
 * sheet is shown, because each click handler calls the listener directly.
 */
package done.webee.ui.request_detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import done.webee.R;

public class ImageFileUploadDialog extends BottomSheetDialogFragment {

  private OnFileUploadDialogListener onFileUploadDialogListener;
  @BindView(R.id.video_upload) LinearLayout videoUpload;
  @BindView(R.id.file_upload) LinearLayout fileUpload;
  @BindView(R.id.image_upload) LinearLayout imageUpload;

  public interface OnFileUploadDialogListener {
    void onVideoUploadSelected();

    void onFileUploadSelected();

    void onImageUploadSelected();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // attachToRoot is false because the fragment attaches the returned view to its container
    // itself.
    View layoutView = inflater.inflate(R.layout.dialog_image_file_upload, container, false);
    ButterKnife.bind(this, layoutView);
    return layoutView;
  }

  /**
   * The listener is notified first and the sheet is closed afterwards. The file and video handlers
   * keep the same order.
   */
  @OnClick(R.id.image_upload) public void onClickImageUpload() {
    onFileUploadDialogListener.onImageUploadSelected();
    dismissDialog();
  }

  @OnClick(R.id.file_upload) public void onClickFileUpload() {
    onFileUploadDialogListener.onFileUploadSelected();
    dismissDialog();
  }

  public static ImageFileUploadDialog newInstance() {
    return new ImageFileUploadDialog();
  }

  public void setOnFileUploadDialogListener(OnFileUploadDialogListener onFileUploadDialogListener) {
    this.onFileUploadDialogListener = onFileUploadDialogListener;
  }

  private void dismissDialog() {
    // Uses cancel, so the dialog's cancel path runs as well as the dismissal. getDialog is null
    // when the fragment has no dialog, and then nothing happens.
    if (getDialog() != null)
      getDialog().cancel();
  }

  @OnClick(R.id.video_upload) public void onClickVideoUpload() {
    onFileUploadDialogListener.onVideoUploadSelected();
    dismissDialog();
  }
}

/*
 * Butter Knife binding that finds the view with id qr_code_view under the given root and stores it
 * in the activity's ZBarScannerView field; findRequiredViewAsType throws if the view is missing or
 * is of another type.
 */
package done.webee.ui.fast_login;

import android.view.View;

import butterknife.internal.Utils;

import done.webee.R;
import done.webee.ui.jesus.JesusActivity_ViewBinding;

import me.dm7.barcodescanner.zbar.ZBarScannerView;

public class CameraActivity_ViewBinding extends JesusActivity_ViewBinding {
  private CameraActivity target;

  public CameraActivity_ViewBinding(CameraActivity target, View source) {
    super(target, source);

    this.target = target;

    target.qrCodeReaderView = Utils.findRequiredViewAsType(source, R.id.qr_code_view, "field 'qrCodeReaderView'", ZBarScannerView.class);
  }
}

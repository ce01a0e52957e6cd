/*
 * Runs the camera permission flow for CameraActivity. requestCameraPermission starts scanning if
 * the permission is already held. Otherwise it shows the rationale dialog with a pending request
 * when the system says to, or else asks the system directly under request code 1.
 * handlePermissionResult picks up that code and either starts scanning, shows the denied dialog or
 * closes the activity.
 */
package done.webee.ui.fast_login;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CameraActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWCAMERA = new String[] {"android.permission.CAMERA"};

  private static final int REQUEST_SHOWCAMERA = 1;

  private CameraActivityPermissionsDispatcher() {
  }

  static void requestCameraPermission(CameraActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCAMERA)) {
      target.startScanning();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
        target.showCameraRationale(new CameraActivityShowCameraPermissionRequest(target));
      } else {
        androidx.core.app.ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
      }
    }
  }

  static void handlePermissionResult(CameraActivity target, int requestCode, int[] grantResults) {
    // Only REQUEST_SHOWCAMERA is handled; results for any other request code are ignored.
    switch (requestCode) {
      case REQUEST_SHOWCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startScanning();
      } else {
        // No rationale to show any more means the user chose "never ask again"
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCAMERA)) {
          target.showCameraDeniedDialog();
        } else {
          // Denied but still askable: the activity closes, and a later launch goes through the
          // rationale again.
          target.closeActivity();
        }
      }
      break;
      default:
      break;
    }
  }

  private static final class CameraActivityShowCameraPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending dialog request does not keep a destroyed activity alive; proceed
     * and cancel do nothing once it is gone.
     */
    private final WeakReference<CameraActivity> weakTarget;

    private CameraActivityShowCameraPermissionRequest(CameraActivity target) {
      this.weakTarget = new WeakReference<CameraActivity>(target);
    }

    @Override
    public void proceed() {
      CameraActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      androidx.core.app.ActivityCompat.requestPermissions(target, PERMISSION_SHOWCAMERA, REQUEST_SHOWCAMERA);
    }

    @Override
    public void cancel() {
      CameraActivity target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.closeActivity();
    }
  }
}

package done.webee.base;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes a call attempt: if CALL_PHONE is granted, it calls now; if a rationale is due, it shows
 * one; otherwise it asks the system directly, and calls once the answer grants it.
 */
final class BaseActivityPermissionsDispatcher {
  private static final int REQUEST_MAKECALL = 0;

  private static final String[] PERMISSION_MAKECALL = new String[] {"android.permission.CALL_PHONE"};

  private BaseActivityPermissionsDispatcher() {
  }

  static void requestMakeCallPermission(BaseActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_MAKECALL)) {
      target.makeCall();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_MAKECALL)){
        target.showRationaleForCall(new BaseActivityMakeCallPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_MAKECALL, REQUEST_MAKECALL);
      }
    }
  }

  /**
   * A granted CALL_PHONE request places the call that waited for it.
   */
  static void onRequestPermissionsResult(BaseActivity target, int requestCode, int[] grantResults) {
    if (requestCode == REQUEST_MAKECALL && PermissionUtils.verifyPermissions(grantResults)) {
      target.makeCall();
    }
  }

  /**
   * Holds the activity weakly so a pending rationale does not keep a destroyed screen in memory.
   * If the activity is gone, proceeding does nothing.
   */
  private static final class BaseActivityMakeCallPermissionRequest implements PermissionRequest {
    private final WeakReference<BaseActivity> weakTarget;

    private BaseActivityMakeCallPermissionRequest(BaseActivity target) {
      this.weakTarget = new WeakReference<BaseActivity>(target);
    }

    @Override
    public void proceed() {
      BaseActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_MAKECALL, REQUEST_MAKECALL);
    }

    @Override
    public void cancel() {
    }
  }
}

// Stand-in for Alerter's OnHideAlertListener, written for this app: called once the banner is gone.
package com.tapadoo.alerter;

public interface OnHideAlertListener {
  void onHide();
}

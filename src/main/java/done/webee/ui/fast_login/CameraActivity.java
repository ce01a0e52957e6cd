/*
 * Scans a QR code with the camera and routes the user to fast login or fast registration based on
 * its JSON contents. onCreate registers the activity as the scanner's result handler and asks the
 * permission dispatcher for camera access; a grant leads to startScanning. handleResult parses the
 * scan, opens the next screen and closes this one. On any failure it stops the camera and shows a
 * dialog whose OK restarts scanning. cameraRunning and resumeCamera carry the scanning state
 * across onPause and onResume.
 */
package done.webee.ui.fast_login;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import butterknife.BindView;

import com.google.gson.Gson;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.data.model.QrCodeData;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.Navigator;

import me.dm7.barcodescanner.zbar.Result;
import me.dm7.barcodescanner.zbar.ZBarScannerView;

import permissions.dispatcher.PermissionRequest;

public class CameraActivity extends JesusActivity implements ZBarScannerView.ResultHandler {

    @BindView(R.id.qr_code_view)
    ZBarScannerView qrCodeReaderView;

    /**
     * True only between startScanning and a stop; onPause copies it into resumeCamera.
     */
    private boolean cameraRunning;
    private boolean resumeCamera;

    @Override
    public void handleResult(Result result) {
        String data = result.getContents();
        try {
            // Any exception below, including bad JSON or a null parse result dereferenced at
            // isUserExist, is handled by the catch block.
            QrCodeData qrCodeData = new Gson().fromJson(data, QrCodeData.class);
            // isUserExist selects the flow: true opens fast login and false opens fast
            // registration, both with the parsed data.
            if (qrCodeData.isUserExist) {
                Navigator.openFastLogin(this, qrCodeData);
            } else {
                Navigator.openFastRegister(this, qrCodeData);
            }
            // Finishes after navigating, so going back from the next screen does not return to the
            // scanner.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            // The camera is stopped and the flag cleared, so a pause while the dialog is open will
            // not restart scanning on resume; only OK restarts it.
            qrCodeReaderView.stopCamera();
            cameraRunning = false;
            Delorean delorean = new Delorean();
            delorean.title = getString(R.string.app_name);
            delorean.description = getString(R.string.label_camera_page_invalid_qr_code);
            delorean.orientationType = DeloreanDialogFragment.OrientationType.HORIZONTAL;
            delorean.positiveActionTitle = getString(R.string.label_ok);
            // Not cancelable, so the dialog closes only through OK, which is the path that
            // restarts the camera.
            delorean.isCancelable = false;
            DeloreanDialogFragment dialogFragment = DeloreanDialogFragment.newInstance(delorean);
            dialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
                @Override
                public void onPositiveClick(Dialog dialog) {
                    dialog.dismiss();
                    startScanning();
                }

                @Override
                public void onNegativeClick(Dialog dialog) {

                }
            });
            dialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is set before any permission path can call startScanning.
        qrCodeReaderView.setResultHandler(this);
        CameraActivityPermissionsDispatcher.requestCameraPermission(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records whether scanning was on before stopping, so onResume restarts only a camera that
        // was running.
        resumeCamera = cameraRunning;
        qrCodeReaderView.stopCamera();
        cameraRunning = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumeCamera is false on the first resume, so scanning at start comes only from the
        // permission path and the camera is not started twice.
        if (resumeCamera) {
            startScanning();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant result to the dispatcher, which starts scanning, shows the denied dialog
        // or closes the activity.
        CameraActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    /**
     * Called from the dispatcher once the camera permission is held, and from the invalid-code
     * dialog's OK.
     */
    public void startScanning() {
        cameraRunning = true;
        qrCodeReaderView.startCamera();
    }

    public void showCameraRationale(PermissionRequest request) {
        showCameraRationaleDialog(request);
    }

    // Shown when the camera permission can no longer be requested; offers the app settings
    public void showCameraDeniedDialog() {
        Delorean delorean = new Delorean();
        delorean.title = getString(R.string.label_camera_permission_denied);
        delorean.description = getString(R.string.message_camera_denied);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.HORIZONTAL;
        delorean.negativeActionTitle = getString(R.string.label_cancel);
        delorean.positiveActionTitle = getString(R.string.label_settings_uppercase);
        delorean.isCancelable = true;
        DeloreanDialogFragment dialogFragment = DeloreanDialogFragment.newInstance(delorean);
        dialogFragment.show(getSupportFragmentManager(), "");
        dialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                Intent settingsIntent = new Intent();
                settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                settingsIntent.setData(uri);
                // This activity closes on either button; the settings screen is opened for the
                // app's own package.
                startActivityForResult(settingsIntent, 1001);
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }
        });

    }

    public void closeActivity() {
        finish();
    }

    private void showCameraRationaleDialog(final PermissionRequest request) {
        Delorean delorean = new Delorean();
        delorean.title = getString(R.string.label_camera_permission_title);
        delorean.description = getString(R.string.label_camera_permission_description);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.VERTICAL;
        delorean.negativeActionTitle = getString(R.string.label_deny_uppercase);
        delorean.positiveActionTitle = getString(R.string.label_allow_uppercase);
        delorean.isCancelable = true;
        DeloreanDialogFragment dialogFragment = DeloreanDialogFragment.newInstance(delorean);
        // commitAllowingStateLoss lets the dialog be added even if the activity state has already
        // been saved.
        getSupportFragmentManager().beginTransaction().add(dialogFragment, "").commitAllowingStateLoss();
        dialogFragment.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                dialog.dismiss();
                // proceed and cancel go back to the dispatcher's pending request, which either
                // asks the system for the permission or closes this activity.
                request.proceed();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
                request.cancel();
            }
        });
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected int navigationColor() {
        // The navigation bar colour comes from the stored secondary colour.
        return LocalDataManager.getGenericColorSecondary();
    }

    @Override
    protected boolean isToolbarEnable() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_camera;
    }
}

/*
 * Asks for location permission when the action button is pressed, then reads the last known
 * location through the fusedLocationProviderClient field inherited from JesusActivity. onClick
 * calls requestLocationPermission with request code 101. onRequestPermissionsResult then either
 * calls getLocation or shows a dialog that offers the app's settings screen. getLocation checks
 * Google Play services, shows the loading overlay, and hands the finished task to
 * onLocationTaskComplete. That method stores any non-null location in
 * LocationUtil.currentLocation, hides the overlay, finishes the activity and posts an OnAlertEvent
 * on the default EventBus.
 */
package done.webee.ui.alert;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.Task;
import com.wang.avi.AVLoadingIndicatorView;

import done.webee.R;
import done.webee.data.local.LocalDataManager;
import done.webee.event.OnAlertEvent;
import done.webee.ui.delorean.Delorean;
import done.webee.ui.delorean.DeloreanDialogFragment;
import done.webee.ui.jesus.JesusActivity;
import done.webee.util.LocationUtil;
import done.webee.util.StyleUtil;

public class AlertLocationActivity extends JesusActivity {
    /**
     * Request code for the Play services error dialog, kept apart from permission request 101 and
     * settings request 1001.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    @BindView(R.id.button_action)
    Button action1Button;

    @BindView(R.id.imageview_alert)
    ImageView alertImageView;

    @BindView(R.id.textview_title)
    TextView titleTextView;

    @BindView(R.id.loading)
    AVLoadingIndicatorView loading;

    @BindView(R.id.container_loading)
    FrameLayout containerLoading;

    /**
     * Layout id reported to JesusActivity; onCreate here never sets a content view itself, so
     * ButterKnife.bind depends on the superclass having applied this layout.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_alert_location;
    }

    @Override
    protected boolean isBackButtonEnable() {
        return true;
    }

    @Override
    protected boolean isToolbarEnable() {
        return true;
    }

    /**
     * The press only asks for permissions; the location read starts in onRequestPermissionsResult
     * once the answer arrives.
     */
    @OnClick(R.id.button_action)
    void onClick() {
        requestLocationPermission();
    }

    @Override
    protected int navigationColor() {
        return LocalDataManager.getGenericColorPrimary();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must happen before applyStyle, because applyStyle dereferences every bound view
        // and would throw on null fields otherwise.
        ButterKnife.bind(this);
        applyStyle();
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 from requestLocationPermission is handled. Because && binds
        // tighter than ||, a grant at index 0 (fine) or at index 1 (coarse) is enough. The length
        // checks keep a cancelled request, which has empty arrays, from indexing past the end.
        if (requestCode == 101) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    || grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // permission was granted
                getLocation();
            } else {
                // A location fetch is still tried when LocationUtil reports location enabled and a
                // location permission is already held; otherwise the denied dialog appears.
                if (LocationUtil.isLocationEnabled()
                        && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    getLocation();
                } else {
                    // permission denied
                    showPermissionDeniedDialog();
                }
            }
        }
    }

    /**
     * The code 0 is treated as success and returns true. For any other code false is returned, so
     * getLocation does nothing and no loading overlay appears. If the error is user-resolvable,
     * Google's error dialog is also shown with request code 9000.
     */
    private boolean isPlayServicesAvailable() {
        com.google.android.gms.common.GoogleApiAvailability googleApiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != 0) {
            if (googleApiAvailability.isUserResolvableError(resultCode)) {
                googleApiAvailability.showErrorDialogFragment(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST);
            }
            return false;
        }
        return true;
    }

    /**
     * The activity finishes and the event is posted even when the task failed or produced null; in
     * that case LocationUtil.currentLocation keeps whatever value it already had.
     */
    private void onLocationTaskComplete(Task<Location> task) {

        if (task.isSuccessful() && task.getResult() != null) {
            LocationUtil.currentLocation = task.getResult();
        }

        showLoading(false);
        finish();
        // Subscribers are told the alert flow ended whether or not a new location was stored.
        org.greenrobot.eventbus.EventBus.getDefault().post(new OnAlertEvent());
    }

    /**
     * Fine and coarse are requested together, so in the result grantResults[0] is fine and
     * grantResults[1] is coarse, which is what onRequestPermissionsResult checks.
     */
    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
    }

    /**
     * The loader, icon tint and title all use the generic primary color, while the button
     * background uses the generic button color. The button is forced visible and relabelled with
     * the enable text.
     */
    private void applyStyle() {
        loading.setIndicatorColor(LocalDataManager.getGenericColorPrimary());
        alertImageView.setImageDrawable(StyleUtil.getTintedDrawable(this, R.drawable.ic_announcement, LocalDataManager.getGenericColorPrimary()));
        titleTextView.setTextColor(LocalDataManager.getGenericColorPrimary());
        action1Button.setVisibility(View.VISIBLE);
        action1Button.setText(getString(R.string.label_enable_uppercase));
        action1Button.setBackground(StyleUtil.createButtonBackground(LocalDataManager.getGenericButtonColorPrimary(), this));
    }

    /**
     * The dialog is built with a title, a description, horizontal orientation, cancel and settings
     * labels, and cancelable set. The negative action dismisses it and finishes the activity. The
     * positive action opens this app's details settings through a package: URI with request code
     * 1001, leaving both dialog and activity open.
     */
    public void showPermissionDeniedDialog() {
        Delorean delorean = new Delorean();
        delorean.title = getString(R.string.label_location_permission_denied_title);
        delorean.description = getString(R.string.label_location_permission_denied_description);
        delorean.orientationType = DeloreanDialogFragment.OrientationType.HORIZONTAL;
        delorean.negativeActionTitle = getString(R.string.label_cancel);
        delorean.positiveActionTitle = getString(R.string.label_settings_uppercase);
        delorean.isCancelable = true;
        DeloreanDialogFragment deloreanDialog = DeloreanDialogFragment.newInstance(delorean);
        deloreanDialog.show(getSupportFragmentManager(), "");
        deloreanDialog.setOnClickListener(new DeloreanDialogFragment.OnClickListener() {
            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onPositiveClick(Dialog dialog) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);

                startActivityForResult(intent, 1001);
            }
        });
    }

    /**
     * Toggles the indicator animation together with its container; GONE rather than INVISIBLE so
     * the hidden container takes no layout space.
     */
    public void showLoading(boolean show) {

        if (show) {
            loading.smoothToShow();
            containerLoading.setVisibility(View.VISIBLE);
        } else {
            loading.smoothToHide();
            containerLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Lint's permission check is suppressed. Within this class, the method is reached from
     * onRequestPermissionsResult only after a grant, or when a location permission is already
     * held.
     */
    @Override
    @SuppressLint("MissingPermission")
    public void getLocation() {
        if (isPlayServicesAvailable()) {
            showLoading(true);
            // getLastLocation can succeed with a null result, which onLocationTaskComplete ignores
            // apart from closing the screen.
            fusedLocationProviderClient.getLastLocation()
                    .addOnCompleteListener(task -> onLocationTaskComplete(task));
        }
    }
}

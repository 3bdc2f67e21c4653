/*
 * Checks and requests fine location permission and reports the outcome to one static listener.
 * checkLocationPermission reports true at once when the permission is already held or the device
 * is below Android 6.0. Otherwise it asks the system, first showing a rationale dialog when the
 * platform says one is due. The host activity must forward its permission result to
 * onRequestPermissionsResult, which reports granted or denied for request code 12. Because the
 * listener is static, setListener must be called before checking, and each later call replaces the
 * receiver for every caller.
 */
package com.renlavel.gps.tracker.accounts;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tbtrack.gps.R;

public class LocationPermissionHelper {

    /**
     * Shared by all callers; while it is null, every result is ignored.
     */
    static PermissionResultListener listener;

    /**
     * Only request code 12 is handled, the same code checkLocationPermission sends. An empty
     * grantResults array, which the system delivers when the request is interrupted, counts as
     * denied.
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull int[] grantResults) {
        if (requestCode == 12) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    listener.onPermissionResult(true);
                }
            } else {
                if (listener != null) {
                    listener.onPermissionResult(false);
                }
            }
        }
    }

    public static void checkLocationPermission(Context context) {
        // Below API 23 permissions are granted at install time, so no request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")) {
                requestPermissionWithRationale(R.string.enable_location, 12, context, "android.permission.ACCESS_FINE_LOCATION");
            } else {
                if (listener != null) {
                    listener.onPermissionResult(true);
                }
            }
        } else {
            if (listener != null) {
                listener.onPermissionResult(true);
            }
        }
    }


    public static boolean hasPermission(Context context, String permissionType) {
        return (ContextCompat.checkSelfPermission(context, permissionType) ==
                PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The context is cast to Activity here and in requestPermission, so callers must pass an
     * Activity.
     */
    private static void requestPermissionWithRationale(int stringId, int i, Context activity, String permission) {
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) activity, permission)) {
            showRationaleDialog(stringId,i, activity,permission);
        } else {
            requestPermission(i,activity, permission);
        }
    }

    private static void requestPermission(int i, Context context, String permission) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, i);
    }

    public static void setListener(PermissionResultListener listener) {
        LocationPermissionHelper.listener = listener;
    }

    /**
     * OK goes on to the system request; Cancel only closes the dialog, and the listener is not
     * called.
     */
    private static void showRationaleDialog(int stringId,int i,Context activity,String permission) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.permission_heading);
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setMessage(stringId);
        builder.setPositiveButton(activity.getResources().getString(R.string.call_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermission(i, activity, permission);
            }
        });
        builder.setNegativeButton(activity.getResources().getString(R.string.block_device_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    public interface PermissionResultListener {
        public void onPermissionResult(boolean isGranted);
    }
}

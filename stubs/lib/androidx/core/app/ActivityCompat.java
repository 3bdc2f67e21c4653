/* Stand-in for androidx.core.app.ActivityCompat: the framework Activity permission calls. */
package androidx.core.app;

import android.app.Activity;

/**
 * ActivityCompat stand-in.
 */
public final class ActivityCompat {

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Calls the Activity directly, skipping any delegate set through setPermissionCompatDelegate.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

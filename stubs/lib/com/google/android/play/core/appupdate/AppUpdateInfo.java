/* Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateInfo. */
package com.google.android.play.core.appupdate;

/** Update state of the installed app: no update available. */
public class AppUpdateInfo {

    /** 1 = UpdateAvailability.UPDATE_NOT_AVAILABLE */
    public int updateAvailability() {
        return 1;
    }

    /** No update, so no type of update. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}

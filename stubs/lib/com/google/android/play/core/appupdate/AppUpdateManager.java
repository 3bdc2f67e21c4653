/* Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManager: there is no Play Store here, so no update is ever available. */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.tasks.Task;

/** Reports that no update is available. */
public class AppUpdateManager {

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo());
    }

    /** With no update there is no flow to start. */
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) throws IntentSender.SendIntentException {
        return false;
    }
}

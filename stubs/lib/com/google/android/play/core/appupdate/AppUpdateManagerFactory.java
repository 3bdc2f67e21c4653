/* Stand-in for Play Core's com.google.android.play.core.appupdate.AppUpdateManagerFactory. */
package com.google.android.play.core.appupdate;

import android.content.Context;

/** Makes the in-app update manager. */
public class AppUpdateManagerFactory {

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}

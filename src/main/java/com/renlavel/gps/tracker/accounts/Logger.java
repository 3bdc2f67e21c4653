/*
 * Writes error and info messages under the gps tag, but only while debugEnabled is true; as set
 * here, both methods discard every message.
 */
package com.renlavel.gps.tracker.accounts;

public class Logger {

    private static final Boolean debugEnabled = false;

    public static void logError(String message) {
        if (debugEnabled) {
            android.util.Log.e("gps", message);
        }
    }

    public static void logInfo(String message) {
        if (debugEnabled) {
            android.util.Log.i("gps", message);
        }
    }
}

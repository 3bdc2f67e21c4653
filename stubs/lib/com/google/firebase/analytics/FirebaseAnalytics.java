/* Stand-in for Firebase's com.google.firebase.analytics.FirebaseAnalytics (no Google server here): events go to the device log. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Records each event with its parameters in the log under the tag "FirebaseAnalytics". */
public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}

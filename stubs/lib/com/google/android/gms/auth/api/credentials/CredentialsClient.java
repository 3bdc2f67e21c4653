/* Stand-in for Play services' com.google.android.gms.auth.api.credentials.CredentialsClient: the phone-number hint returns no number. */
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

/** Offers the hint picker, which here knows no phone number. */
public class CredentialsClient {
    private final Activity activity;

    CredentialsClient(Activity activity) {
        this.activity = activity;
    }

    /** Starts HintPickerActivity, which ends at once with RESULT_CANCELED and no credential. */
    public PendingIntent getHintPickerIntent(HintRequest request) {
        return PendingIntent.getActivity(activity, 0, new Intent(activity, HintPickerActivity.class), PendingIntent.FLAG_IMMUTABLE);
    }
}

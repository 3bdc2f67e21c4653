/* Part of the Play services credentials stand-in: the phone-number hint picker, which has no number to offer. */
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;
import android.os.Bundle;

/** Finishes without a result, so its caller gets RESULT_CANCELED as if the user picked nothing. */
public class HintPickerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}

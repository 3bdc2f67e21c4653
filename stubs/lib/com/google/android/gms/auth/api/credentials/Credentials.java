/* Stand-in for Play services' com.google.android.gms.auth.api.credentials.Credentials. */
package com.google.android.gms.auth.api.credentials;

import android.app.Activity;

/** Entry point to the credentials client. */
public class Credentials {

    public static CredentialsClient getClient(Activity activity) {
        return new CredentialsClient(activity);
    }
}

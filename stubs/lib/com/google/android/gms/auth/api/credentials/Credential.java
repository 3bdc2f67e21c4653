/* Stand-in for Play services' com.google.android.gms.auth.api.credentials.Credential. */
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

/** A picked credential; the stand-in hint picker never returns one. */
public abstract class Credential implements Parcelable {

    /** The phone number, for a phone hint. */
    public abstract String getId();
}

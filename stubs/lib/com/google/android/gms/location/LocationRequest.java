/* Stand-in for Play services' com.google.android.gms.location.LocationRequest (members under their shrunk names). */
package com.google.android.gms.location;

/** How often to deliver fixes; the stand-in client takes them from the GPS provider. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;

    /** setInterval (milliseconds) */
    public LocationRequest I(long millis) {
        interval = millis;
        return this;
    }

    /** setFastestInterval: LocationManager has no such bound, so it is not kept. */
    public LocationRequest G(long millis) {
        return this;
    }

    /** setPriority: the GPS provider is already the high-accuracy source, so it is not kept. */
    public LocationRequest M(int priority) {
        return this;
    }
}

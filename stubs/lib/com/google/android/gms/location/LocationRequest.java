/* Stand-in for Play services' com.google.android.gms.location.LocationRequest. */
package com.google.android.gms.location;

/** How often to deliver fixes; the stand-in client takes them from the GPS provider. */
public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    long interval;

    /** In milliseconds. */
    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    /** LocationManager has no such bound, so it is not kept. */
    public LocationRequest setFastestInterval(long millis) {
        return this;
    }

    /** The GPS provider is already the high-accuracy source, so it is not kept. */
    public LocationRequest setPriority(int priority) {
        return this;
    }
}

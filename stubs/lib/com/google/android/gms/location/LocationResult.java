/* Stand-in for Play services' com.google.android.gms.location.LocationResult. */
package com.google.android.gms.location;

import android.location.Location;

/** One delivered fix. */
public class LocationResult {
    private final Location location;

    LocationResult(Location location) {
        this.location = location;
    }

    public Location getLastLocation() {
        return location;
    }
}

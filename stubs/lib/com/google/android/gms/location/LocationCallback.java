/* Stand-in for Play services' com.google.android.gms.location.LocationCallback. */
package com.google.android.gms.location;

/** Receives the fixes a FusedLocationProviderClient delivers. */
public abstract class LocationCallback {
    public abstract void onLocationResult(LocationResult locationResult);
}

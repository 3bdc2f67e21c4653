/* Stand-in for Play services' com.google.android.gms.location.LocationServices. */
package com.google.android.gms.location;

import android.content.Context;

/** Entry point to the location client. */
public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

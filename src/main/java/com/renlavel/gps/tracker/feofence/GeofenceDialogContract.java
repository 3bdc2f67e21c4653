package com.renlavel.gps.tracker.feofence;

/**
 * Callbacks of GeofenceSelectionDialog.
 */
public interface GeofenceDialogContract {

    /**
     * Gets the picked vehicle's ouid and its number.
     */
    interface OnGeofenceSelectedListener {
        void onGeofenceSelected(String ouid, String geofence);
    }
}

package com.renlavel.gps.tracker.enums;

/**
 * Screens that the home screen may open first; the names are stored in Prefs.
 */
public enum SelectDefaultActivity {
    vehicleList,
    liveMap
}

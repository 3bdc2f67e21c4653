/*
 * Holds one geofence visit as four strings: the geofence name, entry and exit times and the halt
 * time, each read through its getter.
 */
package com.renlavel.gps.tracker.model;

/**
 * One visit of a vehicle to a geofence.
 */
public class GeofenceReportModel {
    String name;
    String inTime;
    String outTime;
    String haltTime;

    public String getName() {
        return name;
    }

    public String getInTime() {
        return inTime;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getHaltTime() {
        return haltTime;
    }
}

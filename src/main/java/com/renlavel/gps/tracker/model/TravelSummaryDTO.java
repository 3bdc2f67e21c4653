/*
 * Read-only summary of one vehicle: distance in kilometres as a double, time spent started, idle,
 * stopped and inactive as int seconds, and the number of stops.
 */
package com.renlavel.gps.tracker.model;

/**
 * Travel summary of one vehicle; durations in seconds.
 */
public class TravelSummaryDTO {
    String vehicleNo;
    String vehicleType;
    String ouid;
    double totalDistanceKm;
    int startDuration;
    int idleDuration;
    int stopDuration;
    int inactiveDuration;
    /**
     * stopCount counts stops while stopDuration sums their seconds, so the mean stop is
     * stopDuration / stopCount, e.g. 1800 / 3 = 600 s; with stopCount 0 that int division throws.
     */
    int stopCount;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getOuid() {
        return ouid;
    }

    public double getTotalDistanceKm() {
        return totalDistanceKm;
    }

    public int getStartDuration() {
        return startDuration;
    }

    public int getIdleDuration() {
        return idleDuration;
    }

    public int getStopDuration() {
        return stopDuration;
    }

    public int getInactiveDuration() {
        return inactiveDuration;
    }

    public int getStopCount() {
        return stopCount;
    }
}

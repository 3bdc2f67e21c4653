package com.renlavel.gps.tracker.model;

/**
 * Stoppage summary of a vehicle: one stop with its times, duration in seconds and place.
 */
public class StoppageSummaryDTO {
    String startTime;
    String endTime;
    int duration;
    String address;
    double latitude;
    double longitude;

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getDuration() {
        return duration;
    }

    public String getAddress() {
        return address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}

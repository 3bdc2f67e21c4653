/*
 * A single-day form of TravelSummaryDTO, without the vehicle fields, inactive time or stop count:
 * a date string, distance in km and started, idle and stop seconds.
 */
package com.renlavel.gps.tracker.model;

/**
 * Travel summary of one day; durations in seconds.
 */
public class TravelSummaryDayWiseResponseModel {
    String date;
    double totalDistanceKm;
    int startDuration;
    int idleDuration;
    int stopDuration;

    public String getDate() {
        return date;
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
}

package com.renlavel.gps.tracker.model;

/**
 * Distance and running time of one vehicle over a date range.
 */
public class GroupSummaryKM {
    String vehicleNo;
    double totalDistance;
    double totalTime;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public double getTotalTime() {
        return totalTime;
    }
}

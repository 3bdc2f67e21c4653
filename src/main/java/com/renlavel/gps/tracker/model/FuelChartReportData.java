/*
 * Carries one fuel chart reading as text fields (status, added time, address) and double readings;
 * outside this package every field can only be read, through its getters.
 */
package com.renlavel.gps.tracker.model;

/**
 * One reading of the fuel chart report.
 */
public class FuelChartReportData {
    String status;
    String added;
    String address;
    double y;
    double fuelVoltage;
    double speed;
    /**
     * Distance and duration are plain doubles with no unit set here, and a value never filled in
     * reads as 0.0.
     */
    double distance;
    double duration;

    public String getStatus() {
        return status;
    }

    public String getAdded() {
        return added;
    }

    public String getAddress() {
        return address;
    }

    public double getY() {
        return y;
    }

    public double getFuelVoltage() {
        return fuelVoltage;
    }

    public double getSpeed() {
        return speed;
    }

    public double getDistance() {
        return distance;
    }

    public double getDuration() {
        return duration;
    }
}

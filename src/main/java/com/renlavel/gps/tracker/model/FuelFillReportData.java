/*
 * Holds one fuel fill or eject row: when it was added, its report type, location, address and
 * fuelQuntity, all read only through getters outside this package.
 */
package com.renlavel.gps.tracker.model;

/**
 * One fuel fill or eject event.
 */
public class FuelFillReportData {
    String added;
    String reportType;
    String location;
    String address;
    double fuelQuntity;

    public String getAdded() {
        return added;
    }

    public String getReportType() {
        return reportType;
    }

    public String getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public double getFuelQuntity() {
        return fuelQuntity;
    }
}

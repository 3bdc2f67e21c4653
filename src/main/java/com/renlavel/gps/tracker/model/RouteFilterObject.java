package com.renlavel.gps.tracker.model;

/**
 * Date range chosen for a route report.
 */
public class RouteFilterObject {
    String dateRange;

    public String getDateRange() {
        return dateRange;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }
}

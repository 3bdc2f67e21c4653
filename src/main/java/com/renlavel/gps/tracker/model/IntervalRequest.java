/*
 * A write-only request body for the status report: vehicle number, date range, report types and
 * idle range are strings set by the caller and never read back here.
 */
package com.renlavel.gps.tracker.model;

/**
 * Request body of the status report.
 */
public class IntervalRequest {
    String vehicleNumber;
    String dateRange;
    String reportTypes;
    String idleRange;

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setReportTypes(String reportTypes) {
        this.reportTypes = reportTypes;
    }

    public void setIdleRange(String idleRange) {
        this.idleRange = idleRange;
    }
}

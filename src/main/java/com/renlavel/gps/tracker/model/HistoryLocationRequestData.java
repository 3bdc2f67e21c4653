/*
 * A write-only request: the caller sets vehicle number and date range, and no getter reads them
 * back.
 */
package com.renlavel.gps.tracker.model;

/**
 * Request of a vehicle's past locations.
 */
public class HistoryLocationRequestData {
    String vehicleNo;
    String dateRange;

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }
}

/*
 * Holds the status report filter as five mutable strings, each with a getter and a setter; nothing
 * checks their format, and fields never set stay null.
 */
package com.renlavel.gps.tracker.model;

/**
 * Filter of the status report: vehicle, date range, report kinds, idle range and e-mail.
 */
public class ReportFilterObject {
    String vehicleNo;
    String dateRange;
    /**
     * reportTypes is one string here, not the list that FuelReportRequestData uses.
     */
    String reportTypes;
    String idleRange;
    /**
     * Apart from email, the fields match IntervalRequest's, but the vehicle field is named
     * vehicleNo here and vehicleNumber there.
     */
    String email;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getDateRange() {
        return dateRange;
    }

    public String getReportTypes() {
        return reportTypes;
    }

    public String getIdleRange() {
        return idleRange;
    }

    public String getEmail() {
        return email;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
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

    public void setEmail(String email) {
        this.email = email;
    }
}

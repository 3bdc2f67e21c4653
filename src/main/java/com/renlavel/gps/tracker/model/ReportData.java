/*
 * Holds one row of a vehicle status report as sent by the server; ApiResponseModel collects these
 * rows in its statusReportList. Each row names a vehicle by number and imei, and gives a status,
 * start and end times, start and end locations, addresses and sPoi/ePoi values. It measures the
 * row by distance, duration, totalKm and maxSpeed. Nothing is parsed or checked here: times,
 * locations and totalKm stay as the server's strings.
 */
package com.renlavel.gps.tracker.model;

public class ReportData {

    String vehicleNo;
    String imei;
    String vehicleStatus;

    String startDateTime;
    String endDateTime;
    String time;
    /**
     * Boxed, so a missing distance reads as null, and unboxing it into a double throws
     * NullPointerException.
     */
    Double distance;
    /**
     * Primitive, unlike distance and maxSpeed, so a missing duration reads as 0 and cannot be told
     * apart from a real zero.
     */
    int duration;
    String totalKm;
    String startLocation;
    String endLocation;
    /**
     * Boxed like distance, so it is null when absent.
     */
    Integer maxSpeed;
    String startAddress;
    String endAddress;
    String sPoi;
    String ePoi;


    public Double getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public String getImei() {
        return imei;
    }

    public Integer getMaxSpeed() {
        return maxSpeed;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getStartDateTime() {
        return startDateTime;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public String getTime() {
        return time;
    }

    public String getTotalKm() {
        return totalKm;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getVehicleStatus() {
        return vehicleStatus;
    }

    /**
     * These accessor names keep the field's lowercase first letter, as getePoi and getsPoi,
     * instead of capitalising it.
     */
    public String getePoi() {
        return ePoi;
    }

    public String getsPoi() {
        return sPoi;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMaxSpeed(Integer maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotalKm(String totalKm) {
        this.totalKm = totalKm;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setVehicleStatus(String vehicleStatus) {
        this.vehicleStatus = vehicleStatus;
    }

    public void setePoi(String ePoi) {
        this.ePoi = ePoi;
    }

    public void setsPoi(String sPoi) {
        this.sPoi = sPoi;
    }
}

/*
 * Describes a route for one date: the rDate string, start and end latitude and longitude, total
 * running time and totalKm. Every number is a boxed Double, so each getter returns null for a
 * value the reply left out.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.annotations.SerializedName;

public class RoutePerDate {

    /**
     * Pins the JSON key to rDate, so the key stays fixed even if the field is renamed.
     */
    @SerializedName("rDate")
    String rDate;
    Double totalRunningTime;
    Double startLong;
    Double endLong;
    Double endLat;
    Double startLat;
    Double totalKm;

    public Double getEndLat() {
        return endLat;
    }

    public Double getEndLong() {
        return endLong;
    }

    public Double getStartLat() {
        return startLat;
    }

    public Double getStartLong() {
        return startLong;
    }

    public Double getTotalKm() {
        return totalKm;
    }

    public Double getTotalRunningTime() {
        return totalRunningTime;
    }

    /**
     * The name follows the field, lowercase r included.
     */
    public String getrDate() {
        return rDate;
    }

    public void setEndLat(Double endLat) {
        this.endLat = endLat;
    }

    public void setEndLong(Double endLong) {
        this.endLong = endLong;
    }

    public void setStartLat(Double startLat) {
        this.startLat = startLat;
    }

    public void setStartLong(Double startLong) {
        this.startLong = startLong;
    }

    public void setTotalKm(Double totalKm) {
        this.totalKm = totalKm;
    }

    public void setTotalRunningTime(Double totalRunningTime) {
        this.totalRunningTime = totalRunningTime;
    }

    public void setrDate(String rDate) {
        this.rDate = rDate;
    }
}

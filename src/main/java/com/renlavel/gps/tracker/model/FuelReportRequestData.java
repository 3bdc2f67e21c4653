/*
 * Builds a fuel report request through its setters and reads it back through getters; toString
 * renders it as JSON via Gson, keyed by the field names ouid, dateRange and reportTypes.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.Gson;
import java.util.List;

/**
 * Request of a fuel report: the vehicle, the date range and the report kinds.
 */
public class FuelReportRequestData {
    String ouid;
    String dateRange;
    List<String> reportTypes;

    public String getOuid() {
        return ouid;
    }

    public String getDateRange() {
        return dateRange;
    }

    public List<String> getReportTypes() {
        return reportTypes;
    }

    public void setOuid(String ouid) {
        this.ouid = ouid;
    }

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setReportTypes(List<String> reportTypes) {
        this.reportTypes = reportTypes;
    }

    @Override
    public String toString() {
        // A new Gson is made on each call, and any field still null is left out of the JSON
        // because Gson skips nulls by default.
        return new Gson().toJson(this);
    }
}

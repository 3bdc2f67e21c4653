/*
 * Filled through setters and sent as text: toString renders dateRange, type and ids as JSON with
 * Gson, leaving out any field that is still null.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.Gson;
import java.util.List;

/**
 * Request of the geofence (POI) report.
 */
public class PoiRequestModel {
    String dateRange;
    String type;
    List<String> ids;

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

/*
 * Wraps the geofence visits of one vehicle as a list of GeofenceReportModel.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * Geofence visits of one vehicle.
 */
public class PoiReportResponseModel {
    List<GeofenceReportModel> geoFenceReportModels;

    public List<GeofenceReportModel> getGeoFenceReportModels() {
        return geoFenceReportModels;
    }
}

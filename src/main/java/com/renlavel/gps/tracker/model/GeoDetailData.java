package com.renlavel.gps.tracker.model;

/**
 * A geofence.
 */
public class GeoDetailData {
}

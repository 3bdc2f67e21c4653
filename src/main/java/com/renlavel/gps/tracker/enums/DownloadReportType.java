package com.renlavel.gps.tracker.enums;

/**
 * Fuel report kinds, sent by name as the report types of a fuel request.
 */
public enum DownloadReportType {
    FUEL_FILL,
    FUEL_EJECT
}

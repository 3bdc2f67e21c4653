package com.renlavel.gps.tracker.model;

/**
 * A service alert of a vehicle.
 */
public class MaintenanceAlertData {
}

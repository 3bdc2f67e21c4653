package com.renlavel.gps.tracker.driver;

/**
 * The VehicleDriverRequest action whose answer is awaited.
 */
public enum VehicleDriverRequestType {
    vehicleDriver,
    remove
}

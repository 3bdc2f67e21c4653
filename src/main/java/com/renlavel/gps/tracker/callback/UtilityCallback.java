package com.renlavel.gps.tracker.callback;

import com.renlavel.gps.tracker.model.DriverData;

import java.util.List;

/**
 * What a fragment asks of its host activity: sharing a vehicle's details.
 */
public interface UtilityCallback {
    void shareVehicleDetails(long expirySeconds, String vehicleId, List<DriverData> drivers, String vehicleNumber, String vehicleUUID, double latitude, double longitude);
}

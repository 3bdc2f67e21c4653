package com.renlavel.gps.tracker.listeners;

import com.renlavel.gps.tracker.model.VehicleData;

import java.util.List;

/**
 * Told by the vehicle source when its list has been loaded and when a row's vehicle is tapped.
 */
public interface VehicleListListener {
    void onVehicleListUpdated(List<VehicleData> vehicles);

    void onVehicleSelected(VehicleData vehicle);
}

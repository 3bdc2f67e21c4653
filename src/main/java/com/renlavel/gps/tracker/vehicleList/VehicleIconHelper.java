/*
 * Maps each VehicleType to a drawable id for the vehicle list. Any type without its own case gets
 * the generic icon.
 */
package com.renlavel.gps.tracker.vehicleList;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.enums.VehicleType;

/**
 * Picks the list icon of a kind of vehicle.
 */
public class VehicleIconHelper {

    public static int getVehicleIcon(VehicleType vehicleType) {
        // A switch on a null enum throws NullPointerException, so vehicleType must not be null.
        switch (vehicleType) {
            case CAR:
                return R.drawable.vehicle_car;
            case TRUCK:
                return R.drawable.vehicle_truck;
            case BUS:
                return R.drawable.vehicle_bus;
            case BIKE:
                return R.drawable.vehicle_bike;
            // Any other type, present or added later, falls back here.
            default:
                return R.drawable.vehicle_other;
        }
    }
}

package com.renlavel.gps.tracker.enums;

/**
 * Kinds of vehicle, each shown with its own icon; OTHER for any kind not listed.
 */
public enum VehicleType {
    CAR("Car"),
    TRUCK("Truck"),
    BUS("Bus"),
    BIKE("Bike"),
    OTHER("");

    private final String type;

    VehicleType(String type) {
        this.type = type;
    }

    /** Never null: an unknown or missing kind gives OTHER. */
    public static VehicleType getBytype(String value) {
        for (VehicleType vehicleType : values()) {
            if (vehicleType.type.equalsIgnoreCase(value)) {
                return vehicleType;
            }
        }
        return OTHER;
    }
}

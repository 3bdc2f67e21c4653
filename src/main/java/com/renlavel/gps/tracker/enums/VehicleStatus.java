package com.renlavel.gps.tracker.enums;

/**
 * Vehicle states as the server names them; OTHER for any state not listed.
 */
public enum VehicleStatus {
    RUNNING("Running"),
    OVERSPEED("Overspeed"),
    AC_ON("AC_ON"),
    IDLE("Idle"),
    STOPPED("Stopped"),
    UNREACHABLE("Unreachable"),
    OTHER("");

    private final String uiValue;

    VehicleStatus(String uiValue) {
        this.uiValue = uiValue;
    }

    /** Never null: an unknown or missing state gives OTHER. */
    public static VehicleStatus getByUiValue(String value) {
        for (VehicleStatus status : values()) {
            if (status.uiValue.equalsIgnoreCase(value)) {
                return status;
            }
        }
        return OTHER;
    }
}

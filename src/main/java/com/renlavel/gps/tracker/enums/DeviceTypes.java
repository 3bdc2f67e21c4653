package com.renlavel.gps.tracker.enums;

/**
 * Tracker device models, as the server names them; OTHER for any model not listed.
 */
public enum DeviceTypes {
    BW602("BW602"),
    EV18("EV18"),
    SHE_01("SHE-01"),
    GT_300("GT300"),
    MAPOUT_CARD("MAPOUT CARD"),
    OTHER("");

    private final String uiValue;

    DeviceTypes(String uiValue) {
        this.uiValue = uiValue;
    }

    /** Never null: an unknown or missing name gives OTHER. */
    public static DeviceTypes getByUiValue(String value) {
        for (DeviceTypes type : values()) {
            if (type.uiValue.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return OTHER;
    }
}

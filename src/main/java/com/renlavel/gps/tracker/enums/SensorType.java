package com.renlavel.gps.tracker.enums;

/**
 * Sensor event types; the names are the server's type strings exactly.
 */
public enum SensorType {
    Unlock,
    Lock,
    Parked,
    Panic,
    Battery_Disconnected
}

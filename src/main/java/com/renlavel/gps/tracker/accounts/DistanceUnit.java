/*
 * Four distance units as bare constants carrying no conversion factors.
 */
package com.renlavel.gps.tracker.accounts;

public enum DistanceUnit {

    METER,
    KILO_METER,
    MILES,
    NAUTICAL
}

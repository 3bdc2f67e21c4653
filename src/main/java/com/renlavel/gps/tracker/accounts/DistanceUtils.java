package com.renlavel.gps.tracker.accounts;

/**
 * Distance text for the report exports.
 */
public class DistanceUtils {
    /** Metres as kilometres with two decimals, as DateUtils formats them. */
    public static String formatKilometers(double meters) {
        return DateUtils.formatKilometers(meters);
    }
}

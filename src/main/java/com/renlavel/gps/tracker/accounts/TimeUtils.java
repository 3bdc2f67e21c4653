package com.renlavel.gps.tracker.accounts;

/**
 * Duration text for the report exports.
 */
public class TimeUtils {
    /** Seconds as "H:m", as DurationFormatter formats them. */
    public static String formatDuration(long seconds) {
        return DurationFormatter.formatDuration(seconds);
    }
}

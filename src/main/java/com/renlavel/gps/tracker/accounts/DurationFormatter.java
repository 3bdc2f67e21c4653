package com.renlavel.gps.tracker.accounts;

public class DurationFormatter {

    /**
     * Converts seconds into a duration string in the format H:m
     * Example: 12 hours 18 minutes -> 12:18
     *
     * @param totalSeconds duration in seconds
     * @return formatted duration string
     */
    public static String formatDuration(long totalSeconds) {

        // Minutes aren't zero-padded. For example, 3725 seconds gives "1:2", and anything under 60
        // seconds gives "0:0".
        long hours = 0;
        long minutes = 0;
        long remainingSeconds = 0;

        if (totalSeconds > 59) {
            minutes = totalSeconds / 60;
            remainingSeconds = totalSeconds % 60;
        }

        if (minutes > 59) {
            hours = minutes / 60;
            minutes = minutes % 60;
        }

        return hours + ":" + minutes;
    }
}

/*
 * Four time units, from second up to day, as bare constants.
 */
package com.renlavel.gps.tracker.accounts;

public enum TimePeriod {

    SECOND,
    MINUTE,
    HOUR,
    DAY

}

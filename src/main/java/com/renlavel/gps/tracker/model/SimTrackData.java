/*
 * Read-only outside this package: the vehicle ouid, start and end as strings, and frequency as an
 * int that reads 0 when never given.
 */
package com.renlavel.gps.tracker.model;

/**
 * SIM tracking schedule of a vehicle.
 */
public class SimTrackData {
    String ouid;
    String start;
    String end;
    int frequency;

    public String getOuid() {
        return ouid;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    public int getFrequency() {
        return frequency;
    }
}

/*
 * Four doubles, one per speed band named 0 to 40, 40 to 60, 60 to 80 and above 80; each getter
 * returns the distance of one band.
 */
package com.renlavel.gps.tracker.model;

/**
 * Distance driven in each speed band.
 */
public class SpeedVsDistanceReport {
    double zeroToForty;
    double fortyToSixty;
    double sixtyToEighty;
    double eightyPlus;

    public double getZeroToForty() {
        return zeroToForty;
    }

    public double getFortyToSixty() {
        return fortyToSixty;
    }

    public double getSixtyToEighty() {
        return sixtyToEighty;
    }

    public double getEightyPlus() {
        return eightyPlus;
    }
}

package com.renlavel.gps.tracker.model;

/**
 * SIM tracking report.
 */
public class SimTrackingData {
}

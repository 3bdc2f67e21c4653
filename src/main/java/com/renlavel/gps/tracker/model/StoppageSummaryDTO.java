package com.renlavel.gps.tracker.model;

/**
 * Stoppage summary of a vehicle.
 */
public class StoppageSummaryDTO {
}

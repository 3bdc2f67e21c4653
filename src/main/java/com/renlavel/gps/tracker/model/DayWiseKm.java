package com.renlavel.gps.tracker.model;

/**
 * Distance of a vehicle on one day.
 */
public class DayWiseKm {
}

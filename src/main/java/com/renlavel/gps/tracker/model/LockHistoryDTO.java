package com.renlavel.gps.tracker.model;

/**
 * A lock or unlock of a vehicle.
 */
public class LockHistoryDTO {
}

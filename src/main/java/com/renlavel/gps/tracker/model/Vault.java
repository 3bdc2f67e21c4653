package com.renlavel.gps.tracker.model;

/**
 * Documents kept for a vehicle.
 */
public class Vault {
}

package com.renlavel.gps.tracker.model;

/**
 * SIM details of a vehicle to add.
 */
public class SimDetail {
}

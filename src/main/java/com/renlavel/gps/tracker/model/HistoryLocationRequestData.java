package com.renlavel.gps.tracker.model;

/**
 * Request of a vehicle's past locations.
 */
public class HistoryLocationRequestData {
}

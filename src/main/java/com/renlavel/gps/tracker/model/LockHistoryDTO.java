package com.renlavel.gps.tracker.model;

/**
 * A lock or unlock of a vehicle.
 */
public class LockHistoryDTO {
    String requestType;
    String medium;
    String added;

    public String getRequestType() {
        return requestType;
    }

    public String getMedium() {
        return medium;
    }

    public String getAdded() {
        return added;
    }
}

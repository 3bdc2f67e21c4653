/*
 * Fixed at construction: the constructor takes the vehicle ouid, medium and request type, and with
 * no setters each value can then only be read outside this package.
 */
package com.renlavel.gps.tracker.model;

/**
 * Lock or unlock request of a vehicle.
 */
public class LockData {
    String ouid;
    String medium;
    String requestType;

    public LockData(String ouid, String medium, String requestType) {
        this.ouid = ouid;
        this.medium = medium;
        this.requestType = requestType;
    }

    public String getOuid() {
        return ouid;
    }

    public String getMedium() {
        return medium;
    }

    public String getRequestType() {
        return requestType;
    }
}

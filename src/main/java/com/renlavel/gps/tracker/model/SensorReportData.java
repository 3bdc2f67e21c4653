/*
 * Four strings read through getters: added time, address, client username and type of one sensor
 * event.
 */
package com.renlavel.gps.tracker.model;

/**
 * One sensor event of a vehicle.
 */
public class SensorReportData {
    String added;
    String address;
    String clientUsername;
    String type;

    public String getAdded() {
        return added;
    }

    public String getAddress() {
        return address;
    }

    public String getClientUsername() {
        return clientUsername;
    }

    public String getType() {
        return type;
    }
}

/*
 * Built from vehicle id, service type and due date; the constructor never sets id, so it stays
 * null unless set otherwise, and vehicleId has no getter.
 */
package com.renlavel.gps.tracker.model;

/**
 * A service alert of a vehicle.
 */
public class MaintenanceAlertData {
    String id;
    String vehicleId;
    String serviceType;
    String dueDate;

    public MaintenanceAlertData(String vehicleId, String serviceType, String dueDate) {
        this.vehicleId = vehicleId;
        this.serviceType = serviceType;
        this.dueDate = dueDate;
    }

    public String getId() {
        return id;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getDueDate() {
        return dueDate;
    }
}

/*
 * Pairs a vehicle number with its subscription due date, both strings read through getters.
 */
package com.renlavel.gps.tracker.model;

/**
 * Subscription of a vehicle.
 */
public class SubscriptionDataModels {
    String vehicleNo;
    String dueDate;

    public String getVehicleNo() {
        return vehicleNo;
    }

    public String getDueDate() {
        return dueDate;
    }
}

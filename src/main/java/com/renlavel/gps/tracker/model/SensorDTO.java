/*
 * Built through setters only and never read back here: vehicle number, whether it is parked, the
 * medium and the notification type of a sensor change.
 */
package com.renlavel.gps.tracker.model;

/**
 * Sensor mode change of a vehicle.
 */
public class SensorDTO {
    String vehicleNo;
    boolean parked;
    String medium;
    String notificationType;

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public void setParked(boolean parked) {
        this.parked = parked;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}

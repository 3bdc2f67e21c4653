package com.renlavel.gps.tracker.model;

/**
 * A driver: id is the driver's own key, ouid the key of the vehicle the driver is assigned to.
 * vehicleNo is not sent by the server; the driver list fills it in from the stored vehicle map.
 */
public class DriverData {

    private String id;
    private String firstName;
    private String lastName;
    private String phoneNo;
    private String ouid;
    private String vehicleNo;

    public String getFirstName() {
        return firstName;
    }

    public String getId() {
        return id;
    }

    public String getLastName() {
        return lastName;
    }

    public String getOuid() {
        return ouid;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }
}

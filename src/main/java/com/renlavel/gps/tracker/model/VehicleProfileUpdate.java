/*
 * Holds the edited profile of a vehicle, read through getters only: new number and alias, id,
 * type, driver phone, two remarks and loading status as strings, mileage as a double, overspeed
 * and odometer as ints.
 */
package com.renlavel.gps.tracker.model;

/**
 * Edit of a vehicle's profile.
 */
public class VehicleProfileUpdate {
    String newVehicleNo;
    String newAliasName;
    String vehicleId;
    String vehicleType;
    String driverPhoneNo;
    String remark1;
    String remark2;
    String loadingStatus;
    double mileage;
    /**
     * overspeed and odometer are ints, so they hold no fractions; these and mileage read as 0 when
     * never given.
     */
    int overspeed;
    int odometer;

    public String getNewVehicleNo() {
        return newVehicleNo;
    }

    public String getNewAliasName() {
        return newAliasName;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getDriverPhoneNo() {
        return driverPhoneNo;
    }

    public String getRemark1() {
        return remark1;
    }

    public String getRemark2() {
        return remark2;
    }

    public String getLoadingStatus() {
        return loadingStatus;
    }

    public double getMileage() {
        return mileage;
    }

    public int getOverspeed() {
        return overspeed;
    }

    public int getOdometer() {
        return odometer;
    }
}

package com.renlavel.gps.tracker.model;

/**
 * Body of the assign request: the driver to assign and the ouid of the vehicle it goes to.
 */
public class DriverAssignData {

    private String driverId;
    private String ouid;

    public DriverAssignData(String driverId, String ouid) {
        this.driverId = driverId;
        this.ouid = ouid;
    }
}

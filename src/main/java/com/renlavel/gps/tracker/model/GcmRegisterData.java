package com.renlavel.gps.tracker.model;

/**
 * Registers the device's push token for the logged-in user.
 */
public class GcmRegisterData {
    String deviceId;
    String gcmKey;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setGcmKey(String gcmKey) {
        this.gcmKey = gcmKey;
    }
}

/*
 * Filled through setters after an OTP login and turned into JSON by toString with Gson, keyed by
 * the field names.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.Gson;

/**
 * Login record sent after an OTP login: user, device and location ({lat, lng}).
 */
public class LoginHistoryData {
    String username;
    /**
     * A boolean that is never set stays false and is still written to the JSON.
     */
    boolean cookies;
    String deviceModelNumber;
    String deviceMobileNumber;
    /**
     * Index 0 is latitude and index 1 longitude; a null array is left out of the JSON because Gson
     * skips nulls by default.
     */
    double[] loc;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setCookies(boolean cookies) {
        this.cookies = cookies;
    }

    public void setDeviceModelNumber(String deviceModelNumber) {
        this.deviceModelNumber = deviceModelNumber;
    }

    public void setDeviceMobileNumber(String deviceMobileNumber) {
        this.deviceMobileNumber = deviceMobileNumber;
    }

    public void setLoc(double[] loc) {
        this.loc = loc;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

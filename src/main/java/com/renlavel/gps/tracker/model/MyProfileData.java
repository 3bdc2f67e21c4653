/*
 * Holds the mobile number and e-mail given to the constructor, with no setters; toString turns it
 * into JSON with Gson, keyed by the field names myProfileMobileNumber and myProfileEmailId.
 */
package com.renlavel.gps.tracker.model;

import com.google.gson.Gson;

/**
 * The user's profile: mobile number and e-mail.
 */
public class MyProfileData {
    String myProfileMobileNumber;
    String myProfileEmailId;

    public MyProfileData(String myProfileMobileNumber, String myProfileEmailId) {
        this.myProfileMobileNumber = myProfileMobileNumber;
        this.myProfileEmailId = myProfileEmailId;
    }

    public String getMyProfileMobileNumber() {
        return myProfileMobileNumber;
    }

    public String getMyProfileEmailId() {
        return myProfileEmailId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

package com.renlavel.gps.tracker.model;

/**
 * OTP of a login: the user, the mobile number it went to and the code typed.
 */
public class OtpRequestData {
    String username;
    String mobileNumber;
    String otp;

    public String getUsername() {
        return username;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }
}

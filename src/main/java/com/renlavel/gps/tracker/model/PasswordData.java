package com.renlavel.gps.tracker.model;

/**
 * New password of the user.
 */
public class PasswordData {
    String newPassword;

    public String getNewPassword() {
        return newPassword;
    }
}

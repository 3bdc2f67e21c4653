/*
 * Both passwords are fixed by the constructor and read through getters; nothing in this class
 * compares them.
 */
package com.renlavel.gps.tracker.model;

/**
 * New password of the user, typed twice.
 */
public class PasswordData {
    String newPassword;
    String confirmPassword;

    public PasswordData(String newPassword, String confirmPassword) {
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }
}

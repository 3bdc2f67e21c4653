/*
 * Holds the sign-in credentials, set by the caller and read back through getters; the password is
 * kept as a plain String.
 */
package com.renlavel.gps.tracker.model;

/**
 * User name and password sent to sign in.
 */
public class LoginRequestData {
    String username;
    String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}

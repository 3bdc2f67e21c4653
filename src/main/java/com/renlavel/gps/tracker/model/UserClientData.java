package com.renlavel.gps.tracker.model;

/**
 * Client account flags of the logged-in user.
 */
public class UserClientData {
    boolean superAdmin;
    boolean adminAccess;

    public boolean isSuperAdmin() {
        return superAdmin;
    }

    public boolean isAdminAccess() {
        return adminAccess;
    }
}

/*
 * Three strings read through getters: added time, message and address, which NotificationsActivity
 * shows in each list row.
 */
package com.renlavel.gps.tracker.model;

/**
 * A notification sent to the user.
 */
public class NotificationResponse {
    String added;
    String message;
    String address;

    public String getAdded() {
        return added;
    }

    public String getMessage() {
        return message;
    }

    public String getAddress() {
        return address;
    }
}

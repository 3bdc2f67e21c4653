package com.renlavel.gps.tracker.model;

/**
 * A notification sent to the user.
 */
public class NotificationResponse {
}

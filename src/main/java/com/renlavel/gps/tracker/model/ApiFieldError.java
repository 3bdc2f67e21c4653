package com.renlavel.gps.tracker.model;

/**
 * One rejected field of an error reply, with its message.
 */
public class ApiFieldError {
    String message;

    public String getMessage() {
        return message;
    }
}

package com.renlavel.gps.tracker.enums;

/**
 * Kinds of announcement; each is shown with its own body and buttons.
 */
public enum MessageType {
    RAZORPAY_MODE,
    TEXT,
    IMAGE,
    PAYMENT_SUCCESS,
    OTHER_MODE
}

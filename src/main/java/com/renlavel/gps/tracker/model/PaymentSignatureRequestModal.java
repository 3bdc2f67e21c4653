/*
 * Holds the order id, payment id and signature of a Razorpay payment as strings, read only through
 * getters outside this package.
 */
package com.renlavel.gps.tracker.model;

/**
 * Razorpay payment to be verified.
 */
public class PaymentSignatureRequestModal {
    String orderId;
    String razorpayPaymentId;
    String razorpaySignature;

    public String getOrderId() {
        return orderId;
    }

    public String getRazorpayPaymentId() {
        return razorpayPaymentId;
    }

    public String getRazorpaySignature() {
        return razorpaySignature;
    }
}

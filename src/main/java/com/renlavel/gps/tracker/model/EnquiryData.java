package com.renlavel.gps.tracker.model;

/**
 * A service enquiry.
 */
public class EnquiryData {
}

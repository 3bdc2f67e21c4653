package com.renlavel.gps.tracker.model;

/**
 * Reverse-geocode reply; display_name is the whole address in one line.
 */
public class AddressResponseModel {
    String display_name;

    public String getDisplay_name() {
        return display_name;
    }
}

package com.renlavel.gps.tracker.enums;

import java.util.ArrayList;
import java.util.List;

/**
 * Kinds of support ticket; the label chosen in the form is sent as the ticket's type.
 */
public enum TicketType {
    DEVICE("Device Issue"),
    APP("App Issue"),
    BILLING("Billing"),
    OTHER("Other");

    private final String uiValue;

    TicketType(String uiValue) {
        this.uiValue = uiValue;
    }

    public static List<String> getListOfUivalues() {
        List<String> labels = new ArrayList<>();
        for (TicketType type : values()) {
            labels.add(type.uiValue);
        }
        return labels;
    }
}

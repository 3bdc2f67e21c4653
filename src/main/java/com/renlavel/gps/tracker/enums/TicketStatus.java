package com.renlavel.gps.tracker.enums;

/**
 * Support ticket states with the server's status strings; ALL also stands for any other string.
 */
public enum TicketStatus {
    ALL("All"),
    PENDING("Pending"),
    ANSWERED("Answered"),
    CLOSED("Closed");

    private final String value;

    TicketStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /** Never null: an unknown or missing status gives ALL. */
    public static TicketStatus getStatus(String value) {
        for (TicketStatus status : values()) {
            if (status.value.equals(value)) {
                return status;
            }
        }
        return ALL;
    }
}

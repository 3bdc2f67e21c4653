package com.renlavel.gps.tracker.model;

/**
 * One chat message of a ticket; userMsg is true when the ticket's raiser wrote it.
 */
public class TicketDescriptionData {

    private String message;
    private String added;
    private boolean userMsg;

    public String getAdded() {
        return added;
    }

    public String getMessage() {
        return message;
    }

    public boolean isUserMsg() {
        return userMsg;
    }
}

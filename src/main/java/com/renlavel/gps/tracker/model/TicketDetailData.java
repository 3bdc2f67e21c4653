/*
 * Holds one support ticket with its chat thread as a list of TicketDescriptionData. Only
 * description, email, phone and type have setters, so a caller can fill in those four, while id,
 * creator, status and the times can only be read.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * A support ticket: who raised it, how to reach them, its type, status, times and chat messages.
 */
public class TicketDetailData {

    private String id;
    private String createdBy;
    private String phoneNo;
    private String email;
    private String description;
    private String type;
    private String status;
    /**
     * added and updated are kept as strings, and nothing in this class parses them.
     */
    private String added;
    private String updated;
    /**
     * Null until filled in; getTicketDescriptionData returns this list itself, so changes made
     * through it show here.
     */
    private List<TicketDescriptionData> ticketDescriptionData;

    public String getAdded() {
        return added;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getStatus() {
        return status;
    }

    public List<TicketDescriptionData> getTicketDescriptionData() {
        return ticketDescriptionData;
    }

    public String getType() {
        return type;
    }

    public String getUpdated() {
        return updated;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}

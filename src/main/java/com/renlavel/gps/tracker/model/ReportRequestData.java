package com.renlavel.gps.tracker.model;

import java.util.ArrayList;

/**
 * Request body of the group reports: date range and vehicle ouids.
 */
public class ReportRequestData {
    String dateRange;
    ArrayList<String> ouids;

    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setOuids(ArrayList<String> ouids) {
        this.ouids = ouids;
    }
}

package com.renlavel.gps.tracker.model;

/**
 * A row title of the report tables.
 */
public class RowHeader {
    private final String data;

    public RowHeader(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

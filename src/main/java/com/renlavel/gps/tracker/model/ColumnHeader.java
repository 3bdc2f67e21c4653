package com.renlavel.gps.tracker.model;

/**
 * A column title of the report tables.
 */
public class ColumnHeader {
    private final String data;

    public ColumnHeader(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}

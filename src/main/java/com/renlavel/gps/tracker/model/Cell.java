package com.renlavel.gps.tracker.model;

/**
 * A cell of the report tables, holding the value it shows.
 */
public class Cell {
    private final Object data;

    public Cell(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}

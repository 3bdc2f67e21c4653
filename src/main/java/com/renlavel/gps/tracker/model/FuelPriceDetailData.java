package com.renlavel.gps.tracker.model;

/**
 * Fuel prices of a city on a date, per litre.
 */
public class FuelPriceDetailData {
    String city;
    String state;
    double petrol;
    double diesel;
    String date;

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public double getPetrol() {
        return petrol;
    }

    public double getDiesel() {
        return diesel;
    }

    public String getDate() {
        return date;
    }
}

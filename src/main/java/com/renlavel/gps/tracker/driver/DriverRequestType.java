package com.renlavel.gps.tracker.driver;

/**
 * The DriverRequest action whose answer is awaited.
 */
public enum DriverRequestType {
    assingDriver,
    getList
}

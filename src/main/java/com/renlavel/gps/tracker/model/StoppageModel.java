package com.renlavel.gps.tracker.model;

/**
 * A stop of a vehicle on its route.
 */
public class StoppageModel {
}

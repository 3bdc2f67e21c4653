package com.renlavel.gps.tracker.model;

/**
 * Travel summary of one day.
 */
public class TravelSummaryDayWiseResponseModel {
}

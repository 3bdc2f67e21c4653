package com.renlavel.gps.tracker.model;

/**
 * Totals shown on the dashboard.
 */
public class TotalSummeryDashboard {
}

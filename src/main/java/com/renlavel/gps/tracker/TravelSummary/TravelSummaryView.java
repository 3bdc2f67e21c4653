package com.renlavel.gps.tracker.TravelSummary;

import com.renlavel.gps.tracker.report.ReportResponseListener;

/**
 * The travel summary screen's side of TravelSummaryPresenter: onReportResponse gets the group
 * status report or the error.
 */
public interface TravelSummaryView extends ReportResponseListener {
}

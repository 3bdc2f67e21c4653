package com.renlavel.gps.tracker.report;

/**
 * The fuel fill and eject screen's side of FuelReportPresenter.
 */
interface FuelReportContract extends FuelReportListener {
}

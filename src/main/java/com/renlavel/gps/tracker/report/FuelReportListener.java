package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Receives the fuel fill and eject report, or the error, from FuelReportPresenter.
 */
interface FuelReportListener {
    void onFuelDataLoaded(ApiResponseModel response, ApiException error);
}

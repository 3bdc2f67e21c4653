package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Receives the speed band distances, or the error, from SpeedVsDistancePresenter.
 */
interface SpeedVsDistanceListener {
    void onSpeedReportResult(ApiResponseModel responseModel, ApiException error);
}

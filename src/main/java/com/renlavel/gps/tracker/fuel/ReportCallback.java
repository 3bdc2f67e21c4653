package com.renlavel.gps.tracker.fuel;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Gets the fuel chart readings, or the error, from ReportService.
 */
public interface ReportCallback {
    void onResult(ApiResponseModel responseModel, ApiException error);
}

package com.renlavel.gps.tracker.driver;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Callbacks for DriverRequest, one per action, each given the response body and any API exception.
 */
public interface DriverResponseCallback {
    void onAssignDriverResponse(ApiResponseModel response, ApiException apiException);

    void onDriverListResponse(ApiResponseModel response, ApiException apiException);
}

/*
 * Receives the result of a vehicle-driver fetch or a driver removal, each with the response body
 * and any ApiException.
 */
package com.renlavel.gps.tracker.driver;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface VehicleDriverResponseListener {
    public void onVehicleDriverResponse(ApiResponseModel response, ApiException apiException);
    public void onRemoveResponse(ApiResponseModel response, ApiException apiException);
}

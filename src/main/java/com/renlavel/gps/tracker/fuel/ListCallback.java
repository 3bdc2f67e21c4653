package com.renlavel.gps.tracker.fuel;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Gets the fuel price list, or the error, from FuelListPresenter.
 */
public interface ListCallback {
    void onResult(ApiResponseModel responseModel, ApiException error);
}

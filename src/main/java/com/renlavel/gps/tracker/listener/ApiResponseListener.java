package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Receives ApiCaller's answer: the body, or null and the error. ApiCaller calls onApiResponse;
 * implementers override whichever of the three names they use, each handing on to the next.
 */
public interface ApiResponseListener<T> {
    default void onApiResponse(ApiResponseModel<T> response, ApiException error) {
        onResponse(response, error);
    }

    default void onResponse(ApiResponseModel<T> response, ApiException error) {
        onVehicleResponse(response, error);
    }

    default void onVehicleResponse(ApiResponseModel<T> response, ApiException error) {
    }
}

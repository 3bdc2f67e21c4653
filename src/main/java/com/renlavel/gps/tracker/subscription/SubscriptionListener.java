package com.renlavel.gps.tracker.subscription;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Receives the subscription check: the whole reply, or the error.
 */
public interface SubscriptionListener {
    void onSubscriptionLoaded(ApiResponseModel data, ApiException e);
}

/*
 * Each fetchSubscriptionDetails call sends one subscription check on a new ApiCaller with this
 * object as listener. onApiResponse passes the reply and error unchanged to onSubscriptionLoaded.
 */
package com.renlavel.gps.tracker.subscription;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Asks the server for the transporter's subscription entries and hands the reply to its listener.
 */
public class SubscriptionManager implements ApiResponseListener {
    private final SubscriptionListener listener;

    public SubscriptionManager(SubscriptionListener listener) {
        this.listener = listener;
    }

    public void fetchSubscriptionDetails() {
        ApiCaller caller = new ApiCaller();
        // Registering this object routes the answer to onApiResponse below.
        caller.setListener(this);
        caller.checkSubscription();
    }

    @Override
    public void onApiResponse(ApiResponseModel response, ApiException error) {
        // Both arguments go through as received, so the listener must handle the error case
        // itself.
        listener.onSubscriptionLoaded(response, error);
    }
}

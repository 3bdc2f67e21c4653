package com.renlavel.gps.tracker.fuel;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Loads the fuel prices and passes the answer, or the error, to its ListCallback.
 */
class FuelListPresenter implements ApiResponseListener {
    private final ListCallback callback;

    FuelListPresenter(ListCallback callback) {
        this.callback = callback;
    }

    /**
     * Asks for every city: neither a city nor a state is given.
     */
    void fetchPrices() {
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestFuelPrices(null, null);
    }

    @Override
    public void onApiResponse(ApiResponseModel responseModel, ApiException error) {
        callback.onResult(responseModel, error);
    }
}

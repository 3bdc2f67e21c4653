package com.renlavel.gps.tracker.fuel;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelReportRequestData;

/**
 * Fetches the fuel chart readings of a vehicle and date range for its ReportCallback.
 */
class ReportService implements ApiResponseListener {
    private final ReportCallback callback;

    ReportService(ReportCallback callback) {
        this.callback = callback;
    }

    void fetch(FuelReportRequestData requestData) {
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestFuelChartReport(requestData);
    }

    @Override
    public void onApiResponse(ApiResponseModel responseModel, ApiException error) {
        callback.onResult(responseModel, error);
    }
}

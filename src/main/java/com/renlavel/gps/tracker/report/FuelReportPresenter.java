/*
 * Sends a fuel-fill report request through a new ApiCaller and hands the reply, response and error
 * together, unchanged to the view given at construction. requestFuelReport registers this
 * presenter as the caller's listener before sending, so the answer comes back through onResponse.
 */
package com.renlavel.gps.tracker.report;

import android.util.Log;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.FuelReportRequestData;

class FuelReportPresenter implements ApiResponseListener {
    FuelReportListener view;

    public FuelReportPresenter(FuelReportListener view) {
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel responseModel, ApiException error) {
        view.onFuelDataLoaded(responseModel, error);
    }

    public void requestFuelReport(FuelReportRequestData requestModel) {
        Log.d("FuelReportRequestData", requestModel.toString());
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestFuelFillReport(requestModel);
    }
}

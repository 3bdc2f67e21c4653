/*
 * Requests a vehicle's sensor report between a start date and an end date through a new ApiCaller,
 * with this presenter registered as its listener. The typed list response and the error are logged
 * and then passed on to the SensorReportListener.
 */
package com.renlavel.gps.tracker.report;

import android.util.Log;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

public class SensorReportPresenter implements ApiResponseListener<List<SensorReportData>> {
    SensorReportListener listener;

    public SensorReportPresenter(SensorReportListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel<List<SensorReportData>> receivedResponse, ApiException error) {
        // Concatenating with an empty string logs "null" when no response came, instead of
        // failing.
        Log.d("response", receivedResponse + "");
        listener.onSensorReportResult(receivedResponse, error);
    }

    public void requestSensorReport(String vehicleNumber, String startDate, String endDate) {
        ApiCaller apiManager = new ApiCaller();
        apiManager.setListener(this);
        apiManager.requestSensorReport(vehicleNumber, startDate, endDate);

    }
}

/*
 * Sends a speed-versus-distance report request through a new ApiCaller with this presenter as its
 * listener, and forwards the reply, response and error together, to its SpeedVsDistanceListener.
 * Every request answers through this same presenter and view.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;

class SpeedVsDistancePresenter implements ApiResponseListener {
    SpeedVsDistanceListener view;

    public SpeedVsDistancePresenter(SpeedVsDistanceListener view) {
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel receivedResponse, ApiException error) {
        view.onSpeedReportResult(receivedResponse, error);
    }

    public void requestSpeedReport(ReportRequestData data) {
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestSpeedDistanceReport(data);
    }
}

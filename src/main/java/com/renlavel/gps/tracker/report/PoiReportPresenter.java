/*
 * Requests a POI report through a new ApiCaller on each call and forwards whatever comes back,
 * response and error alike, unchanged to the ReportResponseListener given at construction, which
 * must handle both success and failure.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;

public class PoiReportPresenter implements ApiResponseListener {
    ReportResponseListener listener;

    public PoiReportPresenter(ReportResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel receivedResponse, ApiException error) {
        listener.onReportResponse(receivedResponse, error);
    }

    public void requestPoiReport(PoiRequestModel data) {
        ApiCaller apiManager = new ApiCaller();
        apiManager.setListener(this);
        apiManager.requestPoiReport(data);
    }
}

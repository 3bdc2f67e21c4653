package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.IntervalRequest;
import com.renlavel.gps.tracker.model.ReportFilterObject;

/**
 * Status reports and report emails share one listener path; the emailMode flag decides which
 * callback a response goes to.
 */
public class ReportPresenter implements ApiResponseListener {
    public final ReportResultListener view;
    private boolean emailMode = false;

    public ReportPresenter(ReportResultListener view) {
        this.view = view;
    }

    @Override
    public void onResponse(ApiResponseModel receivedResponse, ApiException error) {
        // Only one request type can be in progress at a time. If a new request starts before the
        // earlier one's response arrives, that response goes to the wrong callback.
        if (emailMode) {
            view.onEmailSent(receivedResponse, error);
        } else {
            view.onStatusReportResult(receivedResponse, error);
        }
    }

    public void requestIntervalReport(IntervalRequest requestModel) {
        emailMode = false;
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestReportStatus(requestModel);
    }

    public void requestEmailReport(ReportFilterObject reportFilterObject) {
        emailMode = true;
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.emailReport(reportFilterObject);
    }
}

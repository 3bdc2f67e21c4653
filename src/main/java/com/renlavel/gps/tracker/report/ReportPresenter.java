package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.IntervalRequest;
import com.renlavel.gps.tracker.model.ReportFilterObject;

/**
 * Status reports and report emails share one listener path; the emailMode flag decides which
 * callback a response goes to. Each request is answered by a presenter of its own mode, so
 * overlapping requests keep their callbacks.
 */
public class ReportPresenter implements ApiResponseListener {
    public final ReportResultListener view;
    private final boolean emailMode;

    public ReportPresenter(ReportResultListener view) {
        this(view, false);
    }

    private ReportPresenter(ReportResultListener view, boolean emailMode) {
        this.view = view;
        this.emailMode = emailMode;
    }

    @Override
    public void onResponse(ApiResponseModel receivedResponse, ApiException error) {
        if (emailMode) {
            view.onEmailSent(receivedResponse, error);
        } else {
            view.onStatusReportResult(receivedResponse, error);
        }
    }

    public void requestIntervalReport(IntervalRequest requestModel) {
        ApiCaller caller = new ApiCaller();
        caller.setListener(new ReportPresenter(view, false));
        caller.requestReportStatus(requestModel);
    }

    public void requestEmailReport(ReportFilterObject reportFilterObject) {
        ApiCaller caller = new ApiCaller();
        caller.setListener(new ReportPresenter(view, true));
        caller.emailReport(reportFilterObject);
    }
}

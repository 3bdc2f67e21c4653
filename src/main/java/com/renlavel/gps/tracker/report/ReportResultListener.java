/*
 * Splits report answers by kind: status report results go to one callback, and the outcomes of
 * email requests go to the other.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface ReportResultListener {

    void onStatusReportResult(ApiResponseModel responseModel, ApiException error);

    void onEmailSent(ApiResponseModel responseModel, ApiException error);
}

/*
 * Callback for the answer to a report request, with the response and the error delivered together
 * in one call.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface ReportResponseListener {
    void onReportResponse(ApiResponseModel apiResponseModel, ApiException error);
}

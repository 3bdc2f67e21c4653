/*
 * Receives the sensor report answer, typed as a list of entries, together with its error in the
 * same call.
 */
package com.renlavel.gps.tracker.report;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

interface SensorReportListener {
    void onSensorReportResult(ApiResponseModel<List<SensorReportData>> responseModel, ApiException error);
}

/*
 * Shows one vehicle's travel, day by day, as text rows. onCreate sets up the row screen titled
 * with VEHICLE_NO, builds a ReportRequestData from the intent's REPORT_DATE range and single OUID,
 * and requests the travel summary. onApiResponse formats each day of the returned list into one
 * line and hands them to showRows.
 */
package com.renlavel.gps.tracker.tripSummary;

import android.os.Bundle;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.TimeUtils;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.TravelSummaryDayWiseResponseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Day by day travel of one vehicle (VEHICLE_NO, OUID) over the travel summary's range
 * (REPORT_DATE): distance and running, idle and stopped time, a row per day.
 */
public class TripSummaryActivity extends BaseActivity implements ApiResponseListener<List<TravelSummaryDayWiseResponseModel>> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRows(R.layout.activity_rows, getIntent().getStringExtra(IntentKeys.VEHICLE_NO));
        ReportRequestData request = new ReportRequestData();
        // The range string is used exactly as the intent carried it.
        request.setDateRange(getIntent().getStringExtra(IntentKeys.REPORT_DATE));
        // Copying into an ArrayList gives a mutable one-element list, which
        // Collections.singletonList is not.
        request.setOuids(new ArrayList<>(Collections.singletonList(getIntent().getStringExtra(IntentKeys.OUID))));
        callFor(this).requestTravelSummary(request);
    }

    @Override
    public void onApiResponse(ApiResponseModel<List<TravelSummaryDayWiseResponseModel>> response, ApiException e) {
        // When failed(e) is true the handler stops here, so response is not read.
        if (failed(e)) {
            return;
        }
        List<String> rows = new ArrayList<>();
        for (TravelSummaryDayWiseResponseModel day : response.getData()) {
            // trip_row takes five arguments: date, distance in km, then the running, idle and
            // stopped durations, each formatted by TimeUtils. Rows keep the reply's day order.
            rows.add(getString(R.string.trip_row, day.getDate(), day.getTotalDistanceKm(),
                    TimeUtils.formatDuration(day.getStartDuration()), TimeUtils.formatDuration(day.getIdleDuration()),
                    TimeUtils.formatDuration(day.getStopDuration())));
        }
        showRows(rows);
    }
}

/*
 * Shows the stops of one vehicle as text rows. onCreate sets up the row screen titled with
 * VEHICLE_NO and requests the stoppage report for the REPORT_DATE range and OUID taken from the
 * intent. onApiResponse turns each returned stop into one formatted line and hands them to
 * showRows.
 */
package com.renlavel.gps.tracker.stoppageSummary;

import android.os.Bundle;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.TimeUtils;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.StoppageSummaryDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The stops of one vehicle (VEHICLE_NO, OUID) over the travel summary's range (REPORT_DATE): from,
 * to, how long and where, a row per stop.
 */
public class StopppageSummaryActivity extends BaseActivity implements ApiResponseListener<Object> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupRows(R.layout.activity_rows, getIntent().getStringExtra(IntentKeys.VEHICLE_NO));
        // The range string is passed on exactly as the intent carried it.
        callFor(this).requestStoppageReport(getIntent().getStringExtra(IntentKeys.REPORT_DATE), getIntent().getStringExtra(IntentKeys.OUID));
    }

    @Override
    public void onApiResponse(ApiResponseModel<Object> response, ApiException e) {
        // When failed(e) is true the handler stops here, so response is not read.
        if (failed(e)) {
            return;
        }
        List<String> rows = new ArrayList<>();
        for (StoppageSummaryDTO stop : response.getStoppageModels()) {
            // stoppage_row takes six arguments in this order: start, end, formatted duration,
            // address, latitude and longitude. Rows keep the reply's order.
            rows.add(getString(R.string.stoppage_row, stop.getStartTime(), stop.getEndTime(),
                    TimeUtils.formatDuration(stop.getDuration()), stop.getAddress(), stop.getLatitude(), stop.getLongitude()));
        }
        showRows(rows);
    }
}

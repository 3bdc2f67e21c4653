package com.renlavel.gps.tracker.tripSummary;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.TimeUtils;
import com.renlavel.gps.tracker.api.ApiCaller;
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
        setContentView(R.layout.activity_rows);
        setupBackToolbar(findViewById(R.id.toolbar), getIntent().getStringExtra(IntentKeys.VEHICLE_NO));
        ((ListView) findViewById(R.id.lv_rows)).setEmptyView(findViewById(R.id.tv_empty));
        ReportRequestData request = new ReportRequestData();
        request.setDateRange(getIntent().getStringExtra(IntentKeys.REPORT_DATE));
        request.setOuids(new ArrayList<>(Collections.singletonList(getIntent().getStringExtra(IntentKeys.OUID))));
        uiHelper.show();
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestTravelSummary(request);
    }

    @Override
    public void onApiResponse(ApiResponseModel<List<TravelSummaryDayWiseResponseModel>> response, ApiException e) {
        uiHelper.hide();
        if (e != null) {
            showApiError(e);
            return;
        }
        List<String> rows = new ArrayList<>();
        for (TravelSummaryDayWiseResponseModel day : response.getData()) {
            rows.add(getString(R.string.trip_row, day.getDate(), day.getTotalDistanceKm(),
                    TimeUtils.formatDuration(day.getStartDuration()), TimeUtils.formatDuration(day.getIdleDuration()),
                    TimeUtils.formatDuration(day.getStopDuration())));
        }
        ((ListView) findViewById(R.id.lv_rows)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}

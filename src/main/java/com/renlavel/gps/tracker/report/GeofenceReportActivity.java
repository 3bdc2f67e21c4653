/*
 * Opens the geofence report for one vehicle on top of GeofenceReportBaseActivity. It inflates the
 * binding before the base onCreate, because the base configures binding.recyclerView. If the
 * intent carried a date range, the report is requested at once; otherwise the filter dialog asks
 * for one.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.GeofenceReportBinding;

public class GeofenceReportActivity extends GeofenceReportBaseActivity {

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(vehicleId+getResources().getString(R.string.geofence_report));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate. Otherwise binding is null when the base sets the layout
        // manager, and that throws NullPointerException.
        binding = GeofenceReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);
        setupToolbar();
        // dateRange was read from the intent by the base onCreate just above.
        if (TextUtils.isEmpty(dateRange)) {
            showFilterDialog();
        } else {
            requestReport(dateRange);
        }
    }
}

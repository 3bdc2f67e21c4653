/*
 * Shows a speed versus distance report for one vehicle as a donut chart above a list. It
 * configures the chart and list, assigning them to fields of SpeedVsDistanceActivity that the
 * superclass fills. It then opens the vehicle and date-range dialog straight away, so nothing is
 * loaded before a range is chosen.
 */
package com.renlavel.gps.tracker.report;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.animation.Easing;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.SpeedVsDistanceReportBinding;
import com.renlavel.gps.tracker.view.VehicleSelectDialog;

public class SpeedVsDistanceReportActivity extends SpeedVsDistanceActivity {
    SpeedVsDistanceReportBinding binding;

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // vehicleNumber belongs to the superclass and is read after super.onCreate has run.
        getSupportActionBar().setTitle(getResources().getString(R.string.speed_vs_distance) + " " + vehicleNumber);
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
        super.onCreate(savedInstanceState);
        binding = SpeedVsDistanceReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        // The superclass's chart field is assigned here, so this must happen before any data
        // reaches the chart.
        chart = binding.chart;
        chart.getDescription().setEnabled(false);
        chart.setExtraOffsets(0f, 0f, 0f, 0f);
        // The hole and its 65 percent radius turn the pie into a ring. A transparent hole colour
        // lets the background show through.
        chart.setDrawHoleEnabled(true);
        chart.setTouchEnabled(true);
        chart.setHoleRadius(65f);
        chart.setHoleColor(Color.TRANSPARENT);
        // Y values animate in over 2000 ms with a sine ease.
        chart.animateY(2000, Easing.EaseInOutSine);
        chart.setNoDataText("Check your internect Connect");
        chart.setClickable(false);
        // Slice labels are hidden, so values appear only in the list below.
        chart.setDrawEntryLabels(false);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The superclass's adapter is attached as is; it must be created before this point.
        binding.recyclerView.setAdapter(adapter);
        vehicleSelector = VehicleSelectDialog.newInstance(vehicleNumber);
        vehicleSelector.show(getSupportFragmentManager(), "date range filter view");
    }
}

/*
 * Fuel consumption screen for one vehicle, combining the base class's line chart and table with a
 * toolbar. It opens a VehicleSelectDialog straight away. The base class implements that dialog's
 * listener and requests the report for the chosen date range.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.ActivityFuelChartReportBinding;
import com.renlavel.gps.tracker.view.VehicleSelectDialog;

public class FuelChartReportActivity extends FuelChartBaseActivity {


    ActivityFuelChartReportBinding binding;
    VehicleSelectDialog dateRangeDialog;


    /**
     * The toolbar title is the vehicle name followed by the fuel consumption string. The back
     * arrow closes the activity.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(vehicleName+" "+getResources().getString(R.string.fuel_consumption));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityFuelChartReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        chart=binding.chart;
        tableView =binding.tableView;
        // super.onCreate reads vehicleName from the intent, so setupToolbar and the dialog, which
        // both use vehicleName, must run after it.
        super.onCreate(savedInstanceState);
        setupToolbar();
        tableAdapter = new FuelChartTableAdapter(this);
        tableView.setAdapter(tableAdapter);
        dateRangeDialog= VehicleSelectDialog.newInstance(vehicleName);
        dateRangeDialog.show(getSupportFragmentManager(), "date range filter view");

    }
}

/*
 * Opens the fuel fill and eject report for one vehicle, using the shared logic in
 * FuelReportBaseActivity. It inflates its own layout and hands the table and adapter to the base
 * class. It then shows the date-range dialog at once, so a report is requested only after a range
 * is chosen.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.FillAndEjectReportBinding;
import com.renlavel.gps.tracker.fuel.FuelReportAdapter;
import com.renlavel.gps.tracker.view.VehicleSelectDialog;

public class FillAndEjectReportActivity extends FuelReportBaseActivity {

    FillAndEjectReportBinding binding;


    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(vehicleName+"  Fuel Report");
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
        // The base onCreate must run first because it reads vehicleName from the intent, and the
        // toolbar title uses that name.
        super.onCreate(savedInstanceState);
        binding = FillAndEjectReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        tableView = binding.tableView;
        // The base class fills this adapter in onFuelDataLoaded, so it must be assigned before any
        // report arrives.
        tableAdapter = new FuelReportAdapter(this);
        tableAdapter.setRowClickListener(this);
        tableView.setAdapter(tableAdapter);
        // The activity implements VehicleSelectDialog.VehicleSelectListener. Its onFilterApplied,
        // in the base class, stores the chosen range and requests the report.
        filterDialog = VehicleSelectDialog.newInstance(vehicleName);
        filterDialog.show(getSupportFragmentManager(), "date range filter view");
    }
}

/*
 * Shows sensor reports in a list. Start-up opens the geofence dialog, and the floating add button
 * opens it again. Selection runs through FilterableReportActivity's dialogs to the presenter built
 * here. Each result replaces the list with a new adapter, labelled with the stored vehicleName.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.SensorReportBinding;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

public class SensorReportActivity extends FilterableReportActivity implements SensorReportListener, View.OnClickListener {

    SensorReportBinding binding;
    private void setupListeners() {
        // onClick acts only on the add_sensorRepo_floading_btn id, so this button needs that id in
        // the layout.
        binding.addButton.setOnClickListener(this);
    }

    @Override
    public void onSensorReportResult(ApiResponseModel<List<SensorReportData>> response, ApiException error) {

        if (error == null) {
            // The progress indicator is dismissed on both branches, so it never stays up after a
            // result.
            uiHelper.dismiss();
            List<SensorReportData> list = response.data;
            // A new adapter per result drops the previous list entirely. vehicleName holds the
            // geofence value from the last selection.
            SensorReportAdapter adapter = new SensorReportAdapter(this, list, vehicleName);
            binding.recyclerView.setAdapter(adapter);
        } else {
            uiHelper.dismiss();
            showApiError(error);
        }
    }

    @Override
    public void onClick(View v) {
     int id = v.getId();
     if (id == R.id.add_sensorRepo_floading_btn) {
        showGeofenceDialog();
     }
    }
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Sensor Report");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated after super.onCreate, unlike the geofence report, because
        // nothing above reads it earlier.
        binding = SensorReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter must be set before any filter is applied, since onFilterApplied
        // calls it.
        presenter = new SensorReportPresenter(this);
        setupToolbar();
        setupListeners();
        showGeofenceDialog();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up goes through back handling instead of finish, so it behaves like the back button.
        onBackPressed();
        return true;
    }
}

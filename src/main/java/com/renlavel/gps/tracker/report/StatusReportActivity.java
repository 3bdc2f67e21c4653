/*
 * Shows a vehicle status report in a list, plus total distance and duration. Setup binds a
 * ReportTableView adapter that starts empty and wires the floating menu. If vehicleType is set, it
 * builds a filter from the vehicle number, the intent's date range and those types, and requests
 * the report at once with the menu hidden. Otherwise the options dialog opens first, and it
 * reopens each time the floating menu collapses. The toolbar menu handles email, PDF and Excel
 * export, and up navigation.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.AnalyticsEvents;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.databinding.StatusReportBinding;
import com.renlavel.gps.tracker.model.ReportFilterObject;
import com.renlavel.gps.tracker.view.ReportOptionsDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class StatusReportActivity extends ReportActivity implements View.OnClickListener {
    StatusReportBinding binding;
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(vehicleName + " " + getString(R.string.vehicle_report_title));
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
    public void showTotalDistance(double totalDistance) {
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros: 12.5 shows as
        // "12.5" and 3.0 as "3".
        DecimalFormat df = new DecimalFormat("#.##");
        binding.summary.distanceText.setText(getResources().getString(R.string.report_tatal_distance) + ":-" + df.format(totalDistance) + " km");
    }

    @Override
    public void showTotalDuration(int hours, int minutes, int seconds) {
        // Only hours and minutes are shown, without padding, so 1 h 5 min shows as "1:5" and
        // seconds are dropped.
        binding.summary.durationText.setText(getResources().getString(R.string.total_duration) + ":- " + hours + ":" + minutes);
    }

    public void showFilterDialog() {
        DialogFragment filter = ReportOptionsDialog.newInstance(vehicleName);
        // Not cancelable, so back and outside touches cannot dismiss the dialog without a choice.
        filter.setCancelable(false);
        filter.show(fragmentManager, "fragment_edit_name");
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.report_fab_menu) {
            showFilterDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = StatusReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        binding.recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with an empty list, which a loaded report replaces.
        reportTable = new ReportTableView(this, new ArrayList<>());
        binding.recyclerView.setAdapter(reportTable);
        reportTable.setListener(this);
        binding.fabMenu.setOnClickListener(this);

        // Report types already set: hide the menu and request the report directly
        if (vehicleType != null) {
            binding.fabMenu.setVisibility(View.GONE);
            filterObject = new ReportFilterObject();
            filterObject.setVehicleNo(vehicleNumber);
            // The range comes only from the intent here. A missing extra leaves it null in the
            // request.
            filterObject.setDateRange(getIntent().getStringExtra(IntentKeys.DATE_RANGE));
            filterObject.setReportTypes(vehicleType);
            uiHelper.show();
            requestReport(filterObject);
        } else {
            showFilterDialog();
        }
        binding.fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {

            }

            @Override
            public void onMenuCollapsed() {
                // Each collapse of the floating menu reopens the options dialog.
                showFilterDialog();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass runs first for every item, but its result is ignored, and every item
        // returns true.
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_email:
                sendReportEmail();
                AnalyticsEvents.logEmail();
                return true;
            case R.id.download_pdf:
                // exportFormat is set before exportReport runs, which then chooses PDF or Excel.
                exportFormat = "pdf";
                exportReport();
                return true;
            case R.id.download_excel:
                exportFormat = "excel";
                exportReport();
                return true;
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return true;
    }
}

/*
 * Lists one vehicle's service alerts, lets the user add one through a form, and deletes one on a
 * long press. The add and delete requests both go through change. On each answer, change shows a
 * toast and requests the list again, so the rows and the alerts field stay in step with the server
 * after every edit.
 */
package com.renlavel.gps.tracker.maintenance;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;

import java.util.ArrayList;
import java.util.List;

/**
 * The service alerts of one vehicle (VEHICLE_ID, VEHICLE_NO): one row each, a form that adds one,
 * and a long press on a row that deletes it.
 */
public class MaintenanceAlertActivity extends BaseActivity implements ApiResponseListener<Object> {
    String vehicleId;
    /**
     * Null until the first answer arrives. Rows are built in the same order as this list, so a row
     * position is also an index into it.
     */
    List<MaintenanceAlertData> alerts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleId = getIntent().getStringExtra(IntentKeys.VEHICLE_ID);
        setupRows(R.layout.activity_maintenance_alert, getIntent().getStringExtra(IntentKeys.VEHICLE_NO));
        ((ListView) findViewById(R.id.lv_rows)).setOnItemLongClickListener((parent, view, position, id) -> {
            // Uses the id of the alert at the pressed position.
            change(R.string.service_alert_deleted).deleteServiceRecord(alerts.get(position).getId());
            // Returning true consumes the long press.
            return true;
        });
        // The service type and due date are read as typed at click time and sent as plain strings.
        findViewById(R.id.btn_add_alert).setOnClickListener(v -> change(R.string.service_alert_saved)
                .saveMaintenanceAlert(new MaintenanceAlertData(vehicleId,
                        ((EditText) findViewById(R.id.et_service_type)).getText().toString(),
                        ((EditText) findViewById(R.id.et_due_date)).getText().toString())));
        loadAlerts();
    }

    private void loadAlerts() {
        callFor(this).requestServiceDetail(vehicleId);
    }

    /** A caller whose answer toasts the given text and loads the alerts again. */
    private ApiCaller change(int doneText) {
        // Add and delete share this caller, so both end with a toast and a fresh load.
        return callThen(() -> {
            Toast.makeText(this, doneText, Toast.LENGTH_SHORT).show();
            loadAlerts();
        });
    }

    @Override
    public void onApiResponse(ApiResponseModel<Object> response, ApiException e) {
        if (failed(e)) {
            return;
        }
        // Kept so later long presses can map a row position back to its alert.
        alerts = response.getMaintenanceAlertDataArrayList();
        List<String> rows = new ArrayList<>();
        for (MaintenanceAlertData alert : alerts) {
            rows.add(getString(R.string.row_pair, alert.getServiceType(), alert.getDueDate()));
        }
        showRows(rows);
    }
}

package com.renlavel.gps.tracker.maintenance;

import android.os.Bundle;
import android.widget.ArrayAdapter;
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
    List<MaintenanceAlertData> alerts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance_alert);
        vehicleId = getIntent().getStringExtra(IntentKeys.VEHICLE_ID);
        setupBackToolbar(findViewById(R.id.toolbar), getIntent().getStringExtra(IntentKeys.VEHICLE_NO));
        ListView list = findViewById(R.id.lv_rows);
        list.setEmptyView(findViewById(R.id.tv_empty));
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            change(R.string.service_alert_deleted).deleteServiceRecord(alerts.get(position).getId());
            return true;
        });
        findViewById(R.id.btn_add_alert).setOnClickListener(v -> change(R.string.service_alert_saved)
                .saveMaintenanceAlert(new MaintenanceAlertData(vehicleId,
                        ((EditText) findViewById(R.id.et_service_type)).getText().toString(),
                        ((EditText) findViewById(R.id.et_due_date)).getText().toString())));
        loadAlerts();
    }

    private void loadAlerts() {
        uiHelper.show();
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestServiceDetail(vehicleId);
    }

    /** A caller whose answer toasts the given text and loads the alerts again. */
    private ApiCaller change(int doneText) {
        uiHelper.show();
        ApiCaller caller = new ApiCaller();
        caller.setListener(new ApiResponseListener<Object>() {
            @Override
            public void onApiResponse(ApiResponseModel<Object> response, ApiException e) {
                if (e != null) {
                    uiHelper.hide();
                    showApiError(e);
                    return;
                }
                Toast.makeText(MaintenanceAlertActivity.this, doneText, Toast.LENGTH_SHORT).show();
                loadAlerts();
            }
        });
        return caller;
    }

    @Override
    public void onApiResponse(ApiResponseModel<Object> response, ApiException e) {
        uiHelper.hide();
        if (e != null) {
            showApiError(e);
            return;
        }
        alerts = response.getMaintenanceAlertDataArrayList();
        List<String> rows = new ArrayList<>();
        for (MaintenanceAlertData alert : alerts) {
            rows.add(getString(R.string.row_pair, alert.getServiceType(), alert.getDueDate()));
        }
        ((ListView) findViewById(R.id.lv_rows)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }
}

package com.renlavel.gps.tracker.driver;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverAssignData;
import com.renlavel.gps.tracker.model.DriverData;

import java.util.List;

/**
 * All drivers, searchable by name. Opened from the drawer, a driver's call button dials. Opened
 * with ASSIGN_DRIVER for a vehicle (VEHICLE_OUID, VEHICLE_NO), that vehicle's drivers are outlined
 * and tapping a driver assigns it to the vehicle, then the screen closes.
 */
public class DriverListActivity extends BaseActivity
        implements DriverResponseCallback, DriverListAdapter.DriverActionListener {
    DriverListAdapter adapter;
    DriverRequest request;
    boolean assignMode;
    String vehicleOuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_list);
        assignMode = getIntent().getBooleanExtra(IntentKeys.ASSIGN_DRIVER, false);
        vehicleOuid = getIntent().getStringExtra(IntentKeys.VEHICLE_OUID);
        setupBackToolbar(findViewById(R.id.toolbar), assignMode
                ? getString(R.string.assign_driver_to, getIntent().getStringExtra(IntentKeys.VEHICLE_NO))
                : getString(R.string.drivers));
        adapter = new DriverListAdapter(this, assignMode, vehicleOuid);
        adapter.setListener(this);
        RecyclerView recycler = findViewById(R.id.rv_drivers);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(adapter);
        request = new DriverRequest(this);
        uiHelper.show();
        request.fetchDrivers();
    }

    @Override
    public void onDriverListResponse(ApiResponseModel response, ApiException apiException) {
        uiHelper.hide();
        if (apiException == null) {
            adapter.setDrivers((List<DriverData>) response.data);
            // The search filters the loaded list, so it starts listening once the list is there.
            ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    adapter.getFilter().filter(s);
                }
            });
        } else {
            showApiError(apiException);
        }
    }

    @Override
    public void onDriverSelected(DriverData driver) {
        // Only assign mode acts on a tap; from the drawer there is no driver screen to open.
        if (assignMode) {
            uiHelper.show();
            request.assignDriver(new DriverAssignData(driver.getId(), vehicleOuid));
        }
    }

    @Override
    public void onCallDriver(String phoneNo) {
        dialPhone(phoneNo);
    }

    @Override
    public void onAssignDriverResponse(ApiResponseModel response, ApiException apiException) {
        uiHelper.hide();
        if (apiException == null) {
            Toast.makeText(this, R.string.driver_assigned, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            showApiError(apiException);
        }
    }
}

/*
 * Fetches the full vehicle list and turns each vehicle into one text row showing its number, state
 * and coordinates. When a vehicle id came in the intent, all other vehicles are dropped. The rows
 * are shown through BaseActivity's row helpers.
 */
package com.renlavel.gps.tracker.livemap;

import android.os.Bundle;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.VehicleFilter;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.VehicleData;

import java.util.ArrayList;
import java.util.List;

/**
 * Last known position and state of one vehicle (VEHICLE_ID, VEHICLE_NO), or of every vehicle when
 * none is given, from the vehicle list; a map would draw them, here each is a row.
 */
public class LiveMapActivity extends BaseActivity implements ApiResponseListener<Object> {
    String vehicleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleId = getIntent().getStringExtra(IntentKeys.VEHICLE_ID);
        String vehicleNo = getIntent().getStringExtra(IntentKeys.VEHICLE_NO);
        // Without a vehicle number in the intent, the screen title falls back to the generic live
        // map title.
        setupRows(R.layout.activity_rows, vehicleNo != null ? vehicleNo : getString(R.string.drawer_Live_Map));
        // Always asks for the whole list; narrowing to one vehicle happens in onApiResponse.
        callFor(this).requestVehicleList();
    }

    @Override
    public void onApiResponse(ApiResponseModel<Object> response, ApiException e) {
        // Returns before reading the response when failed reports the error.
        if (failed(e)) {
            return;
        }
        List<String> rows = new ArrayList<>();
        // VehicleFilter runs first, so a vehicle it removes gets no row even when its id was
        // requested.
        for (VehicleData vehicle : VehicleFilter.filterVehicles(response.getVehicleDataList())) {
            // A null vehicleId keeps every vehicle. Calling equals on vehicleId avoids a null
            // pointer when a vehicle's own id is null.
            if (vehicleId == null || vehicleId.equals(vehicle.getVehicleId())) {
                rows.add(getString(R.string.live_map_row, vehicle.getVehicleNo(), vehicle.getState(), vehicle.getLat(), vehicle.getLng()));
            }
        }
        showRows(rows);
    }
}

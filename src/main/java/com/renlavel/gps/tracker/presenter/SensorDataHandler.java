/*
 * Sends sensor data through a new ApiCaller on each call and acts as that caller's listener. Each
 * response, with any ApiException, goes straight to the owning VehicleController's
 * handleApiResponse.
 */
package com.renlavel.gps.tracker.presenter;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorDTO;

public class SensorDataHandler implements ApiResponseListener {

    public final VehicleController owner;

    public SensorDataHandler(VehicleController owner) {
        this.owner = owner;
    }

    @Override
    public void onVehicleResponse(ApiResponseModel responseModel, ApiException e) {
        owner.handleApiResponse(responseModel, e);
    }

    public void sendSensorData(SensorDTO dto) {
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.setSensorMode(dto);
    }
}

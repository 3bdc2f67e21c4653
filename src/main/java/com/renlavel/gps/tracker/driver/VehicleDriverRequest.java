/*
 * Fetches the drivers assigned to a vehicle and removes a driver from one, forwarding each API
 * result to the matching VehicleDriverResponseListener method. Each call stores its kind in
 * pendingAction and then makes a fresh ApiCaller with this object as listener. onApiResponse
 * switches on that field to pick the callback.
 */
package com.renlavel.gps.tracker.driver;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public class VehicleDriverRequest implements ApiResponseListener {
    VehicleDriverResponseListener callback;
    /**
     * Only the latest request kind is kept, so results are routed by the method called last.
     */
    VehicleDriverRequestType pendingAction;

    public VehicleDriverRequest(VehicleDriverResponseListener callback) {
        this.callback = callback;
    }

    @Override
    public void onApiResponse(ApiResponseModel responseBody, ApiException apiException) {
        switch (pendingAction) {
            case vehicleDriver:
                callback.onVehicleDriverResponse(responseBody, apiException);
                break;
            case remove:
                callback.onRemoveResponse(responseBody, apiException);
                break;
            default:
                break;
        }
    }

    public void fetchVehicleDriver(String vehicleOuid) {
        pendingAction = VehicleDriverRequestType.vehicleDriver;
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestDriversByOuid(vehicleOuid);
    }

    public void removeVehicleDriver(String driverOuid, String vehicleOuid) {
        pendingAction = VehicleDriverRequestType.remove;
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        // ApiCaller takes the vehicle ouid first, the reverse of this method's parameter order.
        caller.removeDriver(vehicleOuid, driverOuid);
    }
}

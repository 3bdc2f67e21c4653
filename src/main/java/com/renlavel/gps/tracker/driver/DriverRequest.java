/*
 * Issues driver-list and driver-assignment API calls and routes each result to the matching
 * DriverResponseCallback method. Each call records its kind in pendingAction before creating a new
 * ApiCaller with this object as listener, and onApiResponse switches on that field.
 */
package com.renlavel.gps.tracker.driver;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverAssignData;

public class DriverRequest implements ApiResponseListener {
    DriverResponseCallback callback;
    /**
     * Holds only the most recent request kind, so a response is routed by whichever method was
     * called last.
     */
    DriverRequestType pendingAction;

    public DriverRequest(DriverResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onApiResponse(ApiResponseModel responseBody, ApiException apiException) {
        switch (pendingAction) {
            case assingDriver:
                callback.onAssignDriverResponse(responseBody, apiException);
                break;
            case getList:
                callback.onDriverListResponse(responseBody, apiException);
                break;
            default:    
                break;
        }
    }

    public void fetchDrivers() {
        pendingAction = DriverRequestType.getList;
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestDriverList();
    }

    public void assignDriver(DriverAssignData data) {
        pendingAction = DriverRequestType.assingDriver;
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.assignDriver(data);
    }
}

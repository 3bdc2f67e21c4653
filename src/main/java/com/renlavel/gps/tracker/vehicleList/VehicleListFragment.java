package com.renlavel.gps.tracker.vehicleList;

import android.content.Intent;

import com.renlavel.gps.tracker.api.AddressClient;
import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseFragment;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverData;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.presenter.VehicleController;
import com.renlavel.gps.tracker.view.ShareFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the vehicle lists: the chosen vehicle, the controller that loads the vehicles, sends
 * sensor changes and refreshes, the screens a vehicle's menu leads to, and sharing a vehicle with
 * its drivers and address once a validity is chosen.
 */
public abstract class VehicleListFragment extends BaseFragment implements ShareFragment.Listener {
    public VehicleData vehicleData;
    public final VehicleController vehicleSource = new VehicleController(this);
    public final VehicleController sensorManager = vehicleSource;
    public final VehicleController refreshManager = vehicleSource;

    public abstract Intent createLiveMapIntent();

    public abstract Intent createHistoryIntent();

    public abstract void openReports();

    public abstract void openDrivers();

    public abstract void setVehicleData(VehicleData vehicle);

    public abstract void onFragmentVisible();

    @Override
    public void onShareValiditySelected(long expirySeconds) {
        VehicleData vehicle = vehicleData;
        ApiCaller caller = new ApiCaller();
        caller.setListener(new ApiResponseListener<List<DriverData>>() {
            @Override
            public void onApiResponse(ApiResponseModel<List<DriverData>> response, ApiException e) {
                // Without the drivers the vehicle is still shared, with no driver lines.
                List<DriverData> drivers = e == null && response.getData() != null ? response.getData() : new ArrayList<>();
                new AddressClient().fetchAddress(vehicle.getLat(), vehicle.getLng(), (address, error) ->
                        utilityCallback.shareVehicleDetails(expirySeconds, vehicle.getVehicleNo(), drivers,
                                address != null ? address.getDisplay_name() : vehicle.getLat() + "," + vehicle.getLng(),
                                vehicle.getVehicleId(), vehicle.getLat(), vehicle.getLng()));
            }
        });
        caller.requestDriversByOuid(vehicle.getVehicleId());
    }
}

/*
 * The fragment's flow runs as follows. onCreate reads the vehicle and builds the adapter with this
 * fragment as its listener. Each resume starts a VehicleDriverRequest whose answer arrives in
 * onVehicleDriverResponse. A confirmed removal answers in onRemoveResponse, which fetches the list
 * again on success. The host activity must be a BaseActivity, since errors and dialing go through
 * it.
 */
package com.renlavel.gps.tracker.driver;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.ProgressLoader;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverData;

import java.util.List;

/**
 * Dialog base for one vehicle's drivers: reads the vehicle from the arguments, loads its drivers
 * on each resume (so a driver assigned meanwhile shows), dials a driver, and removes a tapped
 * driver from the vehicle once confirmed. Subclasses supply the view and set progressLoader.
 */
public class BaseFragment extends DialogFragment
        implements VehicleDriverResponseListener, VehicleDriverAdapter.VehicleDriverActionListener {
    VehicleDriverAdapter adapter;
    ProgressLoader progressLoader;
    String vehicleOuid;
    String vehicleNo;

    /**
     * The arguments must be set before creation, and a missing key leaves its field null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleOuid = getArguments().getString("vehicleOuid");
        vehicleNo = getArguments().getString("vehicleNo");
        // The adapter is built here, before any view exists, so subclasses can attach it when they
        // create their view.
        adapter = new VehicleDriverAdapter(getActivity());
        adapter.setListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        new VehicleDriverRequest(this).fetchVehicleDriver(vehicleOuid);
    }

    @Override
    public void onVehicleDriverResponse(ApiResponseModel response, ApiException apiException) {
        // Hidden first on both paths, so progressLoader must be set before the first answer
        // arrives.
        progressLoader.hide();
        if (apiException == null) {
            // Unchecked cast, so the response data must be a list of DriverData.
            adapter.setDrivers((List<DriverData>) response.data);
        } else {
            ((BaseActivity) getActivity()).showApiError(apiException);
        }
    }

    @Override
    public void onRemoveResponse(ApiResponseModel response, ApiException apiException) {
        if (apiException == null) {
            Toast.makeText(getActivity(), R.string.driver_removed, Toast.LENGTH_SHORT).show();
            // The fresh list comes back through onVehicleDriverResponse, which also hides the
            // loader.
            new VehicleDriverRequest(this).fetchVehicleDriver(vehicleOuid);
        } else {
            ((BaseActivity) getActivity()).showApiError(apiException);
        }
    }

    @Override
    public void onCallDriver(String phoneNo) {
        ((BaseActivity) getActivity()).dialPhone(phoneNo);
    }

    @Override
    public void onSelectDriver(DriverData driver) {
        // Removal runs only from the positive button; cancel closes the dialog without any
        // request. The message names the vehicle number read in onCreate.
        new AlertDialog.Builder(getActivity())
                .setTitle(driver.getFirstName() + " " + driver.getLastName())
                .setMessage(getActivity().getString(R.string.remove_driver_from, vehicleNo))
                .setPositiveButton(R.string.remove, (dialog, which) ->
                        new VehicleDriverRequest(this).removeVehicleDriver(driver.getId(), vehicleOuid))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

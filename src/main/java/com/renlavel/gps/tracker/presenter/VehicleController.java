package com.renlavel.gps.tracker.presenter;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.accounts.VehicleFilter;
import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.listeners.VehicleListListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.vehicleList.VehicleListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The vehicles behind the home list: loads the user's vehicles from the server, keeps those that
 * VehicleFilter lets through, saves their number-to-id map, redraws the rows and tells the
 * listener. It also sends sensor changes, such as parking, and reports their answer.
 */
public class VehicleController implements ApiResponseListener {
    private final VehicleListFragment fragment;
    private VehicleListListener listener;
    private RecyclerView.Adapter adapter;
    private List<VehicleData> vehicles = new ArrayList<>();

    public VehicleController(VehicleListFragment fragment) {
        this.fragment = fragment;
    }

    public void setListener(VehicleListListener listener) {
        this.listener = listener;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public List<VehicleData> getVehicles() {
        return vehicles;
    }

    public void select(VehicleData vehicle) {
        listener.onVehicleSelected(vehicle);
    }

    /**
     * Loads the vehicle list again; the answer ends in the listener's onVehicleListUpdated.
     */
    public void refresh() {
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestVehicleList();
    }

    @Override
    public void onApiResponse(ApiResponseModel response, ApiException e) {
        if (e == null) {
            vehicles = VehicleFilter.filterVehicles(response.getVehicleDataList());
            fragment.saveVehicleMap(vehicles);
            adapter.notifyDataSetChanged();
        } else {
            ((BaseActivity) fragment.getActivity()).showApiError(e);
        }
        listener.onVehicleListUpdated(vehicles);
    }

    public void updateSensor(SensorDTO sensorDTO) {
        new SensorDataHandler(this).sendSensorData(sensorDTO);
    }

    public void handleApiResponse(ApiResponseModel response, ApiException e) {
        if (e == null) {
            Toast.makeText(fragment.getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            ((BaseActivity) fragment.getActivity()).showApiError(e);
        }
    }
}

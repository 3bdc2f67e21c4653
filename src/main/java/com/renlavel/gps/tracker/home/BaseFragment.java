/*
 * Base for fragments that hooks into the host activity and the location permission flow. onAttach
 * keeps the host as a UtilityCallback, onViewCreated builds a progress loader over the view, and a
 * granted permission result calls onLocationReady, which subclasses must override. saveVehicleMap
 * stores the vehicle count and a map from vehicle number to vehicle id in Prefs as JSON.
 */
package com.renlavel.gps.tracker.home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.LocationPermissionHelper;
import com.renlavel.gps.tracker.accounts.Logger;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.ProgressLoader;
import com.renlavel.gps.tracker.callback.UtilityCallback;
import com.renlavel.gps.tracker.model.VehicleData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseFragment extends androidx.fragment.app.Fragment
        implements LocationPermissionHelper.PermissionResultListener {
    /**
     * Stays null when the host does not implement UtilityCallback; the failed cast is only logged.
     */
    public UtilityCallback utilityCallback;
    public ProgressLoader viewHelper;


    public void onLocationReady() {
        // The default throws, so any fragment that registers itself for location results must
        // override this method.
        throw new RuntimeException("Please provide an implementation!");
    }


    public void saveVehicleMap(List<VehicleData> vehicleList) {
        // The count is the list size, duplicates included, while the map keeps only the last id
        // for each number. Two entries with number "AB1" and ids 7 then 9 give a count of 2 and
        // the map {"AB1":9}. A null list throws.
        Prefs.setVehicleCount(vehicleList.size());
        Map map = new HashMap<>();
        for (VehicleData vehicleData : vehicleList) {
            map.put(vehicleData.getVehicleNo(), vehicleData.getVehicleId());
        }
        String json = new com.google.gson.Gson().toJson(map);
        Prefs.setVehicleMap(json);

    }

    @Override
    public void onPermissionResult(boolean isGranted) {
        if (isGranted)
            onLocationReady();
        else
            Toast.makeText(getActivity(), getResources().getString(R.string.Please_provide_location_permission_for_better_results), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built for each created view, so it is replaced whenever the view is recreated.
        viewHelper = new ProgressLoader(requireActivity(), view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            utilityCallback = (UtilityCallback) context;
        } catch (ClassCastException e) {
            Logger.logInfo("base activity does not implement utility interface.");
        }
    }
}

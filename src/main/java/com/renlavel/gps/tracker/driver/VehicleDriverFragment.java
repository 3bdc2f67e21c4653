/*
 * Shows a dialog-style screen listing the drivers of one vehicle, titled with its number, whose
 * assign button opens DriverListActivity in assign mode. newInstance stores the vehicle ouid and
 * number in the arguments bundle. The adapter, progressLoader, vehicleOuid and vehicleNo used here
 * are not declared in this class and come from BaseFragment.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.ProgressLoader;
import com.renlavel.gps.tracker.databinding.VehicleDriverFragmentBinding;

public class VehicleDriverFragment extends BaseFragment {
    VehicleDriverFragmentBinding binding;

    /**
     * Arguments go into a Bundle under "vehicleOuid" and "vehicleNo", so they survive the fragment
     * being re-created.
     */
    public static VehicleDriverFragment newInstance(String vehicleOuid, String vehicleNo) {
        VehicleDriverFragment fragment = new VehicleDriverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("vehicleOuid", vehicleOuid);
        bundle.putString("vehicleNo", vehicleNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VehicleDriverFragmentBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.driverRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.driverRecycler.setAdapter(adapter);
        showTitle();
        // Clears the dialog window's background so only the inflated layout's own background
        // shows.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        progressLoader = new ProgressLoader(requireActivity(), view);
        progressLoader.show();
        // The activity gets the assign flag plus the vehicle's ouid and number as extras, keyed by
        // IntentKeys.
        binding.assignDriverButton.setOnClickListener(v->{
            Intent intent = new Intent(getActivity(), DriverListActivity.class);
            intent.putExtra(IntentKeys.ASSIGN_DRIVER, true);
            intent.putExtra(IntentKeys.VEHICLE_OUID, vehicleOuid);
            intent.putExtra(IntentKeys.VEHICLE_NO, vehicleNo);
            startActivity(intent);
        });
    }

    protected void showTitle() {
        binding.titleText.setText("Drivers for " + vehicleNo);
    }
}

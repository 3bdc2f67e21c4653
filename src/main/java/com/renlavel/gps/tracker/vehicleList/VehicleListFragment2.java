/*
 * The home vehicle list. onCreateView inflates the layout and fills the inherited refresh and list
 * fields, and onViewCreated starts the first refresh. A tapped vehicle is stored with
 * setVehicleData and gets a bottom sheet built from buildMenuItems, whose entries go to
 * handleMenuItem. openReports and openDrivers read vehicleData, so they rely on it holding the
 * chosen vehicle. openReports matches a dialog index to a prebuilt intent.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.driver.VehicleDriverFragment;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.menu.BottomMenuItem;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.SensorReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;

/**
 * The home vehicle list: loads the vehicles once shown, opens a tapped vehicle's action menu and
 * the report chooser and drivers dialog its entries lead to.
 */
public class VehicleListFragment2 extends BaseVehicleListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_list, container, false);
        // These fields are assigned before onViewCreated runs, which uses swipeRefreshLayout.
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        emptyRecyclerView = view.findViewById(R.id.vehicle_recycler);
        emptyRecyclerView.setEmptyView(view.findViewById(R.id.empty_view));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The superclass runs first, before this class starts its refresh.
        super.onViewCreated(view, savedInstanceState);
        // The spinner is turned on before the request so it shows during the first load.
        swipeRefreshLayout.setRefreshing(true);
        refreshManager.refresh();
    }

    @Override
    public void onVehicleSelected(VehicleData vehicle) {
        // Stored before the menu is built, so every entry acts on this vehicle.
        setVehicleData(vehicle);
        // A new sheet is built on every tap, so the entries always match the current menu.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.HomeBottomDialog);
        LinearLayout menu = new LinearLayout(getActivity());
        menu.setOrientation(LinearLayout.VERTICAL);
        for (BottomMenuItem item : buildMenuItems()) {
            TextView entry = new TextView(getActivity());
            entry.setText(item.getTitle());
            // Only the left drawable is set; zero means no drawable at the top, right or bottom.
            entry.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
            entry.setCompoundDrawablePadding(24);
            // setPadding takes pixels, so these values do not scale with screen density.
            entry.setPadding(32, 24, 32, 24);
            // The sheet is closed before the item's action runs. Each lambda captures its own loop
            // item.
            entry.setOnClickListener(v -> {
                dialog.dismiss();
                handleMenuItem(item);
            });
            menu.addView(entry);
        }
        dialog.setContentView(menu);
        dialog.show();
    }

    @Override
    public Intent createLiveMapIntent() {
        return new Intent(getActivity(), LiveMapActivity.class);
    }

    @Override
    public Intent createHistoryIntent() {
        return new Intent(getActivity(), HistoryLocationActivity.class);
    }

    /**
     * Offers the vehicle's reports, each started with the extras its screen reads (the arrays
     * follow R.array.vehicle_reports).
     */
    @Override
    public void openReports() {
        // The number and id are read once, when the chooser opens.
        String vehicleNo = vehicleData.getVehicleNo();
        String vehicleId = vehicleData.getVehicleId();
        // Screens read different keys: the number goes under VEHICLE_NUMBER, VEHICLE,
        // EXTRA_VEHICLE_NAME or VEHICLE_NO, and the id under OUID or EXTRA_OWNER_ID.
        // SensorReportActivity gets no extras.
        Intent[] reports = {
                new Intent(getActivity(), StatusReportActivity.class).putExtra(IntentKeys.VEHICLE_NUMBER, vehicleNo)
                        .putExtra(IntentKeys.VEHICLE_NAME, vehicleNo),
                new Intent(getActivity(), FillAndEjectReportActivity.class).putExtra(IntentKeys.VEHICLE, vehicleNo)
                        .putExtra(IntentKeys.OUID, vehicleId),
                new Intent(getActivity(), GeofenceReportActivity.class).putExtra(IntentKeys.VEHICLE, vehicleNo),
                new Intent(getActivity(), SensorReportActivity.class),
                new Intent(getActivity(), SpeedVsDistanceReportActivity.class).putExtra(IntentKeys.VEHICLE_NUMBER, vehicleNo),
                new Intent(getActivity(), FuelChartReportActivity.class).putExtra(IntentKeys.EXTRA_VEHICLE_NAME, vehicleNo)
                        .putExtra(IntentKeys.EXTRA_OWNER_ID, vehicleId),
                new Intent(getActivity(), TravelSummaryActivity.class).putExtra(IntentKeys.VEHICLE_NO, vehicleNo)};
        // The tapped index picks the intent, so which=2 starts GeofenceReportActivity.
        // R.array.vehicle_reports must keep the same order and at most seven entries, or a tap
        // goes to the wrong screen or past the array.
        new AlertDialog.Builder(getActivity())
                .setItems(R.array.vehicle_reports, (dialog, which) -> startActivity(reports[which]))
                .show();
    }

    @Override
    public void openDrivers() {
        // Shown on the parent fragment manager under the tag "vehicleDriverFragment".
        VehicleDriverFragment.newInstance(vehicleData.getVehicleId(), vehicleData.getVehicleNo())
                .show(getParentFragmentManager(), "vehicleDriverFragment");
    }
}

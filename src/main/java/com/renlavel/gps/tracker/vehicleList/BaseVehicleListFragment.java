/*
 * Shows a pull-to-refresh list of vehicles and offers a bottom menu of actions for the vehicle
 * last passed to setVehicleData. onViewCreated links the inherited vehicleSource to a
 * VehicleAdapter and registers this fragment as its listener, so each list update ends the refresh
 * spinner, while a swipe calls refreshManager.refresh(). buildMenuItems filters entries by the
 * authority strings stored in Prefs, and handleMenuItem turns each entry id into an activity
 * launch or a dialog. The vehicleData field must be set before any menu action runs, since every
 * action reads it.
 */
package com.renlavel.gps.tracker.vehicleList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.listeners.VehicleListListener;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;
import com.renlavel.gps.tracker.menu.BottomMenuItem;
import com.renlavel.gps.tracker.model.SensorDTO;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.vault.VaultActivity;
import com.renlavel.gps.tracker.view.EmptyRecyclerView;
import com.renlavel.gps.tracker.view.ShareFragment;
import com.renlavel.gps.tracker.view.VehicleAdapter;
import com.renlavel.gps.tracker.view.BaseVehicleAdapter;
import com.renlavel.gps.tracker.view.NearbyFragment;
import com.renlavel.gps.tracker.view.ParkingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public abstract class BaseVehicleListFragment extends VehicleListFragment implements VehicleListListener, SwipeRefreshLayout.OnRefreshListener, ParkingFragment.Listener, ShareFragment.Listener {

    /**
     * Not assigned in this class; it must be non-null by the time onViewCreated sets its layout
     * manager.
     */
    public EmptyRecyclerView emptyRecyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public BaseVehicleAdapter adapter;
    /**
     * Captured in onAttach and used for toasts in handleMenuItem and openParking; it is null
     * before the fragment is attached.
     */
    public Context context;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        emptyRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter reads directly from vehicleSource, and selection is switched off so rows act
        // as plain list items.
        adapter = new VehicleAdapter(vehicleSource);
        adapter.setSelectable(false);
        // Registering here routes list updates to onVehicleListUpdated, which is what stops the
        // refresh spinner.
        vehicleSource.setListener(this);
        emptyRecyclerView.setAdapter(adapter);

        swipeRefreshLayout.setOnRefreshListener(this);

        setupScrollListener();
    }

    @Override
    public void onFragmentVisible() {
    }

    @Override
    public void onVehicleListUpdated(List<VehicleData> vehicles) {
        // Runs whenever the source delivers a list, including after a swipe, and so ends the
        // refresh that onRefresh started.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Entries come out in a fixed order, and their ids are what handleMenuItem switches on, so ids
     * here and cases there must match. For example, if the set holds only the reports no-access
     * string and the role is not CLIENT, the ids are 1, 2, 5, 6, 7, 9, 10 and 14.
     */
    public List<BottomMenuItem> buildMenuItems() {
        Set<String> authorities = Prefs.getAuthorities();
        List<BottomMenuItem> menuItemList = new ArrayList<>();
        menuItemList.add(new BottomMenuItem(1, R.drawable.location_btm,
                getResources().getString(R.string.drawer_Live_Map)));
        menuItemList.add(new BottomMenuItem(2, R.drawable.vehiclehistory_btm,
                getResources().getString(R.string.vehicle_history_title)));
        if (!authorities.contains(String.valueOf(Authorities.REPORTS_NO_ACCESS))) {
            menuItemList.add(new BottomMenuItem(3, R.drawable.report_btm,
                    getResources().getString(R.string.vehicle_report_title)));
        }

        if (!authorities.contains(String.valueOf(Authorities.SHARE_NO_ACCESS))) {
            menuItemList.add(new BottomMenuItem(5, R.drawable.share_btm,
                    getResources().getString(R.string.bottomSheet_share)));
        }

        if (!authorities.contains(String.valueOf(Authorities.NOTIFICATION_NO_ACCESS))) {
            menuItemList.add(new BottomMenuItem(6, R.drawable.notification_sidebar,
                    getResources().getString(R.string.notifications_title)));
        }
        // Service alerts, like live map, history and nearby, is added with no authority check.
        menuItemList.add(new BottomMenuItem(7, R.drawable.service_alert_btm,
                getResources().getString(R.string.bottomSheet_servieAlerts)));

        if (!authorities.contains(String.valueOf(Authorities.PARKING_NO_ACCESS))) {
            menuItemList.add(new BottomMenuItem(9, R.drawable.parked_btm,
                    getResources().getString(R.string.vehicle_parking)));
        }
        menuItemList.add(new BottomMenuItem(10, R.drawable.nearby_btm,
                getResources().getString(R.string.near_by)));

        // Drivers is hidden if either the driver no-access authority is present or the stored role
        // equals exactly "CLIENT".
        if (!(authorities.contains(String.valueOf(Authorities.DRIVER_NO_ACCESS)) || Prefs.getUserRole().equals
                ("CLIENT")))
            menuItemList.add(new BottomMenuItem(14, R.drawable.btm_driver_icon,
                    getResources().getString(R.string.drivers)));
        // Vault is opt-in: it appears only when its authority is present, unlike the no-access
        // checks above that hide entries.
        if (authorities.contains(String.valueOf(Authorities.VAULT_ACCESS_AUTHORITY)))
            menuItemList.add(new BottomMenuItem(12, R.drawable.vault_btm, getResources().getString(R.string.vault)));
        // Like the vault check above, this one grants access when a specific authority string is
        // present. Because it is added last, the lock entry always appears at the end of the list,
        // even though its id is 8.
        if (authorities != null &&
                authorities.contains("USER_VEHICLE_LOCK_AUTHORITY"))
            menuItemList.add(new BottomMenuItem(8, R.drawable.lock_btm,
                    getResources().getString(R.string.lock_device)));
        return menuItemList;
    }


    /**
     * Branches that need one extra key/value pair set key and value and break to the shared tail,
     * which adds that pair and starts the activity. The other branches open a dialog or start
     * their own activity and return. Unknown ids do nothing.
     */
    public void handleMenuItem(BottomMenuItem item) {
        Intent intent;
        String key, value;
        switch (item.getId()) {
            case 1:
                value = vehicleData.getVehicleId();
                key = IntentKeys.VEHICLE_ID;
                // A state that maps to UNREACHABLE has no usable position, so a toast is shown and
                // nothing is launched.
                if (VehicleStatus.getByUiValue(vehicleData.getState()) != VehicleStatus.UNREACHABLE) {
                    intent = createLiveMapIntent();
                } else {
                    Toast.makeText(context, context.getResources().getString(R.string
                            .Location_is_not_available), Toast.LENGTH_LONG).show();
                    return;
                }
                intent.putExtra(IntentKeys.VEHICLE_NO, vehicleData.getVehicleNo());
                break;
            case 2:
                intent = createHistoryIntent();
                // History sends the vehicle type as the tail pair and adds the number and id
                // explicitly.
                value = vehicleData.getVehicleType();
                key = IntentKeys.TYPE;
                intent.putExtra(IntentKeys.VEHICLE_NO, vehicleData.getVehicleNo());
                intent.putExtra(IntentKeys.VEHICLE_ID, vehicleData.getVehicleId());
                break;
            case 3:
                openReports();
                return;
            case 5:
                FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                ShareFragment shareFragment = ShareFragment.newInstance(vehicleData.getVehicleNo(),
                        vehicleData.getVehicleId());
                // Share results come back to this fragment through its ShareFragment.Listener
                // methods.
                shareFragment.setListener(this);
                shareFragment.show(fragmentManager, "fragment_time_to_live");
                return;
            case 6:
                intent = new Intent(getActivity(), NotificationsActivity.class);
                value = vehicleData.getVehicleId();
                key = IntentKeys.VEHICLE_ID;
                intent.putExtra(IntentKeys.VEHICLE_NO, vehicleData.getVehicleNo());
                break;
            case 7:
                intent = new Intent(getActivity(), MaintenanceAlertActivity.class);
                value = vehicleData.getVehicleId();
                key = IntentKeys.VEHICLE_ID;
                intent.putExtra(IntentKeys.VEHICLE_NO, vehicleData.getVehicleNo());
                break;
            case 8:
                // The lock screen also receives lock state, device type and SIM number. VEHICLE_ID
                // is put here and again by the tail, with the same value.
                intent = new Intent(getActivity(), LockActivity.class);
                value = vehicleData.getVehicleId();
                key = IntentKeys.VEHICLE_ID;
                intent.putExtra(IntentKeys.VEHICLE_ID, vehicleData.getVehicleId());
                intent.putExtra(IntentKeys.VEHICLE_NO, vehicleData.getVehicleNo());
                intent.putExtra(IntentKeys.TYPE, vehicleData.getDeviceType());
                intent.putExtra(IntentKeys.LOCK_FROM_API, vehicleData.isLockFromApi());
                intent.putExtra(IntentKeys.IS_LOCK, vehicleData.isLock());
                intent.putExtra(IntentKeys.SIM_NO, vehicleData.getSimNo());
                break;
            case 9:
                openParking();
                return;
            case 10:
                openNearby();
                return;
            case 12:
                // Vault starts through the fragment's own startActivity and returns, bypassing the
                // shared tail.
                intent = new Intent(getActivity(), VaultActivity.class);
                intent.putExtra(IntentKeys.VEHICLE_ID, vehicleData.getVehicleId());
                intent.putExtra(IntentKeys.VEHICLE_NO, vehicleData.getVehicleNo());
                startActivity(intent);
                return;
            case 14:
                openDrivers();
                return;
            default:
                return;
        }
        // Shared tail for cases 1, 2, 6, 7 and 8; the key/value pair was chosen in the branch.
        intent.putExtra(key, value);
        getActivity().startActivity(intent);
    }

    public void setupScrollListener() {
        // Pull-to-refresh is only enabled while the list is scrolled to the top
        emptyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // With no attached children the offset counts as 0, so refresh stays enabled on an
                // empty list. Once the first child's top turns negative, for example -12 after
                // scrolling 12 px past it, the swipe gesture is disabled.
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 :
                                recyclerView.getChildAt(0).getTop();
                swipeRefreshLayout.setEnabled(topRowVerticalPosition >= 0);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    public void openNearby() {
        // The dialog receives the vehicle's current coordinates.
        NearbyFragment nearbyFragment = NearbyFragment.newInstance(vehicleData.getLat(),
                vehicleData.getLng());
        nearbyFragment.show(getParentFragmentManager(), "nearByFragment");
    }

    public void openParking() {
        // Without terminal packet metadata there is no parked flag to start the dialog from, so
        // only a short toast is shown.
        if (vehicleData.getTerminalPacketMeta() == null) {
            Toast.makeText(context, "vehicle is not connected", Toast.LENGTH_SHORT).show();
            return;
        }

        ParkingFragment parkingFragment =
                ParkingFragment.newInstance(vehicleData.getTerminalPacketMeta().isParked());
        parkingFragment.setListener(this);
        parkingFragment.show(getParentFragmentManager(), "parkingFragment");
    }

    @Override
    public void sendParkedState(boolean isParked) {
        // Builds a PARKED update for the current vehicle number, tagged with the Android medium,
        // and hands it to sensorManager.
        SensorDTO sensorsDTO = new SensorDTO();
        sensorsDTO.setVehicleNo(vehicleData.getVehicleNo());
        sensorsDTO.setParked(isParked);
        sensorsDTO.setMedium("Android");
        sensorsDTO.setNotificationType("PARKED");
        sensorManager.updateSensor(sensorsDTO);
    }

    @Override
    public void onRefresh() {
        // Called on a swipe; the spinner stays visible until onVehicleListUpdated clears it.
        refreshManager.refresh();
    }

    @Override
    public void setVehicleData(VehicleData vehicle) {
        // Every menu action reads this field, so it must be set before handleMenuItem, openNearby,
        // openParking or sendParkedState runs.
        this.vehicleData = vehicle;
    }
}

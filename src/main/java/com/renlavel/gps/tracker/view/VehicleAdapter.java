/*
 * Binds the vehicles held by a VehicleController to rows of vehicle_list_item. The adapter keeps
 * no copy of the list: it reads the count and each row from the controller on demand, and
 * registers itself with the controller in its constructor so the controller can notify it. A tap
 * either toggles the row's selected state, when the inherited selectable flag is set, or passes
 * the row's vehicle to the controller's select.
 */
package com.renlavel.gps.tracker.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.BatteryViewHelper;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.presenter.VehicleController;
import com.renlavel.gps.tracker.vehicleList.VehicleIconHelper;

/**
 * One row per vehicle of the source: icon, number, state and battery. Tapping a row hands its
 * vehicle to the source's listener. The source redraws the rows when its list changes.
 */
public class VehicleAdapter extends BaseVehicleAdapter<VehicleAdapter.VehicleViewHolder> {
    private final VehicleController source;

    public VehicleAdapter(VehicleController source) {
        this.source = source;
        source.setAdapter(this);
    }

    @Override
    public VehicleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VehicleViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehicle_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VehicleViewHolder holder, int position) {
        // Rows are read live from the controller, so the list must change only together with a
        // notification, or positions and count can disagree with what is shown.
        VehicleData vehicle = source.getVehicles().get(position);
        // The stored type value is mapped to a VehicleType, and that VehicleType to an icon
        // resource.
        holder.icon.setImageResource(VehicleIconHelper.getVehicleIcon(VehicleType.getBytype(vehicle.getVehicleType())));
        holder.vehicleNo.setText(vehicle.getVehicleNo());
        holder.state.setText(vehicle.getState());
        BatteryViewHelper.updateBatteryView(holder.battery, holder.batteryText, vehicle);
        // The listener is set again on every bind because holders are recycled; the lambda
        // captures this position's vehicle.
        holder.itemView.setOnClickListener(v -> {
            if (selectable) {
                v.setSelected(!v.isSelected());
            } else {
                source.select(vehicle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return source.getVehicles().size();
    }

    /**
     * Looks up the five child views once per inflated row, so binding does no view lookups.
     */
    static class VehicleViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView vehicleNo;
        final TextView state;
        final ImageView battery;
        final TextView batteryText;

        VehicleViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_vehicle_icon);
            vehicleNo = itemView.findViewById(R.id.tv_vehicle_no);
            state = itemView.findViewById(R.id.tv_vehicle_state);
            battery = itemView.findViewById(R.id.iv_battery);
            batteryText = itemView.findViewById(R.id.tv_battery);
        }
    }
}

/*
 * Shows sensor report entries as RecyclerView rows built from the notification row layout. Each
 * row shows the adapter's vehicle number, the entry's added time, its address and its client user
 * name, plus an icon chosen from the entry's type. The list and the vehicle number are fixed at
 * construction, and onBindViewHolder passes each position to bindSensorItem.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.enums.SensorType;
import com.renlavel.gps.tracker.model.SensorReportData;

import java.util.List;

public class SensorReportAdapter extends RecyclerView.Adapter<SensorReportAdapter.SensorViewHolder> {
    Context context;
    List<SensorReportData> sensorList;
    /**
     * One value shown on every row, whatever the entry.
     */
    String vehicleNumber;

    public SensorReportAdapter(Context context, List<SensorReportData> sensorList, String vehicleNumber) {
        this.context = context;
        this.sensorList = sensorList;
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * Texts are bound before the icon, so the early return for an unmatched type still leaves
     * every text filled in.
     */
    private void bindSensorItem(SensorViewHolder holder, int pos) {

        SensorReportData sensorItemData = sensorList.get(pos);
        holder.vehicleNumberText.setText(vehicleNumber);
        holder.dateText.setText(sensorItemData.getAdded());
        holder.addressText.setText(sensorItemData.getAddress());
        // The condition field shows the entry's client user name.
        holder.conditionText.setText(sensorItemData.getClientUsername());

        // A type string that is not one of the enum's names, or none, shows no icon rather than
        // the one the recycled view had before.
        SensorType type = null;
        // Matching is by exact, case-sensitive enum name: "Lock" finds Lock but "lock" finds
        // nothing. A null type matches nothing either, since a name never equals null.
        for (SensorType known : SensorType.values()) {
            if (known.name().equals(sensorItemData.getType())) {
                type = known;
            }
        }
        if (type == null) {
            holder.stateIcon.setBackground(null);
            return;
        }
        switch (type) {

            case Unlock:
                holder.stateIcon.setBackground(context.getResources().getDrawable(R.drawable.status_unr));
                break;
            case Lock:
                holder.stateIcon.setBackground(context.getResources().getDrawable(R.drawable.lock_badge));
                break;
            case Parked:
                holder.stateIcon.setBackground(context.getResources().getDrawable(R.drawable.parking_badge));
                break;
            case Panic:
                holder.stateIcon.setBackground(context.getResources().getDrawable(R.drawable.panic_notiication));
                break;
            case Battery_Disconnected:
                holder.stateIcon.setBackground(context.getResources().getDrawable(R.drawable.battery_disconnected_badge));
                break;

        }
    }

    @Override
    public int getItemCount() {
        return sensorList.size();
    }

    @Override
    public void onBindViewHolder(SensorViewHolder holder, int position) {

        bindSensorItem(holder, position);
    }

    @Override
    public SensorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Because the row is the notification item layout, the holder looks up notification view
        // ids.
        View view = LayoutInflater.from(context).inflate(R.layout.notifications_item, parent, false);
        return new SensorViewHolder(view);
    }

    class SensorViewHolder extends RecyclerView.ViewHolder {
        ImageView stateIcon;
        TextView vehicleNumberText, dateText, conditionText, addressText;

        public SensorViewHolder(View itemView) {
            super(itemView);
            // Views are found once per holder and reused on every later bind.
            stateIcon = itemView.findViewById(R.id.notification_state_icon);
            vehicleNumberText = itemView.findViewById(R.id.notification_vehicle_no);
            dateText = itemView.findViewById(R.id.notification_date);
            conditionText = itemView.findViewById(R.id.notification_state_condition);
            addressText = itemView.findViewById(R.id.notification_address);
        }
    }
}

/*
 * Shows geofence report rows in a RecyclerView, each with a geofence name and its in, out and halt
 * times taken from one model. The list arrives through setGeofenceList, which replaces it whole
 * and redraws every row. Rows read the list by position each time they bind, and the adapter keeps
 * the caller's list rather than a copy of it.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.GeofenceItemBinding;
import com.renlavel.gps.tracker.model.GeofenceReportModel;

import java.util.List;

public class GeofenceReportAdapter extends RecyclerView.Adapter<GeofenceReportAdapter.GeofenceViewHolder> {
    Context context;
    List<GeofenceReportModel> geofenceList;

    public GeofenceReportAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return geofenceList.size();
    }

    /**
     * getItemCount reads this list, so it has to be set before the RecyclerView first asks for a
     * count.
     */
    public void setGeofenceList(List<GeofenceReportModel> geofenceList) {
        this.geofenceList = geofenceList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(GeofenceViewHolder holder, int position) {
        GeofenceReportModel reportModel = geofenceList.get(position);
        holder.binding.geofenceName.setText(reportModel.getName());
        holder.binding.inTime.setText(reportModel.getInTime());
        holder.binding.outTime.setText(reportModel.getOutTime());
        holder.binding.haltTime.setText(reportModel.getHaltTime());
    }

    @Override
    public GeofenceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take its size from the
        // parent's layout params while the RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.geofece_report_item, parent, false);
        return new GeofenceViewHolder(view);
    }

    public static class GeofenceViewHolder extends RecyclerView.ViewHolder {
        GeofenceItemBinding binding;

        public GeofenceViewHolder(View itemView) {
            super(itemView);
            // The binding is made once per holder and reused each time the row is bound again.
            binding = GeofenceItemBinding.bind(itemView);
        }
    }
}

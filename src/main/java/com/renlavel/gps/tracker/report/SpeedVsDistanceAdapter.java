/*
 * Lists speed-versus-distance reports one row each, showing the distance in each of four speed
 * bands and their sum, all with two decimals. The list starts empty and is replaced by
 * setReportList, which does not notify, so the caller has to call notifyDataSetChanged afterwards.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.SpeedVsDistanceItemBinding;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;

import java.util.ArrayList;
import java.util.List;

class SpeedVsDistanceAdapter extends RecyclerView.Adapter<SpeedVsDistanceAdapter.SpeedVsDistanceViewHolder> {

    List<SpeedVsDistanceReport> reportList;
    Context context;

    public SpeedVsDistanceAdapter(Context context) {
        this.reportList = reportList;
        this.context = context;
        // Starting with an empty list lets getItemCount answer 0 before any report arrives.
        reportList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }

    @Override
    public void onBindViewHolder(SpeedVsDistanceViewHolder holder, int position) {
        SpeedVsDistanceReport deviceReport = reportList.get(position);
        // The total is recomputed from the four bands on each bind: 10, 5, 2.5 and 0 give 17.50.
        double totalDistance = deviceReport.getZeroToForty() + deviceReport.getFortyToSixty() +
                deviceReport.getSixtyToEighty() + deviceReport.getEightyPlus();
        // Formatting follows the default locale, so the decimal mark can be a comma.
        holder.binding.totalDistance.setText(String.format("%.2f", totalDistance));
        holder.binding.zeroToForty.setText(String.format("%.2f", deviceReport.getZeroToForty()));
        holder.binding.fortyToSixty.setText(String.format("%.2f", deviceReport.getFortyToSixty()));
        holder.binding.sixtyToEighty.setText(String.format("%.2f", deviceReport.getSixtyToEighty()));
        holder.binding.eightyPlus.setText(String.format("%.2f", deviceReport.getEightyPlus()));
    }

    @Override
    public SpeedVsDistanceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.speed_vs_distance_report_item, parent, false);
        return new SpeedVsDistanceViewHolder(view);
    }

    public void setReportList(List<SpeedVsDistanceReport> reportList) {
        // Keeps the caller's list object itself, so later changes to it show on the next redraw.
        this.reportList = reportList;
    }

    public class SpeedVsDistanceViewHolder extends RecyclerView.ViewHolder {

        SpeedVsDistanceItemBinding binding;

        public SpeedVsDistanceViewHolder(View itemView) {
            super(itemView);
            binding = SpeedVsDistanceItemBinding.bind(itemView);
        }
    }
}

/*
 * Binds ReportData rows into report_table_row views. The adapter keeps whatever list it is given,
 * and setData or clear swap in another and redraw. Each bound row gets a click handler that calls
 * the listener set through setListener.
 */
package com.renlavel.gps.tracker.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.DurationFormatter;
import com.renlavel.gps.tracker.model.ReportData;

import java.util.ArrayList;
import java.util.List;

/**
 * The status report's rows: status, start and end time and address, distance, duration (h:m) and
 * top speed. A tap on a row hands its ReportData to the ReportTableListener.
 */
public class ReportTableView extends RecyclerView.Adapter<ReportTableView.RowHolder> {
    Context context;
    /**
     * Held by reference, not copied. getItemCount and binding read it directly, so it must not be
     * null.
     */
    List<ReportData> rows;
    ReportTableListener listener;

    public ReportTableView(Context context, List<ReportData> rows) {
        this.context = context;
        this.rows = rows;
    }

    public void setListener(ReportTableListener listener) {
        this.listener = listener;
    }

    public void setData(List<ReportData> rows) {
        this.rows = rows;
        // Redraws every row, since the whole list may differ.
        notifyDataSetChanged();
    }

    /**
     * Drops the rows without emptying the list last given, which the screen keeps for export.
     */
    public void clear() {
        setData(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to the RecyclerView.
        return new RowHolder(LayoutInflater.from(context).inflate(R.layout.report_table_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        final ReportData row = rows.get(position);
        holder.status.setText(row.getVehicleStatus());
        holder.time.setText(row.getStartDateTime() + " - " + row.getEndDateTime());
        holder.address.setText(row.getStartAddress() + " - " + row.getEndAddress());
        // For example, distance 12.5 and max speed 60 give "12.5 km   <duration>   60 km/h", with
        // three spaces between the parts.
        holder.detail.setText(row.getDistance() + " km   " + DurationFormatter.formatDuration(row.getDuration())
                + "   " + row.getMaxSpeed() + " km/h");
        // The listener is read when the row is tapped, so setListener must have been called by
        // then.
        holder.itemView.setOnClickListener(v -> listener.onReportItemClicked(row));
    }

    /**
     * Looks up the four text views once per inflated row, so rebinding a recycled row does no
     * lookups.
     */
    static class RowHolder extends RecyclerView.ViewHolder {
        TextView status, time, address, detail;

        RowHolder(View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.row_status);
            time = itemView.findViewById(R.id.row_time);
            address = itemView.findViewById(R.id.row_address);
            detail = itemView.findViewById(R.id.row_detail);
        }
    }

    /**
     * Gets the tapped row.
     */
    public interface ReportTableListener {
        void onReportItemClicked(ReportData reportData);
    }
}

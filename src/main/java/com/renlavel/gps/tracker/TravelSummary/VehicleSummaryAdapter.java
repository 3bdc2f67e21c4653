/*
 * Concrete travel summary adapter that inflates one row layout per vehicle and binds it from
 * filteredVehicles, the list the base class counts, so positions line up with getItemCount. Each
 * row shows the vehicle number, a type icon, total distance, four formatted durations and the stop
 * count. Tapping a row passes the bound summary to the registered listener.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.DateUtils;
import com.renlavel.gps.tracker.databinding.TravelSummaryRowBinding;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.TravelSummaryDTO;
import com.renlavel.gps.tracker.vehicleList.VehicleIconHelper;

import java.util.ArrayList;

public class VehicleSummaryAdapter extends TravelSummaryAdapter {

    public VehicleSummaryAdapter(Context context, ArrayList<TravelSummaryDTO> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewItem =
                LayoutInflater.from(
                        viewGroup
                                .getContext())
                        .inflate(
                                R.layout.travel_summary_row,
                                viewGroup, false);
        return new SummaryViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryViewHolder myholder = (SummaryViewHolder) holder;

        TravelSummaryDTO item = filteredVehicles.get(position);

        // The row's tag holds its summary, so the click handler reads the item currently bound to
        // that row.
        myholder.binding.rowLayout.setTag(item);

        myholder.binding.tvVehicleNo.setText(item.getVehicleNo());
        // The raw type value is mapped to the enum, which VehicleIconHelper turns into a drawable
        // resource id.
        VehicleType vehicleType = VehicleType.getBytype(item.getVehicleType
                ());
        Drawable drawable =
                context
                        .getResources()
                        .getDrawable(VehicleIconHelper.getVehicleIcon(vehicleType));
        myholder.binding.ivVehicleIcon.setImageDrawable(drawable);
        Log.d("Total distance", vehicleType + "");
        // The distance is shown as given, with a " Km" suffix and no rounding here.
        myholder.binding.tvTotalDistance.setText(
                item.getTotalDistanceKm() + " Km");

        //times
        myholder.binding.tvStartDuration.setText(
                DateUtils.formatTimeHm(item.getStartDuration()));
        myholder.binding.tvIdleDuration.setText(
                DateUtils.formatTimeHm(item.getIdleDuration()));
        myholder.binding.tvStopDuration.setText(
                DateUtils.formatTimeHm(item.getStopDuration()));
        myholder.binding.tvInactiveDuration.setText(
                DateUtils.formatTimeHm(item.getInactiveDuration()));
        // Appending an empty string turns the count into text; a bare int would select the setText
        // overload that reads it as a string resource id.
        myholder.binding.tvStopCount.setText(item.getStopCount() + "");

        myholder.binding.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks go to the screen that registered with this adapter.
                listener.onSummaryClick((TravelSummaryDTO) view.getTag());
            }
        });
    }

    public static class SummaryViewHolder extends RecyclerView.ViewHolder {
        TravelSummaryRowBinding binding;

        public SummaryViewHolder(View itemView) {
            super(itemView);
            // The generated binding wraps the inflated row, so onBindViewHolder reaches its views
            // without repeated lookups.
            binding = TravelSummaryRowBinding.bind(itemView);
        }
    }
}

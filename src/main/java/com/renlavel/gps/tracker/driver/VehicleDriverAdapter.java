/*
 * Lists the drivers attached to one vehicle in a RecyclerView, showing each name with a call
 * button. The list is replaced as a whole through setDrivers. Taps go to a
 * VehicleDriverActionListener: the call button passes the phone number and the row passes the
 * driver. The listener must be set before any row is tapped.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.VehicleDriverItemBinding;
import com.renlavel.gps.tracker.model.DriverData;

import java.util.ArrayList;
import java.util.List;

public class VehicleDriverAdapter extends RecyclerView.Adapter<VehicleDriverAdapter.VehicleDriverViewHolder> {
    List<DriverData> drivers;
    Context context;
    VehicleDriverActionListener listener;
    public interface VehicleDriverActionListener {
        public void onCallDriver(String phoneNo);
        public void onSelectDriver(DriverData driver);
    }

    public VehicleDriverAdapter(Context mContext) {
        this.context = mContext;
        // Starts empty so getItemCount returns zero before setDrivers is called.
        drivers = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return drivers.size();
    }

    @Override
    public void onBindViewHolder(VehicleDriverViewHolder holder, int position) {
        DriverData driver = drivers.get(position);
        holder.binding.driverNameText.setText(driver.getFirstName() + " " + driver.getLastName());
        holder.binding.callButton.setOnClickListener(v -> {
            // The phone number is forwarded as stored; no null or empty check happens here.
            listener.onCallDriver(driver.getPhoneNo());
        });
        holder.binding.driverItem.setOnClickListener(v -> {
            listener.onSelectDriver(driver);
        });
    }

    @Override
    public VehicleDriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.vehicle_driver_item, parent, false);
        return new VehicleDriverViewHolder(view);
    }

    public class VehicleDriverViewHolder extends RecyclerView.ViewHolder {
        VehicleDriverItemBinding binding;

        public VehicleDriverViewHolder(View itemView) {
            super(itemView);
            binding = VehicleDriverItemBinding.bind(itemView);
        }
    }

    public void setListener(VehicleDriverActionListener listener) {
        this.listener = listener;
    }

    public void setDrivers(List<DriverData> drivers) {
        // The given list is kept, not copied, so later changes to it appear on the next bind.
        this.drivers = drivers;
        notifyDataSetChanged();
    }
}

/*
 * Shows a searchable RecyclerView list of drivers, each row giving the name, a vehicle number, a
 * call button and a border for the selected driver. The full list comes in through setDrivers, and
 * the Filter narrows it by name into shownDrivers, which every count and bind reads. The query the
 * filter stores is reused to highlight matching characters in each bound name. Vehicle numbers are
 * looked up by driver ouid in a map built once in the constructor from the JSON saved in Prefs.
 * Row taps and call taps go to the DriverActionListener, which has to be set before any tap.
 */
package com.renlavel.gps.tracker.driver;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.Highlighter;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.databinding.DriverListItemBinding;
import com.renlavel.gps.tracker.model.DriverData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverListAdapter extends RecyclerView.Adapter<DriverListAdapter.DriverViewHolder> implements Filterable{
    /**
     * Rows currently on screen: either the same list object as allDrivers, or a new list built by
     * the filter.
     */
    List<DriverData> shownDrivers;
    /**
     * Unfiltered source for filtering; it is null until setDrivers is called, so the filter needs
     * setDrivers first.
     */
    List<DriverData> allDrivers;
    DriverActionListener listener;
    Context context;
    /**
     * Vehicle number to ouid, parsed from the JSON stored in Prefs.
     */
    Map<String, String> ouidByVehicleNo;
    Map<String, String> vehicleNoByOuid;
    String selectedOuid;

    Highlighter highlighter;
    /**
     * Last lower-cased query, written by performFiltering and read by every bind for highlighting.
     */
    String searchText;
    /**
     * When true, the call button selects the driver instead of dialing.
     */
    boolean directCall = false;
    interface DriverActionListener {
        public void onDriverSelected(DriverData driver);
        public void onCallDriver(String phoneNo);

    }

    public DriverListAdapter(Context mContext, boolean directCall, String selectedOuid) {
        this.directCall = directCall;
        this.selectedOuid = selectedOuid;
        this.context = mContext;
        this.shownDrivers = new ArrayList<>();
        vehicleNoByOuid = new HashMap<>();
        highlighter = new Highlighter();
        highlighter.setMode(Highlighter.HighlightMode.CHARACTERS);
        ouidByVehicleNo = new Gson().fromJson(Prefs.getVehicleOuidMap(), new TypeToken<Map<String, String>>() {}.getType());
        // Inverts the saved map so binds can find a vehicle number from an ouid; if two vehicle
        // numbers share one ouid, the one the key iteration reaches last is kept.
        for (String vh : ouidByVehicleNo.keySet()) {
            vehicleNoByOuid.put(ouidByVehicleNo.get(vh), vh);
        }
    }

    private void highlightText(TextView vh, String mainString) {
        highlighter.highlight(vh, mainString, searchText);
    }

    private void dialDriver(DriverData driverData) {
        // A missing or empty number shows a toast instead of calling the listener;
        // TextUtils.isEmpty already treats null as empty.
        if (driverData.getPhoneNo() == null || TextUtils.isEmpty(driverData.getPhoneNo())) {
            Toast.makeText(context, "Phone Number not added", Toast.LENGTH_SHORT).show();
        } else {
            listener.onCallDriver(driverData.getPhoneNo());
        }
    }

    public void setListener(DriverActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return shownDrivers.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                List<DriverData> filteredList = new ArrayList<>();
                // The query is lower-cased and kept for highlighting, and names are lower-cased
                // below too, so matching ignores case. Example: typing "Il K" gives "il k", which
                // is found inside "anil kumar".
                searchText = charSequence.toString().toLowerCase();
                if (searchText.isEmpty()) {
                    // An empty query copies every driver into a new list rather than reusing
                    // allDrivers.
                    filteredList.addAll(allDrivers);
                } else {
                    for (int i = 0; i < allDrivers.size(); i++) {
                        DriverData driver = allDrivers.get(i);
                        String name = driver.getFirstName().toLowerCase() + " " + driver.getLastName().toLowerCase();
                        if (name.contains(searchText)) {
                            filteredList.add(driver);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = filteredList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces only the shown list; allDrivers keeps the full set for the next query.
                shownDrivers = (List<DriverData>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public void onBindViewHolder(DriverViewHolder holder, int position) {
        DriverData driver = shownDrivers.get(position);
        // Writes the looked-up vehicle number back into the driver object; it is null when the
        // ouid has no entry in the map.
        driver.setVehicleNo(vehicleNoByOuid.get(driver.getOuid()));
        holder.binding.driverNameText.setText(driver.getFirstName() + " " + driver.getLastName());
        holder.binding.vehicleNoText.setText(driver.getVehicleNo());
        // The bordered background marks the driver whose ouid matches the one given to the
        // constructor; a null ouid never matches.
        if (driver.getOuid() != null && driver.getOuid().equals(selectedOuid)) {
            holder.binding.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.selected_driver_border));
        } else {
            holder.binding.itemLayout.setBackground(context.getResources().getDrawable(R.drawable.driver_list_item_bg));
        }
        // A red call button flags a driver with no phone number.
        if (driver.getPhoneNo() == null || TextUtils.isEmpty(driver.getPhoneNo())) {
            holder.binding.callButton.setBackground(context.getResources().getDrawable(R.drawable.driver_list_call_btn_red));
        } else {
            holder.binding.callButton.setBackground(context.getResources().getDrawable(R.drawable.driver_list_call_btn));
        }
        holder.binding.callButton.setOnClickListener(v->{
            // Without directCall the tap dials through dialDriver; with it the tap selects the
            // driver, just like a row tap.
            if (!directCall) {
                dialDriver(driver);
            } else {
                listener.onDriverSelected(driver);
            }
        });
        holder.binding.itemLayout.setOnClickListener(v -> {
            listener.onDriverSelected(driver);
        });
        // Marks the characters of the last query within the name, using the CHARACTERS mode set in
        // the constructor.
        highlightText(holder.binding.driverNameText, driver.getFirstName() + " " + driver.getLastName());
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.driver_list_item,parent,false);
        return new DriverViewHolder(view);
    }

    public class DriverViewHolder extends RecyclerView.ViewHolder {
        DriverListItemBinding binding;
        public DriverViewHolder(View itemView) {
            super(itemView);
            binding = DriverListItemBinding.bind(itemView);
        }
    }

    public void setDrivers(List<DriverData> drivers) {
        // Both fields point at the same list, so the full set shows until a filter replaces
        // shownDrivers.
        this.allDrivers = drivers;
        this.shownDrivers = drivers;
        notifyDataSetChanged();
    }
}

/*
 * RecyclerView adapter showing one fuel price row per entry: the city with its state, the date,
 * and one price formatted per litre. The diesel flag picks which of the two prices each row shows;
 * FuelChartFragment sets it, and FuelFillFragment leaves it false for petrol.
 */
package com.renlavel.gps.tracker.fuel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.model.FuelPriceDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists cities with their petrol price, or their diesel price when diesel is set.
 */
public class FuelListAdapter extends RecyclerView.Adapter<FuelListAdapter.PriceHolder> {
    Context context;
    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    List<FuelPriceDetailData> prices = new ArrayList<>();
    /**
     * Read on each bind, so changing it affects only rows bound afterwards.
     */
    boolean diesel;

    public FuelListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference without notifying, so the caller must trigger a refresh; passing
     * null would make getItemCount fail.
     */
    public void setData(List<FuelPriceDetailData> prices) {
        this.prices = prices;
    }

    @Override
    public int getItemCount() {
        return prices.size();
    }

    @Override
    public PriceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PriceHolder(LayoutInflater.from(context).inflate(R.layout.fuel_price_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PriceHolder holder, int position) {
        FuelPriceDetailData price = prices.get(position);
        // Shown as "city, state", joined with a comma and a space.
        holder.city.setText(price.getCity() + ", " + price.getState());
        holder.date.setText(price.getDate());
        // Picks the diesel or the petrol value and fills it into the per-litre string resource.
        holder.price.setText(context.getString(R.string.fuel_price_per_litre, diesel ? price.getDiesel() : price.getPetrol()));
    }

    /**
     * Looks up the three text views once per inflated row, so binding only sets their text.
     */
    static class PriceHolder extends RecyclerView.ViewHolder {
        final TextView city;
        final TextView date;
        final TextView price;

        PriceHolder(View itemView) {
            super(itemView);
            city = itemView.findViewById(R.id.tv_city);
            date = itemView.findViewById(R.id.tv_date);
            price = itemView.findViewById(R.id.tv_price);
        }
    }
}

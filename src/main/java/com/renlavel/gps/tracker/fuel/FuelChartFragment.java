package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;

/**
 * Second tab of FuelPriceActivity: the diesel prices.
 */
public class FuelChartFragment extends FuelListFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.diesel = true;
    }
}

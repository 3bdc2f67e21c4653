package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;

/**
 * Second tab of FuelPriceActivity: the diesel prices.
 */
public class FuelChartFragment extends FuelListFragment {
    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        adapter.diesel = true;
    }
}

package com.renlavel.gps.tracker.fuel;

/**
 * First tab of FuelPriceActivity: the petrol prices.
 */
public class FuelFillFragment extends FuelListFragment {
}

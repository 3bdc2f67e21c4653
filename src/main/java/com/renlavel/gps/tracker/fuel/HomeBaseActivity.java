/*
 * BaseActivity subclass that only forwards onCreate. FuelPriceActivity extends it.
 */
package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;

import com.renlavel.gps.tracker.home.BaseActivity;

class HomeBaseActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

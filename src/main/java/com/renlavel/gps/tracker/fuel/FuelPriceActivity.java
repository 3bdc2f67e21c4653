/*
 * Tabbed screen that swaps a fuel-fill fragment and a fuel-chart fragment in one frame layout.
 * onCreate shows the fill fragment first. onTabSelected builds a fresh fragment from tab.getPosition() and replaces the
 * frame contents with it. The other two tab callbacks do nothing.
 */
package com.renlavel.gps.tracker.fuel;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.ActivityFuelPriceBinding;

public class FuelPriceActivity extends HomeBaseActivity implements TabLayout.OnTabSelectedListener {
    ActivityFuelPriceBinding binding;
     androidx.fragment.app.Fragment currentFragment;
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Fuel Price");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

        // A value of 0 gives FuelFillFragment and 1 gives FuelChartFragment. Any other value keeps
        // the previous currentFragment, which is then put in the frame again.
        switch (tab.getPosition()) {
            case 0:
                currentFragment = new FuelFillFragment();

                break;
            case 1:
                currentFragment = new FuelChartFragment();
                break;

        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout, currentFragment);
        transaction.commit();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFuelPriceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar();
        binding.tabLayout.addOnTabSelectedListener(this);
        // Same class as case 0 in onTabSelected.
        currentFragment= new FuelFillFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frame_layout, currentFragment);
        transaction.commit();
    }
}

package com.renlavel.gps.tracker.filter;

import android.os.Bundle;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.home.BaseActivity;

/**
 * Screen of the vehicle filter; the extra "activity" names the screen that opened it.
 */
public class FilterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        setupBackToolbar(findViewById(R.id.toolbar), getString(R.string.action_filter));
        fragmentManager.beginTransaction().replace(R.id.filter_container, FilterFragment.newInstance(getIntent().getStringExtra("activity"))).commit();
    }
}

/*
 * Travel summary screen that fills in the base activity's hooks. It inflates the layout, wires the
 * toolbar and the from/to date pickers, and puts a VehicleSummaryAdapter in the list. Picking a
 * date calls onDateChanged, which rebuilds the report name from both date labels and reloads
 * through the base class. A successful load then calls animateList to replay the slide-in
 * animation. The stoppage option in a row's bottom sheet opens the class returned by
 * getDetailClass.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.DateUtils;
import com.renlavel.gps.tracker.databinding.ActivityTravelSummaryBinding;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;

import java.util.ArrayList;

public class TravelSummaryActivity extends TravelSummaryBaseActivity implements View.OnClickListener {

    ActivityTravelSummaryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The binding and the date header are set up ahead of the base onCreate, which starts the
        // first load for today's range.
        binding = ActivityTravelSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        initHeader(this,
                binding.tvFrom,
                binding.tvTo, null, null);
        super.onCreate(savedInstanceState);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        this));

        adapter = new VehicleSummaryAdapter(this,
                new ArrayList<>());
        adapter.setOnSummaryClickListener(this);
        binding.recyclerView.setAdapter(adapter);

        binding.llFrom.setOnClickListener(this);
        binding.llTo.setOnClickListener(this);

    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle(
                getString(
                        R.string.travel_summary_title));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationIcon(R.drawable.back_action);
        binding.toolbar.setNavigationOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }

    @Override
    public Class getDetailClass() {
        return StopppageSummaryActivity.class;
    }

    @Override
    public void animateList() {
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_from_right);

        binding.recyclerView.setLayoutAnimation(controller);
        // The notify forces a fresh layout pass, which the scheduled layout animation then plays
        // on, so the animation runs again after each successful load.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        binding.recyclerView.scheduleLayoutAnimation();
    }

    @Override
    public void onDateChanged() {
        // The report name is the formatted range of both labels; it is also passed on to exports
        // and to the detail screens.
        reportName =
                DateUtils.formatDateRange(binding.tvFrom.getText().toString(),
                        binding.tvTo.getText().toString());
        loadSummaries(reportName);
    }

    @Override
    public void onClick(View view) {
        // Only the from and to layouts register this listener; any other id falls through
        // untouched.
        switch (view.getId()) {
            case R.id.ll_from:
                reportHeader.pickFromDate();
                break;
            case R.id.ll_to:
                reportHeader.pickToDate();
                break;
        }
    }
}

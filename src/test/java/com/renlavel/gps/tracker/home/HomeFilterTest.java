package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.tbtrack.gps.R;

import org.junit.Test;

public class HomeFilterTest extends HomeTestBase {

    /** The vehicles chosen in the filter are saved and limit the travel summary. */
    @Test
    public void filterSelectionIsSavedAndApplied() {
        HomeActivity home = home("acme", "acme123");
        find(home.binding.appBar.toolbar, "Filter").performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("home", intent.getStringExtra("activity"));
        FilterActivity filter = open(FilterActivity.class, intent);
        ViewGroup rows = filter.findViewById(R.id.recycler_view);
        assertEquals(4, rows.getChildCount());
        CheckBox all = filter.findViewById(R.id.select_all_check_box);
        assertTrue(all.isChecked());
        all.performClick();
        ((View) find(rows, "MH12AB1234").getParent()).findViewById(R.id.cbSelect).performClick();
        filter.findViewById(R.id.save_filter_check_box).performClick();
        filter.findViewById(R.id.apply_button).performClick();
        assertTrue(filter.isFinishing());

        TravelSummaryActivity summary = open(TravelSummaryActivity.class, new Intent());
        waitFor("summary", () -> summary.adapter.getItemCount() > 0);
        assertEquals(1, summary.adapter.getItemCount());
        assertEquals("MH12AB1234", summary.adapter.filteredVehicles.get(0).getVehicleNo());
    }
}

/*
 * Tests the vehicle filter. One test opens the filter from the home toolbar, reduces the choice to
 * one vehicle, saves it and checks that a travel summary opened afterwards lists only that
 * vehicle. The other types a search into the filter screen and then filters the adapter again
 * after setItems() is given no preselection. The selection reaches the summary only through what
 * the save box stores, so the save click must come before apply.
 */
package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.filter.CheckableListAdapter;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.tbtrack.gps.R;

import java.util.Set;

import org.junit.Test;

public class HomeFilterTest extends HomeTestBase {

    /** The vehicles chosen in the filter are saved and limit the travel summary. */
    @Test
    public void filterSelectionIsSavedAndApplied() {
        HomeActivity home = home("acme", "acme123");
        find(home.binding.appBar.toolbar, "Filter").performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The extra tells the filter screen it was opened from home.
        assertEquals("home", intent.getStringExtra("activity"));
        FilterActivity filter = open(FilterActivity.class, intent);
        ViewGroup rows = filter.findViewById(R.id.recycler_view);
        // Four rows, one per acme vehicle, all selected at first.
        assertEquals(4, rows.getChildCount());
        CheckBox all = filter.findViewById(R.id.select_all_check_box);
        assertTrue(all.isChecked());
        // Unticking select-all clears every row, so only the box ticked next stays selected.
        all.performClick();
        ((View) find(rows, "MH12AB1234").getParent()).findViewById(R.id.cbSelect).performClick();
        // Ticking save stores the choice so that later screens apply it.
        filter.findViewById(R.id.save_filter_check_box).performClick();
        filter.findViewById(R.id.apply_button).performClick();
        assertTrue(filter.isFinishing());

        // An empty intent means the summary's single row can only come from the saved filter.
        TravelSummaryActivity summary = open(TravelSummaryActivity.class, new Intent());
        waitFor("summary", () -> summary.adapter.getItemCount() > 0);
        assertEquals(1, summary.adapter.getItemCount());
        assertEquals("MH12AB1234", summary.adapter.filteredVehicles.get(0).getVehicleNo());
    }

    /** A search narrows the rows and clears select-all, also for rows given with no preselection. */
    @Test
    public void searchNarrowsTheRows() {
        HomeActivity home = home("acme", "acme123");
        FilterActivity filter = open(FilterActivity.class, new Intent(home, FilterActivity.class));
        RecyclerView rows = filter.findViewById(R.id.recycler_view);
        ((EditText) filter.findViewById(R.id.search_input)).setText("mh12");
        waitFor("search", () -> rows.getChildCount() == 2);
        assertFalse(((CheckBox) filter.findViewById(R.id.select_all_check_box)).isChecked());
        CheckableListAdapter adapter = (CheckableListAdapter) rows.getAdapter();
        // With null as the preselection, the search for "mh14" should still narrow the list to the
        // one matching vehicle.
        adapter.setItems(Set.of("MH12AB1234", "MH14EF9012"), null, false);
        adapter.getFilter().filter("mh14");
        waitFor("search", () -> rows.getChildCount() == 1);
    }
}

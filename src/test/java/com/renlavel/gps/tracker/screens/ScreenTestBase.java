package com.renlavel.gps.tracker.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.tbtrack.gps.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the screens' tests: the screens that others start, the travel summary and the rows
 * of a screen's list.
 */
abstract class ScreenTestBase extends AppTestBase {

    /** Waits for the screen to start an activity of the type, and opens it. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent[] started = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return open(type, started[0]);
    }

    /**
     * Opens the vehicle's travel summary from its reports since yesterday and taps its row: the
     * sheet that offers its trips and stops shows.
     */
    static TravelSummaryActivity travelSummary(HomeActivity home, String vehicleNo) {
        TravelSummaryActivity travel = report(home, vehicleNo, 6, TravelSummaryActivity.class);
        pickSinceYesterday(travel);
        settle();
        tap(root(travel), vehicleNo);
        return travel;
    }

    /** The rows of the screen's list once filled, each row's texts joined by " | ". */
    static List<String> rows(Activity a) {
        ListView list = a.findViewById(R.id.lv_rows);
        waitFor("rows", () -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(joined(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }
}

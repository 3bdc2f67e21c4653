package com.renlavel.gps.tracker.fuel;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.home.HomeActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the fuel screens' tests: the logged-in home screen, taps by shown text and the texts
 * of rows.
 */
abstract class FuelTestBase extends AppTestBase {
    static final LocalDate NOW = LocalDate.now();
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final String TODAY = NOW.format(DAY);
    static final String YESTERDAY = NOW.minusDays(1).format(DAY);

    /** Logs in as acme and waits until the home list shows the vehicles. */
    static HomeActivity home() {
        HomeActivity home = login("acme", "acme123");
        waitFor("vehicle rows", () -> home.vehicleListFragment.emptyRecyclerView.getChildCount() > 0);
        return home;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the text: the nearest view holding it that listens for clicks gets the click. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the toolbar's navigation button: the hamburger or the back arrow. */
    static void navigation(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /** Each child row's texts joined by " | ". */
    static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                if (row.getChildAt(j) instanceof TextView) {
                    texts.add(((TextView) row.getChildAt(j)).getText().toString());
                }
            }
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }
}

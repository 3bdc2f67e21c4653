/*
 * Opens the fuel price screen from the home drawer and checks the petrol and diesel lists as the
 * tabs switch both ways. shown() waits until the frame holds one child whose list has rows,
 * confirms which fragment is current and returns its rows as text. The asserts show that
 * FuelFillFragment hosts the petrol tab and FuelChartFragment the diesel tab.
 */
package com.renlavel.gps.tracker.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.tbtrack.gps.R;

import java.util.List;

import org.junit.Test;

public class FuelPriceTest extends AppTestBase {

    /** The drawer's fuel price item opens the petrol tab; the tabs switch both ways; the arrow closes. */
    @Test
    public void tabsShowPetrolAndDieselPricesAndBackCloses() {
        HomeActivity home = home("acme", "acme123");
        navigation(home.binding.appBar.toolbar);
        tap(home.binding.navView, "Fuel Price");
        // open() builds the activity from the intent that the drawer item started.
        FuelPriceActivity prices = open(FuelPriceActivity.class, shadowOf(home).getNextStartedActivity());
        List<String> petrol = List.of("Pune, Maharashtra | " + TODAY + " | 106.20 per litre",
                "Mumbai, Maharashtra | " + TODAY + " | 106.30 per litre",
                "Bengaluru, Karnataka | " + TODAY + " | 101.90 per litre",
                "Nagpur, Maharashtra | " + TODAY + " | 106.00 per litre");
        assertEquals(petrol, shown(prices, FuelFillFragment.class));
        // Tapping the tab by its label switches the fragment shown in the frame.
        tap(prices.binding.tabLayout, "Diesel");
        assertEquals(List.of("Pune, Maharashtra | " + TODAY + " | 92.70 per litre",
                "Mumbai, Maharashtra | " + TODAY + " | 94.30 per litre",
                "Bengaluru, Karnataka | " + TODAY + " | 87.90 per litre",
                "Nagpur, Maharashtra | " + TODAY + " | 92.60 per litre"), shown(prices, FuelChartFragment.class));
        tap(prices.binding.tabLayout, "Petrol");
        assertEquals(petrol, shown(prices, FuelFillFragment.class));
        // navigation() taps the toolbar's arrow, which finishes the activity.
        navigation(prices.binding.toolbar);
        assertTrue(prices.isFinishing());
    }

    /** The rows of the tab's list, the only one in the frame, once its prices are in. */
    private static List<String> shown(FuelPriceActivity prices, Class<?> tab) {
        ViewGroup frame = prices.findViewById(R.id.frame_layout);
        // Exactly one child means the old tab's fragment is gone, and a non-empty list means the
        // prices have loaded.
        waitFor("prices", () -> frame.getChildCount() == 1
                && ((ViewGroup) frame.findViewById(R.id.recycler_view)).getChildCount() > 0);
        assertEquals(tab, prices.currentFragment.getClass());
        return rows(frame.findViewById(R.id.recycler_view));
    }
}

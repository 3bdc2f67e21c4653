/*
 * Tests the home screen: the toolbar title and vehicle rows after login, the live map start when
 * it is the saved default screen, the pull-to-refresh reload, back handling with the drawer open,
 * and a recreate that must not repeat the start-up work. The default screen is written straight
 * into the app's tracker_prefs before a new home is opened, so the new activity reads it on start.
 */
package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.announcement.AnnouncementDetailFragment;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.tbtrack.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class HomeScreenTest extends HomeTestBase {

    /**
     * Home after login shows its toolbar and lists the client's vehicles, a row opening its menu
     * dialog; it starts the live map only when that is the default screen.
     */
    @Test
    public void homeListsVehiclesAndOpensTheDefaultScreen() {
        HomeActivity home = home("acme", "acme123");
        assertEquals("Dashboard", home.binding.appBar.toolbar.getTitle());
        List<String> shown = new ArrayList<>();
        // Each row is read by index and reported as its vehicle number followed by its state.
        for (int i = 0; i < rows(home).getChildCount(); i++) {
            View row = rows(home).getChildAt(i);
            shown.add(((TextView) row.findViewById(R.id.tv_vehicle_no)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_vehicle_state)).getText());
        }
        assertEquals(List.of("MH12AB1234 RUNNING", "MH12CD5678 STOPPED", "MH14EF9012 IDLE", "MH01GH3456 UNREACHABLE"), shown);
        // Live Map heads the menu even for an idle vehicle.
        assertEquals("Live Map", texts(menu(home, "MH14EF9012")).get(0));
        // With no default screen saved, home starts no other activity.
        assertNull(shadowOf(home).getNextStartedActivity());

        // commit() writes synchronously, so the value is stored before the next home reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("tracker_prefs", 0).edit()
                .putString("default_screen", "liveMap").commit();
        HomeActivity again = open(HomeActivity.class, home.getIntent());
        assertEquals(LiveMapActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pullDownReloadsTheVehicles() {
        HomeActivity home = home("acme", "acme123");
        // Clearing the saved vehicle map shows that the pull saves it again, including the
        // MH12AB1234 to v-101 mapping that the vehicle menu passes on.
        Prefs.setVehicleMap(null);
        pull(home);
        assertTrue(Prefs.getVehicleMapJson().contains("\"MH12AB1234\":\"v-101\""));
    }

    @Test
    public void backClosesTheDrawerFirstThenLeaves() {
        HomeActivity home = home("acme", "acme123");
        drawer(home);
        assertEquals(View.VISIBLE, home.binding.navView.getVisibility());
        // The first back press only hides the drawer; the second one leaves.
        home.onBackPressed();
        assertEquals(View.GONE, home.binding.navView.getVisibility());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** A turned screen keeps its one list and announcement and starts the default screen once. */
    @Test
    public void recreatedHomeOpensNothingAgain() {
        HomeActivity home = home("acme", "acme123");
        RuntimeEnvironment.getApplication().getSharedPreferences("tracker_prefs", 0).edit()
                .putString("default_screen", "liveMap").commit();
        // A controller of its own is needed here so the test can call recreate() on it.
        ActivityController<HomeActivity> screen = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup();
        settle();
        assertEquals(LiveMapActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
        // After the recreate, nothing new is started and there is still one back-stack entry and
        // one announcement fragment.
        screen.recreate();
        settle();
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        assertEquals(1, screen.get().getFragmentManager().getBackStackEntryCount());
        assertEquals(1, screen.get().getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AnnouncementDetailFragment).count());
    }
}

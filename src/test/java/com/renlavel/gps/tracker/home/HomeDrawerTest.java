/*
 * Checks the home drawer for two logins: each item starts its activity. For roadways, Switch
 * User's add button goes to the login screen; for acme, picking a saved user switches the account.
 * A temporary user's authorities cut down the drawer, the toolbar filter and the vehicle menu, and
 * home reloads them when none are saved. starts() clicks a drawer item, checks which activity was
 * started and returns the intent so callers can read its extras.
 */
package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.fuel.FuelPriceActivity;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity;
import com.tbtrack.gps.R;

import java.util.List;
import java.util.Set;

import org.junit.Test;

public class HomeDrawerTest extends HomeTestBase {

    /**
     * Each drawer item starts its screen; the saved users' dialog adds a user through the login
     * screen and logs in as the user picked.
     */
    @Test
    public void drawerItemsStartTheirScreens() {
        HomeActivity roadways = home("roadways", "road123");
        starts(roadways, "Travel Summary", TravelSummaryActivity.class);
        starts(roadways, "KM Summary", GroupSummaryKMActivity.class);
        starts(roadways, "Drivers", DriverListActivity.class);
        // Raised and Answered tickets start the same activity, told apart only by the TICKET_TYPE
        // extra.
        assertEquals("raisedtickets", starts(roadways, "Raised Tickets", RaisedAnsweredTicketsActivity.class)
                .getStringExtra(IntentKeys.TICKET_TYPE));
        find(drawer(roadways), "Switch User").performClick();
        // The add button starts the login screen and finishes home.
        shown(roadways, "logged users").findViewById(R.id.add_button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(roadways).getNextStartedActivity().getComponent().getClassName());
        assertTrue(roadways.isFinishing());

        HomeActivity acme = home("acme", "acme123");
        starts(acme, "Fuel Price", FuelPriceActivity.class);
        assertEquals("answeredtickets", starts(acme, "Answered Tickets", RaisedAnsweredTicketsActivity.class)
                .getStringExtra(IntentKeys.TICKET_TYPE));
        find(drawer(acme), "Switch User").performClick();
        ((android.view.View) find(shown(acme, "logged users"), "roadways").getParent()).performClick();
        // The switch finishes asynchronously; once home finishes, the saved username is roadways
        // and a new HomeActivity has been started.
        waitFor("switch to roadways", acme::isFinishing);
        assertEquals("roadways", Prefs.getUsername());
        assertEquals(HomeActivity.class.getName(), shadowOf(acme).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A temporary user's *_NO_ACCESS authorities hide drawer items, the filter and vehicle menu
     * entries; home loads the authorities when none are saved.
     */
    @Test
    public void authoritiesHideDrawerItemsAndMenuEntries() {
        HomeActivity home = home("tempuser", "temp123");
        // Only Settings and Switch User remain for this user.
        assertEquals(List.of("Settings", "Switch User"), texts(drawer(home)));
        // The first back press closes the open drawer, as backClosesTheDrawerFirstThenLeaves
        // shows, so the toolbar menu can be checked.
        home.onBackPressed();
        assertFalse(home.binding.appBar.toolbar.getMenu().findItem(R.id.action_filter).isVisible());
        // Compared with the full ten-entry menu in HomeVehicleMenuTest, Reports, Share, Parking,
        // Vault and Lock Device are hidden.
        assertEquals(List.of("Live Map", "History", "Notifications", "Service Alerts", "Nearby"),
                texts(menu(home, "MH12AB1234")));

        Set<String> authorities = Prefs.getAuthorities();
        // Clearing the saved set makes the new home load the authorities again; the wait passes
        // once they equal the set saved before.
        Prefs.setAuthorities(null);
        open(HomeActivity.class, home.getIntent());
        waitFor("authorities", () -> authorities.equals(Prefs.getAuthorities()));
    }

    private static Intent starts(HomeActivity home, String item, Class<?> screen) {
        find(drawer(home), item).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}

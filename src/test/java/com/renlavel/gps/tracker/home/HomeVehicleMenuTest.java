/*
 * Tests each entry of a vehicle's action menu on the home screen: the screens started and the
 * vehicle extras they receive, the report list with each screen's key extra, and sharing. It also
 * covers parking, where the saved state is read back, plus nearby search and the drivers dialog.
 * pick() taps the vehicle's row anew every time, so each entry is chosen from a freshly opened
 * menu. Where an action answers asynchronously, the test waits for the toast, the started intent
 * or the loaded text before asserting.
 */
package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.fuel.FuelChartReportActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.SensorReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.renlavel.gps.tracker.vault.VaultActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeVehicleMenuTest extends HomeTestBase {

    /** The entries that start a screen hand it the vehicle; an unreachable vehicle's live map is a toast. */
    @Test
    public void menuEntriesStartTheirScreens() {
        HomeActivity home = home("acme", "acme123");
        // Under acme, MH12AB1234's menu has all ten entries.
        assertEquals(List.of("Live Map", "History", "Reports", "Share", "Notifications", "Service Alerts", "Parking",
                "Nearby", "Vault", "Lock Device"), texts(menu(home, "MH12AB1234")));
        // Each pair is an entry's text and the activity it must start.
        Object[][] screens = {{"Live Map", LiveMapActivity.class}, {"History", HistoryLocationActivity.class},
                {"Notifications", NotificationsActivity.class}, {"Service Alerts", MaintenanceAlertActivity.class},
                {"Vault", VaultActivity.class}, {"Lock Device", LockActivity.class}};
        for (Object[] screen : screens) {
            pick(home, "MH12AB1234", (String) screen[0]);
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) screen[1]).getName(), intent.getComponent().getClassName());
            // Every screen receives both the vehicle id and the vehicle number.
            assertEquals("v-101", intent.getStringExtra(IntentKeys.VEHICLE_ID));
            assertEquals("MH12AB1234", intent.getStringExtra(IntentKeys.VEHICLE_NO));
        }
        // MH01GH3456 is the unreachable vehicle, so its live map shows a toast and starts nothing.
        pick(home, "MH01GH3456", "Live Map");
        assertEquals("Location is not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void reportsOfferEachReportScreenWithItsExtras() {
        HomeActivity home = home("acme", "acme123");
        // Each row gives the activity, the extra key and the expected value; a row's index must
        // match that report's position in the Reports dialog, and the sensor report expects no
        // value under its key.
        Object[][] reports = {{StatusReportActivity.class, IntentKeys.VEHICLE_NUMBER, "MH12AB1234"},
                {FillAndEjectReportActivity.class, IntentKeys.OUID, "v-101"},
                {GeofenceReportActivity.class, IntentKeys.VEHICLE, "MH12AB1234"},
                {SensorReportActivity.class, IntentKeys.VEHICLE, null},
                {SpeedVsDistanceReportActivity.class, IntentKeys.VEHICLE_NUMBER, "MH12AB1234"},
                {FuelChartReportActivity.class, IntentKeys.EXTRA_OWNER_ID, "v-101"},
                {TravelSummaryActivity.class, IntentKeys.VEHICLE_NO, "MH12AB1234"}};
        for (int i = 0; i < reports.length; i++) {
            pick(home, "MH12AB1234", "Reports");
            // clickOnItem picks the entry at position i in the newest alert dialog.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) reports[i][0]).getName(), intent.getComponent().getClassName());
            assertEquals(reports[i][2], intent.getStringExtra((String) reports[i][1]));
        }
    }

    @Test
    public void shareSendsTheVehicleWithItsDriversAndPlace() {
        HomeActivity home = home("acme", "acme123");
        pick(home, "MH12AB1234", "Share");
        ((ListView) shown(home, "fragment_time_to_live")).performItemClick(null, 0, 0);
        // The one-element array lets the lambda hand the started intent out of the wait.
        Intent[] chooser = new Intent[1];
        waitFor("share chooser", () -> (chooser[0] = shadowOf(home).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, chooser[0].getAction());
        // The chooser wraps the real send intent; its text holds the vehicle number, each driver
        // with a phone number, the address, and a map query ending in the coordinates.
        String text = ((Intent) chooser[0].getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Vehicle No: MH12AB1234\nRavi Patil: 9822000001\nLocation: Shivaji Nagar, Pune")
                && text.endsWith("q=loc:18.5308,73.8475"));
    }

    /** Parking sends the state chosen (parks, then restores the seed); a vehicle without a packet gets a toast. */
    @Test
    public void parkingSendsTheParkedState() {
        HomeActivity home = home("acme", "acme123");
        // A vehicle without a packet gets a toast and no parking dialog.
        pick(home, "MH01GH3456", "Parking");
        assertEquals("vehicle is not connected", ShadowToast.getTextOfLatestToast());
        assertNull(home.getFragmentManager().findFragmentByTag("parkingFragment"));
        // The first pass expects the box clear and parks; the second expects it ticked and
        // unparks, leaving the seed as it was.
        for (boolean parked : new boolean[] {true, false}) {
            pick(home, "MH12AB1234", "Parking");
            View dialog = shown(home, "parkingFragment");
            CheckBox box = (CheckBox) find(dialog, "Parked");
            assertEquals(!parked, box.isChecked());
            box.performClick();
            // Resetting stops the wait from matching a toast with the same text left over from the
            // earlier pass.
            ShadowToast.reset();
            find(dialog, "Save").performClick();
            waitFor("parking answer", () -> "Parking mode updated".equals(ShadowToast.getTextOfLatestToast()));
            // The pull reloads the vehicles so the next menu reads the state just saved.
            pull(home);
        }
    }

    @Test
    public void nearbySearchesAroundTheVehicle() {
        HomeActivity home = home("acme", "acme123");
        pick(home, "MH12AB1234", "Nearby");
        ((ListView) shown(home, "nearByFragment")).performItemClick(null, 1, 1);
        assertEquals(Uri.parse("geo:18.5308,73.8475?q=Hospital"), shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void driversShowsTheVehiclesDrivers() {
        HomeActivity home = home("roadways", "road123");
        pick(home, "MH12AB1234", "Drivers");
        // The drivers load asynchronously; the dialog title names the vehicle.
        waitFor("drivers", () -> find(shown(home, "vehicleDriverFragment"), "Ravi Patil") != null);
        assertNotNull(find(shown(home, "vehicleDriverFragment"), "Drivers for MH12AB1234"));
    }
}

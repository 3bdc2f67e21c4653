/*
 * Tests that open a vehicle's screens from its menu on the home screen, or from a row of one of
 * its reports, and compare each screen's list rows with the seeded data. Each test logs in on a
 * new home screen; next waits for the intent that a tap starts and opens its screen. A row is its
 * texts joined, so layout changes show up as text differences.
 */
package com.renlavel.gps.tracker.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.livemap.LiveMapActivity;
import com.renlavel.gps.tracker.notifications.NotificationsActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.renlavel.gps.tracker.vault.VaultActivity;
import com.tbtrack.gps.R;

import java.util.List;

import org.junit.Test;

/**
 * The screens a vehicle's menu and reports open, against the stand-in's seed (user acme).
 */
public class VehicleScreensTest extends ScreenTestBase {

    @Test
    public void liveMapListsEveryVehicleOrTheOneFromItsMenu() {
        // The home screen's live map intent lists every vehicle the login may see; from one
        // vehicle's menu, only that vehicle is listed.
        HomeActivity home = home("acme", "acme123");
        // acme sees the vehicles of its transporters only: MH43JK7890 (oldfleet) is left out.
        assertEquals(List.of("MH12AB1234 RUNNING\n18.53080, 73.84750", "MH12CD5678 STOPPED\n18.55900, 73.78680",
                "MH14EF9012 IDLE\n18.62980, 73.79970", "MH01GH3456 UNREACHABLE\n19.07600, 72.87770"),
                rows(open(LiveMapActivity.class, home.createLiveMapIntent())));
        vehicleMenu(home, "MH12CD5678", R.string.drawer_Live_Map);
        assertEquals(List.of("MH12CD5678 STOPPED\n18.55900, 73.78680"), rows(next(home, LiveMapActivity.class)));
    }

    @Test
    public void historyFromTheMenuListsTodaysRoute() {
        HomeActivity home = home("acme", "acme123");
        vehicleMenu(home, "MH12AB1234", R.string.vehicle_history_title);
        // The list is a summary row for the day, with distance, time and first and last position,
        // followed by eight points.
        List<String> rows = rows(next(home, HistoryLocationActivity.class));
        assertEquals(9, rows.size());
        // The first and last positions are the same coordinates, so the day's route ends where it
        // began.
        assertEquals(TODAY + " 54.48 km 1:40 h\n18.53080, 73.84750 → 18.53080, 73.84750", rows.get(0));
        assertEquals(TODAY + " 09:00:00 RUNNING 62 km/h\n18.50180, 73.86360 Swargate, Pune, Maharashtra, India", rows.get(4));
    }

    @Test
    public void historyFromAReportRowShowsItsSpanAsRouteOrPoint() {
        HomeActivity home = home("acme", "acme123");
        StatusReportActivity status = report(home, "MH12AB1234", 0, StatusReportActivity.class);
        // The report is opened with its default options, today only.
        dialog().findViewById(R.id.options_ok).performClick();
        String running = TODAY + " 08:00:00 - " + TODAY + " 09:00:00";
        // A status row is found by its span's text, start and end joined by " - ", once the reply
        // has filled the list.
        waitFor("status rows", () -> find(root(status), running) != null);
        tap(root(status), running);
        // A running span replays as a route: its day and the three points inside it.
        assertEquals(4, rows(next(status, HistoryLocationActivity.class)).size());
        tap(root(status), TODAY + " 06:00:00 - " + TODAY + " 08:00:00");
        // A stop shows one point only, the first of its span (06:40; 08:00 is left out).
        List<String> stop = rows(next(status, HistoryLocationActivity.class));
        // One summary row plus the single point of the stop.
        assertEquals(2, stop.size());
        assertTrue(stop.get(1), stop.get(1).startsWith(TODAY + " 06:40:00 STOPPED"));

        // Index 1 is the fuel report, whose filter dialog has its own OK button.
        FillAndEjectReportActivity fuel = report(home, "MH12AB1234", 1, FillAndEjectReportActivity.class);
        dialog().findViewById(R.id.filter_report_ok).performClick();
        waitFor("fuel rows", () -> find(root(fuel), TODAY + " 09:10:00") != null);
        tap(root(fuel), TODAY + " 09:10:00");
        // A fuel row locates the vehicle at the fill's time.
        assertEquals(List.of(TODAY + " 0.00 km 0:0 h\n18.59130, 73.73890 → 18.59130, 73.73890",
                TODAY + " 09:10:00 STOPPED 0 km/h\n18.59130, 73.73890 Hinjawadi, Pune, Maharashtra, India"),
                rows(next(fuel, HistoryLocationActivity.class)));
    }

    @Test
    public void notificationsListTheVehiclesEvents() {
        HomeActivity home = home("acme", "acme123");
        vehicleMenu(home, "MH12AB1234", R.string.notifications_title);
        List<String> rows = rows(next(home, NotificationsActivity.class));
        // Three events; row 0 joins vehicle, time, message and place with " | ".
        assertEquals(3, rows.size());
        assertTrue(rows.get(0), rows.get(0).contains("MH12AB1234 | " + YESTERDAY
                + " 07:05:00 | MH12AB1234: Unlock | Shivaji Nagar, Pune, Maharashtra, India"));
    }

    @Test
    public void vaultListsTheVehiclesDocuments() {
        HomeActivity home = home("acme", "acme123");
        // Each document row is its type and its link.
        vehicleMenu(home, "MH12AB1234", R.string.vault);
        assertEquals(List.of("RC: https://vault.example/v-101/rc.pdf", "Insurance: https://vault.example/v-101/insurance.pdf"),
                rows(next(home, VaultActivity.class)));
    }
}

/*
 * These tests sign in through home, open one report screen for a vehicle with report(home,
 * vehicle, number, class), then answer its date or options dialog. They compare the rendered rows,
 * the JSON last sent to BackendServer, what a pie chart draws on a canvas, and the exported PDF
 * and Excel files. TODAY and YESTERDAY are spliced into the expected rows, so the data holds for
 * any run date. grid and list reach the views that hold the rows; sensorReport and drawn drive the
 * sensor dialogs and render the chart.
 */
package com.renlavel.gps.tracker.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.report.FillAndEjectReportActivity;
import com.renlavel.gps.tracker.report.GeofenceReportActivity;
import com.renlavel.gps.tracker.report.SensorReportActivity;
import com.renlavel.gps.tracker.report.SpeedVsDistanceReportActivity;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;
import com.renlavel.gps.tracker.view.VehicleSelectDialog;
import com.tbtrack.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

/** The fuel fill/eject, geofence, sensor, speed vs distance and travel summary reports. */
public class ReportScreensTest extends ReportTestBase {

    /**
     * The table view's first child's first child holds a header row and then one row per record,
     * with each cell as a child.
     */
    private static ViewGroup grid(Activity fuel) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) fuel.findViewById(R.id.table_view)).getChildAt(0)).getChildAt(0);
    }

    private static ViewGroup list(Activity a) {
        // Each of the list reports shows its records as children of this recycler view.
        return a.findViewById(R.id.recycler_view);
    }

    /** A second range shows only its rows, asks for each type once, and a row opens its own reading. */
    @Test
    public void fuelFillAndEjectShowsTheRangesRowsAndOpensOne() {
        FillAndEjectReportActivity fuel = report(home("acme", "acme123"), "MH12AB1234", 1, FillAndEjectReportActivity.class);
        // A range over today only gives the header row and today's two records, in time order.
        range(false);
        assertEquals(List.of(" Date  |  Fuel  |  Location  | Address",
                "1 | " + TODAY + " 06:40:00 | 35.5 | 18.5308,73.8475 | Shivaji Nagar, Pune, Maharashtra, India",
                "2 | " + TODAY + " 09:10:00 | 80.0 | 18.5913,73.7389 | Hinjawadi, Pune, Maharashtra, India"), rows(grid(fuel)));
        // Choosing the vehicle again brings the range dialog back for a second load.
        VehicleSelectDialog.newInstance("MH12AB1234").show(fuel.getSupportFragmentManager(), "again");
        idle();
        range(true);
        // Fill and eject are asked for in a single request, as one array.
        assertEquals("[\"FUEL_FILL\",\"FUEL_EJECT\"]", sent("rest/v3/fuel/report/fill").get("reportTypes").toString());
        List<String> rows = rows(grid(fuel));
        // The header and three records: the first record is yesterday's 09:35 fill, ahead of
        // today's rows.
        assertEquals(4, rows.size());
        assertEquals("1 | " + YESTERDAY + " 09:35:00 | 120.0 | 18.5913,73.7389 | Hinjawadi, Pune, Maharashtra, India", rows.get(1));
        ((ViewGroup) grid(fuel).getChildAt(1)).getChildAt(2).performClick();
        Intent history = shadowOf(fuel).getNextStartedActivity();
        assertEquals(HistoryLocationActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(YESTERDAY + " 09:35:00", history.getStringExtra(IntentKeys.DATE));
        assertEquals("locate", history.getStringExtra(IntentKeys.ACTION));
        exportsBoth(fuel);
    }

    /** With the range dialog cancelled, the export holds the headers only. */
    @Test
    public void fuelFillAndEjectExportsNoRowBeforeARange() {
        // Cancelling the first range dialog loads nothing.
        FillAndEjectReportActivity fuel = report(home("acme", "acme123"), "MH12AB1234", 1, FillAndEjectReportActivity.class);
        dialog().findViewById(R.id.filter_report_cancel).performClick();
        // A last row number of 0 means the sheet holds only the header row.
        assertEquals(0, excel(export(fuel, R.id.download_excel)).getLastRowNum());
    }

    /** The sort chosen before the load applies to it; the other sort reorders the visits by time across days. */
    @Test
    public void geofenceVisitsSortByNameAndByTime() {
        GeofenceReportActivity geofence = report(home("acme", "acme123"), "MH12AB1234", 2, GeofenceReportActivity.class);
        assertEquals("MH12AB1234 Geofence Report", ((Toolbar) geofence.findViewById(R.id.toolbar)).getTitle().toString());
        // The name sort is picked before the first range, so the first load comes out in that
        // order.
        shadowOf(geofence).clickMenuItem(R.id.sort_poi_name);
        range(true);
        String depotYesterday = "Hinjawadi Depot | " + YESTERDAY + " 09:30:00 | " + YESTERDAY + " 10:00:00 | 0:30";
        String hub = "Shivaji Nagar Hub | " + TODAY + " 06:00:00 | " + TODAY + " 08:00:00 | 2:0";
        String depot = "Hinjawadi Depot | " + TODAY + " 09:00:00 | " + TODAY + " 09:20:00 | 0:20";
        // Sorted by name, both visits to Hinjawadi Depot come before Shivaji Nagar Hub, and
        // yesterday's visit comes first.
        assertEquals(List.of(depotYesterday, depot, hub), rows(list(geofence)));
        shadowOf(geofence).clickMenuItem(R.id.sort_arrival_time);
        idle();
        // Sorted by arrival time: yesterday 09:30, today 06:00, today 09:00. Durations show
        // minutes unpadded, as in "2:0".
        assertEquals(List.of(depotYesterday, hub, depot), rows(list(geofence)));
        exportsBoth(geofence);
    }

    /** Picks a vehicle from the list the dialog offers and sends the options that the next dialog asks for. */
    private static void sensorReport(SensorReportActivity sensor, String vehicleNo, String untick) {
        // The dialog tagged "report" shows the vehicles as a ListView.
        ListView vehicles = (ListView) shown(sensor, "report");
        for (int i = 0; i < vehicles.getCount(); i++) {
            // Every position whose item equals the vehicle number gets clicked.
            if (vehicleNo.equals(vehicles.getItemAtPosition(i))) {
                vehicles.performItemClick(null, i, i);
            }
        }
        idle();
        View options = dialog();
        pick(options.findViewById(R.id.options_from_date), 1);
        // find looks the option up by its text, and the click unticks it.
        find(options, untick).performClick();
        options.findViewById(R.id.options_ok).performClick();
        settle();
    }

    @Test
    public void sensorEventsShowTheChosenTypesWithTheirIcons() {
        SensorReportActivity sensor = report(home("acme", "acme123"), "MH12AB1234", 3, SensorReportActivity.class);
        // Unticking Parked leaves the other four event types in the request.
        sensorReport(sensor, "MH12AB1234", "Parked");
        JsonObject sent = sent("rest/v3/sensor/report");
        assertEquals("[\"v-101\"]", sent.get("ouids").toString());
        // The chosen types go as one comma-joined string inside a one-element array.
        assertEquals("[\"Unlock,Lock,Panic,Battery_Disconnected\"]", sent.get("type").toString());
        assertEquals(List.of("MH12AB1234 | " + YESTERDAY + " 07:05:00 | acme | Shivaji Nagar, Pune, Maharashtra, India",
                "MH12AB1234 | " + TODAY + " 08:01:00 | acme | Shivaji Nagar, Pune, Maharashtra, India"), rows(list(sensor)));
        // The expected icons follow the row order: an unlock event first, then a lock.
        int[] icons = {R.drawable.status_unr, R.drawable.lock_badge};
        for (int i = 0; i < icons.length; i++) {
            View icon = list(sensor).getChildAt(i).findViewById(R.id.notification_state_icon);
            assertEquals(icons[i], shadowOf(icon.getBackground()).getCreatedFromResId());
        }
        // Once the options are sent, the report dialog is gone until the floating button shows it
        // again.
        assertNull(sensor.getFragmentManager().findFragmentByTag("report"));
        sensor.findViewById(R.id.add_sensorRepo_floading_btn).performClick();
        idle();
        assertNotNull(sensor.getFragmentManager().findFragmentByTag("report"));
    }

    /** The texts that the chart draws, and the number of its slices. */
    private static List<String> drawn(PieChart chart) {
        // The chart is laid out to the 600 by 600 bitmap before drawing, so it has a size to draw
        // in.
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888));
        chart.layout(0, 0, 600, 600);
        chart.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        List<String> drawn = new ArrayList<>();
        // The shadow canvas records each text drawn, in the order it was drawn.
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            drawn.add(shadow.getDrawnTextEvent(i).text);
        }
        // Each arc the shadow canvas records counts as one slice.
        drawn.add(shadow.getArcPaintHistoryCount() + " slices");
        return drawn;
    }

    @Test
    public void speedVsDistanceShowsTheBandsAsPieAndRow() {
        SpeedVsDistanceReportActivity speed = report(home("acme", "acme123"), "MH12AB1234", 4, SpeedVsDistanceReportActivity.class);
        range(false);
        // The vehicle goes out by its ouid, v-101.
        assertEquals("[\"v-101\"]", sent("rest/v3/report/speed/distance").get("ouids").toString());
        // 54.48 is the total, the sum of the two bands 47.19 and 7.29; the last two bands are
        // zero.
        assertEquals(List.of("54.48 | 47.19 | 7.29 | 0.00 | 0.00"), rows(list(speed)));
        // the legend, the slices' values and the total in the centre; 60 km/h and more is none
        assertEquals(List.of("Normal", "Within Normal and OverSpeed", "47.19", "7.29", "54.48", "2 slices"),
                drawn(speed.findViewById(R.id.chart)));
    }

    /** MH01GH3456 made no trip today: no row and no slice. */
    @Test
    public void speedVsDistanceWithoutTripsShowsNoBands() {
        SpeedVsDistanceReportActivity speed = report(home("acme", "acme123"), "MH01GH3456", 4, SpeedVsDistanceReportActivity.class);
        range(false);
        assertEquals(List.of(), rows(list(speed)));
        // With no bands, the chart draws only its no-data text and no arc.
        assertEquals(List.of("Check your internect Connect", "0 slices"), drawn(speed.findViewById(R.id.chart)));
    }

    @Test
    public void travelSummaryShowsTodayThenTheRangeSearchesAndOffersTripsAndStops() {
        TravelSummaryActivity travel = report(home("acme", "acme123"), "MH12AB1234", 6, TravelSummaryActivity.class);
        settle();
        // Before any range is picked, both dates show today.
        assertEquals(List.of(TODAY, TODAY), List.of(((TextView) travel.findViewById(R.id.tv_from)).getText().toString(),
                ((TextView) travel.findViewById(R.id.tv_to)).getText().toString()));
        assertEquals(List.of("MH12AB1234 | 30.75 Km | 01:40 | 00:20 | 02:00 | 00:00 | 1"), rows(list(travel)));
        pickSinceYesterday(travel);
        settle();
        // Since yesterday, the distance grows from 30.75 to 128.45 Km, over 2 trips instead of 1.
        assertEquals(List.of("MH12AB1234 | 128.45 Km | 04:10 | 00:50 | 03:00 | 00:00 | 2"), rows(list(travel)));

        SearchView search = (SearchView) ((Toolbar) travel.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Submitting "ab12" matches "MH12AB1234" even though the case differs, while "cd56"
        // matches nothing; the list count is waited for.
        search.setQuery("cd56", true);
        waitFor("no match", () -> list(travel).getChildCount() == 0);
        search.setQuery("ab12", true);
        waitFor("match", () -> list(travel).getChildCount() == 1);

        // The filter screen is told, through its "activity" extra, that it was opened from a
        // report.
        shadowOf(travel).clickMenuItem(R.id.action_filter);
        Intent filter = shadowOf(travel).getNextStartedActivity();
        assertEquals(FilterActivity.class.getName(), filter.getComponent().getClassName());
        assertEquals("report", filter.getStringExtra("activity"));

        // Clicking the row opens a sheet with trip and stoppage links.
        list(travel).getChildAt(0).performClick();
        idle();
        View sheet = dialog();
        // Each pair holds a link's view id and the activity it must start.
        for (Object[] detail : new Object[][] {{R.id.lnl_trip_summary, TripSummaryActivity.class},
                {R.id.lnl_stoppage_summary, StopppageSummaryActivity.class}}) {
            sheet.findViewById((Integer) detail[0]).performClick();
            Intent started = shadowOf(travel).getNextStartedActivity();
            assertEquals(((Class<?>) detail[1]).getName(), started.getComponent().getClassName());
            // Each link carries the vehicle, its type, the range from yesterday 00:00 to today
            // 23:59, and the ouid.
            assertEquals(List.of("MH12AB1234", "Truck", YESTERDAY + " 00:00 - " + TODAY + " 23:59", "v-101"), List.of(
                    started.getStringExtra(IntentKeys.VEHICLE_NO), started.getStringExtra(IntentKeys.VEHICLE_TYPE),
                    started.getStringExtra(IntentKeys.REPORT_DATE), started.getStringExtra(IntentKeys.OUID)));
        }
        exportsBoth(travel);
    }

    /**
     * MH01GH3456 ran yesterday only: after the report since yesterday, its report for today says
     * there is nothing to show, send or export.
     */
    @Test
    public void statusReportOfARangeWithNoDataSaysSo() {
        HomeActivity home = home("acme", "acme123");
        StatusReportActivity status = report(home, "MH01GH3456", 0, StatusReportActivity.class);
        View options = dialog();
        // The first status report runs since yesterday.
        pick(options.findViewById(R.id.options_from_date), 1);
        options.findViewById(R.id.options_ok).performClick();
        settle();
        // The floating menu opens the options again, and they are confirmed without a date, so
        // they run over today.
        status.findViewById(R.id.report_fab_menu).performClick();
        idle();
        dialog().findViewById(R.id.options_ok).performClick();
        settle();
        // Today's report has no rows, so a toast says so.
        assertEquals("No record found", ShadowToast.getTextOfLatestToast());
        shadowOf(status).clickMenuItem(R.id.action_email);
        // Emailing with no rows also stops with a toast.
        assertEquals("No record available", ShadowToast.getTextOfLatestToast());
        // and its export holds no row of yesterday's report
        assertEquals(0, excel(export(status, R.id.download_excel)).getLastRowNum());
    }
}

/*
 * Robolectric tests that reach the fuel chart report the way a user does: log in, open a vehicle's
 * reports and pick the fuel chart entry. Each test first calls chart(), which builds the activity
 * and keeps its controller in a field. It then calls range() to choose days in the date dialog and
 * wait for the new readings. The checks then read the chart's data set, the table view's rows, the
 * tap marker, the rotate menu item and the Excel and PDF exports. The rotate test needs the
 * controller that chart() stored so it can push a configuration change into the same activity.
 */
package com.renlavel.gps.tracker.fuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.view.VehicleSelectDialog;
import com.tbtrack.gps.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class FuelChartTest extends AppTestBase {
    /**
     * Data rows carry a leading row number, so they have one more cell than this header, as the
     * expected sixth row shows.
     */
    private static final String HEADER = "Fuel (ltr) | Fuel (volt) | Time | Speed | Distance | Duration | Address";

    /**
     * Set by chart() and read by rotateKeepsTheReadings, which sends the configuration change
     * through it.
     */
    private ActivityController<FuelChartReportActivity> controller;

    /**
     * Today's range draws its six readings as litres, in the table too; a tap shows the reading in
     * the marker; a second range shows only its own rows.
     */
    @Test
    public void chartShowsTheReadingsOfTheRange() {
        FuelChartReportActivity chart = chart();
        assertEquals("MH12AB1234 Fuel Consumption", chart.binding.toolbar.getTitle().toString());
        // Zero days ago at both ends picks today alone.
        range(chart, 0, 0);
        assertEquals(List.of(255f, 219.5f, 219f, 200f, 280f, 265f), litres(chart));
        assertEquals(View.GONE, chart.findViewById(R.id.rl_progress_layout).getVisibility());
        List<String> table = table(chart);
        // Seven rows are the header plus one row for each of the six readings.
        assertEquals(7, table.size());
        assertEquals(HEADER, table.get(0));
        assertEquals("6 | 265.0 | 3.85 | " + TODAY + " 10:00:00 | 50.0 | 12.5 | 1800.0 | Shivaji Nagar, Pune, Maharashtra, India",
                table.get(6));

        LineChart line = chart.chart;
        assertTrue(line.getWidth() > 0);
        // Lifting a touch at the chart's right edge, half way down, highlights the last entry: 265
        // litres at 10:00, which the marker then shows.
        line.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, line.getWidth(), line.getHeight() / 2f, 0));
        FuelChartBaseActivity.FuelMarkerView marker = marker(line);
        assertEquals("Fuel: 265.0", marker.tvFuel.getText().toString());
        assertEquals("Time: " + TODAY + " 10:00:00", marker.tvTime.getText().toString());

        // range() works on the latest dialog, so the range dialog is shown again before yesterday
        // is picked.
        VehicleSelectDialog.newInstance("MH12AB1234").show(chart.getSupportFragmentManager(), "date range filter view");
        idle();
        range(chart, 1, 1);
        // Yesterday holds four readings, so the table that follows has five rows with the header.
        assertEquals(List.of(210f, 180f, 300f, 260f), litres(chart));
        table = table(chart);
        assertEquals(5, table.size());
        assertTrue(table.get(1), table.get(1).startsWith("1 | 210.0 | 3.3 | " + YESTERDAY + " 08:00:00"));
    }

    /** Rotate turns the screen to landscape without the table and back; the new configuration keeps the data. */
    @Test
    public void rotateKeepsTheReadings() {
        FuelChartReportActivity chart = chart();
        range(chart, 0, 0);
        // The rotate item requests landscape and hides the table; a second click restores portrait
        // and shows the table again.
        shadowOf(chart).clickMenuItem(R.id.rotate_activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, chart.getRequestedOrientation());
        assertEquals(View.GONE, chart.tableView.getVisibility());
        // The copy keeps every other setting of the current configuration and changes only its
        // orientation.
        Configuration land = new Configuration(chart.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(land);
        // Getting the same instance back means the change was handled in place and the activity
        // was not recreated, which is why the readings survive.
        assertSame(chart, controller.get());
        assertEquals(List.of(255f, 219.5f, 219f, 200f, 280f, 265f), litres(chart));
        shadowOf(chart).clickMenuItem(R.id.rotate_activity);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, chart.getRequestedOrientation());
        assertEquals(View.VISIBLE, chart.tableView.getVisibility());
        assertEquals(7, table(chart).size());
    }

    /** Excel and PDF are named as fuel chart reports and hold the readings; a save not made is a toast. */
    @Test
    public void exportsWriteTheReadingsToExcelAndPdf() throws Exception {
        FuelChartReportActivity chart = chart();
        range(chart, 0, 0);
        // save() hands back the intent that asks for a place to write the file; its title and MIME
        // type identify the export.
        Intent ask = save(chart, R.id.download_excel);
        String name = ask.getStringExtra(Intent.EXTRA_TITLE);
        // The file name joins the vehicle number, the start and end of the range and the report
        // suffix.
        assertTrue(name, name.startsWith("MH12AB1234" + TODAY + " 00:00 - " + TODAY + " 23:59-Fuel Chart Report")
                && name.endsWith(".xls"));
        assertEquals("application/vnd.ms-excel", ask.getType());
        // deliver() answers that request and returns the File that was written.
        File xls = deliver(chart, ask);
        HSSFSheet sheet = excel(xls);
        // POI row numbers start at zero, so 6 means a header row 0 plus readings in rows 1 to 6.
        assertEquals(6, sheet.getLastRowNum());
        HSSFRow first = sheet.getRow(1);
        assertEquals("MH12AB1234", first.getCell(0).getStringCellValue());
        assertEquals("STOPPED", first.getCell(1).getStringCellValue());
        assertEquals(255.0, first.getCell(2).getNumericCellValue(), 0);
        assertEquals(TODAY + " 06:30:00", first.getCell(4).getStringCellValue());
        assertEquals(265.0, sheet.getRow(6).getCell(2).getNumericCellValue(), 0);

        ask = save(chart, R.id.download_pdf);
        name = ask.getStringExtra(Intent.EXTRA_TITLE);
        assertTrue(name, name.contains("-Fuel Chart Report") && name.endsWith(".pdf"));
        assertEquals("application/pdf", ask.getType());
        String pdf = pdf(deliver(chart, ask));
        assertTrue(pdf, pdf.contains("MH12AB1234 Fuel chart report between " + TODAY + " 00:00 - " + TODAY + " 23:59"));

        // A cancelled save comes back with no data, so nothing is written and the activity shows a
        // toast.
        shadowOf(chart).receiveResult(save(chart, R.id.download_pdf), Activity.RESULT_CANCELED, null);
        assertEquals("Please save file first", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the vehicle's fuel chart from its reports, as the home screen's vehicle menu does. */
    private FuelChartReportActivity chart() {
        HomeActivity home = home("acme", "acme123");
        // The vehicle row opens its action menu, and Reports opens the list of report screens.
        tap(home.vehicleListFragment.emptyRecyclerView, "MH12AB1234");
        tap(dialog(), "Reports");
        // Position 5 in the reports list is the fuel chart, as the table in HomeVehicleMenuTest
        // also expects.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("v-101", intent.getStringExtra(IntentKeys.EXTRA_OWNER_ID));
        // setup() runs the activity from create through resume with the intent the home screen
        // started.
        controller = Robolectric.buildActivity(FuelChartReportActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    /** Picks the days so many days ago in the range dialog shown last, taps OK and waits for the readings. */
    private static void range(FuelChartReportActivity chart, int from, int to) {
        View dialog = dialog();
        pick(dialog.findViewById(R.id.filter_date_from_date), from);
        pick(dialog.findViewById(R.id.filter_date_to_date), to);
        // The reference from before the click lets the wait tell the new readings from the old
        // ones.
        Object before = chart.reportData;
        dialog.findViewById(R.id.filter_report_ok).performClick();
        // Waits until the field holds a different object than before the click.
        waitFor("readings", () -> chart.reportData != before);
    }

    private static List<Float> litres(FuelChartReportActivity chart) {
        List<Float> litres = new ArrayList<>();
        // Keeps each entry's y value, in data-set order.
        chart.dataSet.entries.forEach(e -> litres.add(e.getY()));
        return litres;
    }

    private static List<String> table(FuelChartReportActivity chart) {
        // The table view's first child wraps a ViewGroup whose children are the rows.
        return rows((ViewGroup) ((ViewGroup) chart.tableView.getChildAt(0)).getChildAt(0));
    }

    /** The marker the chart was given (the stand-in keeps it in a private field, as the library does). */
    private static FuelChartBaseActivity.FuelMarkerView marker(LineChart line) {
        try {
            // The field is looked up by name; if it is missing or cannot be read, the test fails
            // with an AssertionError instead of a checked exception.
            Field marker = LineChart.class.getDeclaredField("marker");
            marker.setAccessible(true);
            return (FuelChartBaseActivity.FuelMarkerView) marker.get(line);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Tests of the km summary, of the trip and stoppage summaries that a travel summary row opens, and
 * of the history and km summary exports. Screens are reached as a user would reach them: through
 * the drawer, through the travel summary's sheet, or from a vehicle's menu. Their rows, or the
 * Excel and PDF files they write, are then read back. The shared helpers come from ScreenTestBase.
 */
package com.renlavel.gps.tracker.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.kmSummary.GroupSummaryKMActivity;
import com.renlavel.gps.tracker.stoppageSummary.StopppageSummaryActivity;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;
import com.tbtrack.gps.R;

import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The km summary, the trip and stoppage summaries a travel summary row opens, and the history and
 * km summary exports.
 */
public class SummaryScreensTest extends ScreenTestBase {

    /** The km summary from the drawer of swift, a transporter with MH14EF9012 and MH01GH3456. */
    private static GroupSummaryKMActivity kmSummary() {
        // A user with the two vehicles checked below; opening the drawer and tapping the item by
        // its label starts the km summary, which next waits for and opens.
        HomeActivity home = home("swift", "swift123");
        home.drawerLayout.openDrawer(Gravity.START);
        tap(home.binding.navView, home.getString(R.string.nav_km_summary));
        GroupSummaryKMActivity km = next(home, GroupSummaryKMActivity.class);
        // settle lets the default range's rows load before callers read them.
        settle();
        return km;
    }

    @Test
    public void kmSummaryShowsEachVehicleOverTheChosenRange() {
        GroupSummaryKMActivity km = kmSummary();
        ViewGroup list = km.findViewById(R.id.recycler_view);
        // MH01GH3456 ran yesterday only.
        assertEquals(List.of("MH14EF9012 | 22.00 km | 1.00 hrs", "MH01GH3456 | 0.00 km | 0.00 hrs"), rows(list));
        pickSinceYesterday(km);
        settle();
        assertEquals(List.of("MH14EF9012 | 57.00 km | 3.00 hrs", "MH01GH3456 | 140.00 km | 4.00 hrs"), rows(list));
    }

    @Test
    public void tripAndStoppageSummariesShowTheTravelSummarysVehicleAndRange() {
        // The travel summary's row leaves its sheet shown, and both options below are clicked on
        // that same sheet.
        TravelSummaryActivity travel = travelSummary(home("acme", "acme123"), "MH12AB1234");
        View sheet = dialog();
        sheet.findViewById(R.id.lnl_trip_summary).performClick();
        // The two days' distances, 97.70 + 30.75 = 128.45 km, add up to the total the status
        // report shows for this vehicle since yesterday.
        assertEquals(List.of(YESTERDAY + " 97.70 km\nRunning 2:30 Idle 0:30 Stopped 1:0",
                TODAY + " 30.75 km\nRunning 1:40 Idle 0:20 Stopped 2:0"), rows(next(travel, TripSummaryActivity.class)));
        // The trip summary opened above is left started; next reads the following intent, which is
        // the stoppage summary's.
        sheet.findViewById(R.id.lnl_stoppage_summary).performClick();
        assertEquals(List.of(
                YESTERDAY + " 07:00:00 – " + YESTERDAY + " 08:00:00 (1:0)\nShivaji Nagar, Pune, Maharashtra, India 18.53080, 73.84750",
                TODAY + " 06:00:00 – " + TODAY + " 08:00:00 (2:0)\nBaner, Pune, Maharashtra, India 18.55900, 73.78680"),
                rows(next(travel, StopppageSummaryActivity.class)));
    }

    @Test
    public void historyExportsItsPointsToExcelAndPdf() {
        HomeActivity home = home("acme", "acme123");
        vehicleMenu(home, "MH12AB1234", R.string.vehicle_history_title);
        HistoryLocationActivity history = next(home, HistoryLocationActivity.class);
        // rows is called only for its wait, so the points are loaded before they are exported.
        rows(history);
        HSSFSheet sheet = excel(export(history, R.id.download_excel));
        // The last row is index 8: a header plus eight points, the history list's nine rows less
        // its first summary row.
        assertEquals(8, sheet.getLastRowNum());
        assertEquals("Swargate, Pune, Maharashtra, India", sheet.getRow(3).getCell(4).getStringCellValue());
        assertEquals(TODAY + " 10:00:00", sheet.getRow(8).getCell(7).getStringCellValue());
        // the vehicle number and the received time, as the stand-in's points carry them
        assertEquals(List.of("MH12AB1234", TODAY + " 10:00:04"),
                List.of(sheet.getRow(8).getCell(0).getStringCellValue(), sheet.getRow(8).getCell(8).getStringCellValue()));
        String pdf = pdf(export(history, R.id.download_pdf));
        assertTrue(pdf, pdf.contains("MH12AB1234 Packet report between " + TODAY + " 00:00 - " + TODAY + " 23:59"));
        assertTrue(pdf, pdf.contains("Swargate, Pune, Maharashtra, India") && pdf.contains(TODAY + " 10:00:00"));
        // No "null" in the text means every field of every point was filled.
        assertTrue(pdf, pdf.contains(TODAY + " 10:00:04") && !pdf.contains("null"));
    }

    @Test
    public void kmSummaryExportsItsRowsToPdfAndExcel() {
        GroupSummaryKMActivity km = kmSummary();
        String pdf = pdf(export(km, R.id.download_pdf));
        // The PDF writes the numbers as plain doubles (22.0 and 1.0), not as the list's "22.00
        // km".
        assertTrue(pdf, pdf.contains("MH14EF9012 22.0 1.0 MH01GH3456 0.0 0.0"));
        HSSFSheet sheet = excel(export(km, R.id.download_excel));
        // The last row is index 2: a header plus one row for each of the two vehicles.
        assertEquals(2, sheet.getLastRowNum());
        assertEquals("MH14EF9012", sheet.getRow(1).getCell(0).getStringCellValue());
        assertEquals(22.0, sheet.getRow(1).getCell(1).getNumericCellValue(), 0);
        assertEquals(1.0, sheet.getRow(1).getCell(2).getNumericCellValue(), 0);
        // Cancelling the picker that save() opened gives the toast and writes nothing.
        shadowOf(km).receiveResult(save(km, R.id.download_pdf), Activity.RESULT_CANCELED, null);
        assertEquals("Please save file first", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Tests that drive the status report screen and check the request it sends, the rows and totals it
 * shows, the replays it starts, and its email and file exports. Each test logs in and opens the
 * report, confirms or changes the options dialog, and calls settle before reading anything, so the
 * backend reply has been applied. The local email helper and assertReplay check the screen's
 * effects. The other helpers come from ReportTestBase. assertReplay reads started intents from a
 * queue, so its calls must follow the order of the clicks.
 */
package com.renlavel.gps.tracker.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.model.ReportData;
import com.renlavel.gps.tracker.report.StatusReportActivity;
import com.tbtrack.gps.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class StatusReportTest extends ReportTestBase {

    /**
     * Options since yesterday, without Stopped and with idle spells of 30 min and more: the rows,
     * their totals, and a row's replay as a route or at a point.
     */
    @Test
    public void optionsGiveTheRowsTheirTotalsAndReplays() {
        // Index 0 picks the status report among the vehicle's reports, and the options dialog that
        // dialog() returns is shown before any rows load.
        StatusReportActivity status = report(home("acme", "acme123"), "MH12AB1234", 0, StatusReportActivity.class);
        View options = dialog();
        // Index 1 of the from-date control sets the range's start to yesterday, so the rows and
        // the totals below cover two days.
        pick(options.findViewById(R.id.options_from_date), 1);
        // Clicking Stopped deselects it, which is why the reportTypes string sent below has only
        // four types and no STOPPED rows appear.
        find(options, "Stopped").performClick();
        ((Spinner) options.findViewById(R.id.options_idle_range)).setSelection(3);
        // OK sends the request; settle then lets the reply fill the list before the first
        // assertion reads it.
        options.findViewById(R.id.options_ok).performClick();
        settle();
        // the names the stand-in's rows carry (AC_ON, not "AC On")
        assertEquals("Running,Idle,Overspeed,AC_ON", sent("rest/v1/report/status").get("reportTypes").getAsString());
        ViewGroup list = status.findViewById(R.id.recycler_view);
        List<String> statuses = new ArrayList<>();
        // Each row is its cell texts joined by " | ", so the first piece after the split is the
        // status.
        for (String row : rows(list)) {
            statuses.add(row.split(" \\| ")[0]);
        }
        // today's 20 min idle spell is left out
        assertEquals(List.of("RUNNING", "IDLE", "OVERSPEED", "RUNNING", "RUNNING"), statuses);
        // The whole label text is compared, separators included, so any change to how the totals
        // are formatted fails here.
        assertEquals("Total distance:-128.45 km", ((TextView) status.findViewById(R.id.distance_text)).getText());
        assertEquals("Total duration:- 4:40", ((TextView) status.findViewById(R.id.duration_text)).getText());

        // Child 2 is the OVERSPEED row in the list of statuses above, and it replays as a route
        // from its start time; child 1 is IDLE and replays at a single point.
        list.getChildAt(2).performClick();
        assertReplay(status, YESTERDAY + " 10:00:00", "route");
        list.getChildAt(1).performClick();
        assertReplay(status, YESTERDAY + " 09:30:00", "point");
        // A row with only a status and no times still starts a route replay, and its start extra
        // is then null.
        ReportData acOn = new ReportData();
        acOn.setVehicleStatus("AC_ON");
        status.onReportItemClicked(acOn);
        assertReplay(status, null, "route");

        // The latest dialog is kept so the check below proves that the floating menu opened a new
        // one, the options dialog again, found by its Running entry.
        Dialog shown = ShadowDialog.getLatestDialog();
        status.findViewById(R.id.report_fab_menu).performClick();
        idle();
        assertNotSame(shown, ShadowDialog.getLatestDialog());
        assertTrue(find(dialog(), "Running") != null);
    }

    /**
     * Takes the next intent from the shadow's queue of started activities, so each earlier click
     * must have started exactly one activity or this reads the wrong one.
     */
    private static void assertReplay(Activity from, String start, String playType) {
        Intent replay = shadowOf(from).getNextStartedActivity();
        assertEquals(HistoryLocationActivity.class.getName(), replay.getComponent().getClassName());
        assertEquals(start, replay.getStringExtra(IntentKeys.START_DATE_TIME));
        assertEquals(playType, replay.getStringExtra(IntentKeys.PLAY_TYPE));
    }

    /** Email refuses a bad address and sends a good one; the rows export to Excel and PDF and read back. */
    @Test
    public void emailsAndExportsTheReport() throws Exception {
        StatusReportActivity status = report(home("acme", "acme123"), "MH12AB1234", 0, StatusReportActivity.class);
        // With the default options, only today's rows load, Stopped included.
        dialog().findViewById(R.id.options_ok).performClick();
        settle();
        // An address with no @ gives the refusal toast; the valid one that follows gives the
        // success toast.
        email(status, "ops.acme.example");
        assertEquals("Please enter a valid email address", ShadowToast.getTextOfLatestToast());
        email(status, "ops@acme.example");
        assertEquals("Email sent successfully", ShadowToast.getTextOfLatestToast());

        // The file name is the vehicle number, the date range with each slash turned into a hyphen
        // (a slash cannot appear in a file name), and the report's title.
        File excel = export(status, R.id.download_excel);
        assertEquals("MH12AB1234" + (TODAY + " 00:00 - " + TODAY + " 23:59").replace("/", "-") + "-Status Report.xls",
                excel.getName());
        HSSFSheet sheet = excel(excel);
        List<String> cells = new ArrayList<>();
        // Row 0 is the header, so data starts at row 1; cells 0, 1, 9 and 10 hold status, start
        // time, distance and duration, as the expected strings show.
        for (int r = 1; r <= sheet.getLastRowNum(); r++) {
            HSSFRow row = sheet.getRow(r);
            cells.add(row.getCell(0) + " " + row.getCell(1) + " " + row.getCell(9) + " " + row.getCell(10));
        }
        // Unlike the first test, the STOPPED row at 06:00 is present because the default options
        // keep every type.
        assertEquals(List.of("STOPPED " + TODAY + " 06:00:00 0.0 2:0", "RUNNING " + TODAY + " 08:00:00 18.4 1:0",
                "IDLE " + TODAY + " 09:00:00 0.0 0:20", "RUNNING " + TODAY + " 09:20:00 12.35 0:40"), cells);
        // Row 4 is the last data row, the second RUNNING span; cell 8 holds the name that the PDF
        // also shows after that row's end position.
        assertEquals("Shivaji Nagar Hub", sheet.getRow(4).getCell(8).getStringCellValue());

        // narrow cells wrap their text: it is compared without white space
        String text = pdf(export(status, R.id.download_pdf)).replace(" ", "");
        // The expected text is the second RUNNING row, with its start and end times, places,
        // coordinates, label, distance and duration. Spaces are stripped from both sides before
        // comparing.
        assertTrue(text, text.contains(("RUNNING" + TODAY + "09:20:00 Swargate, Pune, Maharashtra, India 18.5018,73.8636"
                + TODAY + "10:00:00 Shivaji Nagar, Pune, Maharashtra, India 18.5308,73.8475 Shivaji Nagar Hub 12.35 0:40").replace(" ", "")));

        // Cancelling the save picker that save() opened gives a toast and no file.
        shadowOf(status).receiveResult(save(status, R.id.download_pdf), Activity.RESULT_CANCELED, null);
        assertEquals("Please save file first", ShadowToast.getTextOfLatestToast());
    }

    /** Report types in the intent load the report at once, without options, and its email names the vehicle. */
    @Test
    public void typesInTheIntentLoadAtOnceAndMailForTheVehicle() {
        // Logging in first gives the session that the screen, opened directly below, uses.
        home("acme", "acme123");
        // VEHICLE_TYPE RUNNING limits the rows to running spans: of today's four rows in the Excel
        // check above, the two RUNNING ones at 08:00 and 09:20 remain.
        Intent intent = new Intent().putExtra(IntentKeys.VEHICLE_NUMBER, "MH12AB1234")
                .putExtra(IntentKeys.VEHICLE_NAME, "MH12AB1234").putExtra(IntentKeys.VEHICLE_TYPE, "RUNNING")
                .putExtra(IntentKeys.DATE_RANGE, TODAY + " 00:00 - " + TODAY + " 23:59");
        StatusReportActivity status = open(StatusReportActivity.class, intent);
        settle();
        // With the types given in the intent, no options are offered, so the floating menu that
        // reopens them is hidden.
        assertEquals(View.GONE, status.findViewById(R.id.report_fab_menu).getVisibility());
        assertEquals(2, ((ViewGroup) status.findViewById(R.id.recycler_view)).getChildCount());
        email(status, "ops@acme.example");
        assertEquals("Email sent successfully", ShadowToast.getTextOfLatestToast());
        // The vehicle number goes out as a one-element JSON array, not as a plain string.
        assertEquals("[\"MH12AB1234\"]", sent("rest/v1/report/status/email").get("vehicleNumber").toString());
    }

    /**
     * Opens the dialog from the menu and calls idle so it is shown before reading it. It sends,
     * then settles so the toast read next is the reply's.
     */
    private static void email(Activity status, String address) {
        shadowOf(status).clickMenuItem(R.id.action_email);
        idle();
        View dialog = dialog();
        ((EditText) dialog.findViewById(R.id.email_input)).setText(address);
        dialog.findViewById(R.id.email_send).performClick();
        settle();
    }
}

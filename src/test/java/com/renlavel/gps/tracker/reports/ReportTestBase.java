package com.renlavel.gps.tracker.reports;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.server.BackendServer;
import com.tbtrack.gps.R;

import java.io.File;
import java.util.List;

/**
 * Helpers of the report tests: the date range dialog, what the app sent, and exports to both files.
 */
abstract class ReportTestBase extends AppTestBase {

    /** Confirms the date range dialog shown last, from yesterday if asked, else over today. */
    static void range(boolean sinceYesterday) {
        View range = dialog();
        if (sinceYesterday) {
            pick(range.findViewById(R.id.filter_date_from_date), 1);
        }
        range.findViewById(R.id.filter_report_ok).performClick();
        settle();
    }

    /** What the app sent last on the path. */
    static JsonObject sent(String path) {
        List<JsonObject> all = BackendServer.received(path);
        return all.get(all.size() - 1);
    }

    /** Exports to PDF and to Excel and waits until both files are written. */
    void exportsBoth(Activity a) {
        for (int item : new int[] {R.id.download_pdf, R.id.download_excel}) {
            File file = export(a, item);
            assertTrue(file.getName(), file.getName().endsWith(item == R.id.download_pdf ? ".pdf" : ".xls"));
            waitFor(file.getName(), () -> file.length() > 0);
        }
    }
}

package com.renlavel.gps.tracker.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.api.ApiClient;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.server.BackendServer;
import com.tbtrack.gps.R;

import java.io.File;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens the report screens from a vehicle's Reports entry on the home list and reads what they show.
 */
abstract class ReportTestBase extends AppTestBase {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final String TODAY = LocalDate.now().format(DAY);
    static final String YESTERDAY = LocalDate.now().minusDays(1).format(DAY);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Logs in as acme and waits until the home list holds the vehicles. */
    static HomeActivity home() {
        HomeActivity home = login("acme", "acme123");
        waitFor("home list", () -> !home.vehicleListFragment.vehicleSource.getVehicles().isEmpty());
        settle();
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /** Opens the report at this place of the vehicle's Reports list. */
    static <A extends Activity> A report(HomeActivity home, String vehicleNo, int which, Class<A> type) {
        tap(home.vehicleListFragment.emptyRecyclerView, vehicleNo);
        tap(dialog(), home.getString(R.string.vehicle_report_title));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text: the nearest view holding it that listens for clicks gets the click. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Confirms the date range dialog shown last, from yesterday if asked, else over today. */
    static void range(boolean sinceYesterday) {
        View range = dialog();
        if (sinceYesterday) {
            pick(range.findViewById(R.id.filter_date_from_date), 1);
        }
        range.findViewById(R.id.filter_report_ok).performClick();
        settle();
    }

    /** Picks the day so many days ago in the date picker that the field opens. */
    static void pick(View field, int daysAgo) {
        field.performClick();
        LocalDate day = LocalDate.now().minusDays(daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no call to the backend is running and their answers are handled. */
    static void settle() {
        OkHttpClient http = (OkHttpClient) ApiClient.retrofit.callFactory();
        waitFor("answers", () -> http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() == 0);
        idle();
    }

    /** What the app sent last on the path. */
    static JsonObject sent(String path) {
        List<JsonObject> all = BackendServer.received(path);
        return all.get(all.size() - 1);
    }

    /** The texts of each child of a list, each row's texts joined by " | ". */
    static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = texts(((ViewGroup) v).getChildAt(i));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }

    /**
     * Chooses the export menu item and answers the save dialog that it opens with a file in the
     * test's folder, named as the app proposes (a '/' made '_', as the document provider does);
     * the export writes it on a thread of its own.
     */
    File export(Activity a, int item) {
        shadowOf(a).clickMenuItem(item);
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, ask.getAction());
        File file = new File(tmp.getRoot(), ask.getStringExtra(Intent.EXTRA_TITLE).replace('/', '_'));
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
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

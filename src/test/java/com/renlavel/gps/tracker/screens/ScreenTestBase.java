package com.renlavel.gps.tracker.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.TravelSummary.TravelSummaryActivity;
import com.renlavel.gps.tracker.api.ApiClient;
import com.renlavel.gps.tracker.home.HomeActivity;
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
 * Helpers of the screens' tests: taps by shown text, the vehicle menu, list rows, date ranges and
 * exports to a file.
 */
abstract class ScreenTestBase extends AppTestBase {
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    static final String TODAY = LocalDate.now().format(DAY);
    static final String YESTERDAY = LocalDate.now().minusDays(1).format(DAY);

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The first view under root showing exactly the text, or null. */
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
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Waits for the screen to start an activity of the type, and opens it. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent[] started = new Intent[1];
        waitFor("start of " + type.getSimpleName(), () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return open(type, started[0]);
    }

    /** Waits until the backend's answers are all handled. */
    static void settle() {
        OkHttpClient http = (OkHttpClient) ApiClient.retrofit.callFactory();
        waitFor("answers", () -> http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and waits until the home screen has its vehicles and answers. */
    static HomeActivity home(String user, String password) {
        HomeActivity home = login(user, password);
        waitFor("home list", () -> !home.vehicleListFragment.vehicleSource.getVehicles().isEmpty());
        settle();
        return home;
    }

    /**
     * Opens the vehicle's travel summary from its reports, over today or since yesterday, and taps
     * its row: the sheet that offers its trips and stops shows.
     */
    static TravelSummaryActivity travelSummary(HomeActivity home, String vehicleNo, boolean sinceYesterday) {
        vehicleMenu(home, vehicleNo, R.string.vehicle_report_title);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        TravelSummaryActivity travel = next(home, TravelSummaryActivity.class);
        if (sinceYesterday) {
            pickSinceYesterday(travel);
        }
        settle();
        tap(root(travel), vehicleNo);
        return travel;
    }

    /** Taps the vehicle's row on the home list, then the entry of the menu it opens. */
    static void vehicleMenu(HomeActivity home, String vehicleNo, int entry) {
        tap(home.vehicleListFragment.emptyRecyclerView, vehicleNo);
        tap(dialog(), home.getString(entry));
    }

    /** The rows of the screen's list once filled, each row's texts joined by " | ". */
    static List<String> rows(Activity a) {
        ListView list = a.findViewById(R.id.lv_rows);
        waitFor("rows", () -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(texts(list.getAdapter().getView(i, null, list)));
        }
        return rows;
    }

    /** The rows of a recycler list, each row's texts joined by " | ". */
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

    /** Picks yesterday to today in the screen's from and to date fields, as a user does. */
    static void pickSinceYesterday(Activity a) {
        a.findViewById(R.id.ll_from).performClick();
        pickDate(LocalDate.now().minusDays(1));
        a.findViewById(R.id.ll_to).performClick();
        pickDate(LocalDate.now());
    }

    private static void pickDate(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Chooses the export menu item, answers the save dialog it opens with a file in the test's
     * folder, and returns that file; the export writes it on a thread of its own.
     */
    File export(Activity a, int item) {
        shadowOf(a).clickMenuItem(item);
        Intent ask;
        do {
            ask = shadowOf(a).getNextStartedActivityForResult().intent;
        } while (!Intent.ACTION_CREATE_DOCUMENT.equals(ask.getAction()));
        File file = new File(tmp.getRoot(), ask.getStringExtra(Intent.EXTRA_TITLE));
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }
}

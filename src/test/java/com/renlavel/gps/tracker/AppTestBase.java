package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.api.ApiClient;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.server.BackendServer;
import com.tbtrack.gps.R;

import java.io.File;
import java.io.FileInputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Base of the app's tests: starts the backend stand-in once, before any app class reads its
 * address, and drives the app's own screens against it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    protected static final String TODAY = LocalDate.now().format(DAY);
    protected static final String YESTERDAY = LocalDate.now().minusDays(1).format(DAY);

    static {
        BackendServer.start();
    }

    /** The folder that exports are saved in. */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Runs the main looper until the condition holds, while the stand-in answers on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets this test's answers arrive within it, not in the next test. */
    @After
    public void settleAnswers() {
        settle();
    }

    /** Waits until no call to the backend is running and their answers are handled. */
    protected static void settle() {
        OkHttpClient http = (OkHttpClient) ApiClient.retrofit.callFactory();
        waitFor("answers", () -> http.dispatcher().runningCallsCount() + http.dispatcher().queuedCallsCount() == 0);
        idle();
    }

    /** Starts an activity of the app with the given intent and lets it settle. */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * Types the user's name and password into the login screen and submits them, from a logged-out
     * session as after the drawer's "add user", so that a second login of a test is not skipped.
     */
    protected static LoginActivity submitLogin(String user, String password) {
        Prefs.setLoggedIn(false);
        LoginActivity login = open(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.password_input)).setText(password);
        ((EditText) login.findViewById(R.id.username_input)).setText(user);
        login.findViewById(R.id.btn_submit).performClick();
        return login;
    }

    /**
     * Waits for the home screen's intent that the activity starts, passing over the login screen's
     * location permission request, which is no screen of the app, and for a client's transporters,
     * asked for as home opens and read by the vehicle filter.
     */
    protected static Intent homeIntent(Activity activity) {
        Intent[] home = new Intent[1];
        waitFor("home", () -> (home[0] = shadowOf(activity).getNextStartedActivity()) != null
                && home[0].getComponent() != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        waitFor("client's transporters", () -> !"CLIENT".equals(Prefs.getRole()) || Prefs.getAssignedUsers() != null);
        return home[0];
    }

    /** Logs in through the login screen and returns the home screen that it starts. */
    protected static HomeActivity login(String user, String password) {
        return open(HomeActivity.class, homeIntent(submitLogin(user, password)));
    }

    /**
     * Logs in and waits until the home list shows the user's vehicles and the backend's answers are
     * handled; the screens started before home (the login screen's permission request) are dropped.
     */
    protected static HomeActivity home(String user, String password) {
        LoginActivity login = submitLogin(user, password);
        Intent intent = homeIntent(login);
        shadowOf(login).clearNextStartedActivities();
        HomeActivity home = open(HomeActivity.class, intent);
        waitFor("vehicle rows", () -> home.vehicleListFragment.emptyRecyclerView.getChildCount() > 0 && !spinning(home));
        settle();
        return home;
    }

    /** Whether the home list's pull-down reload shows its spinner. */
    protected static boolean spinning(HomeActivity home) {
        ViewGroup swipe = home.vehicleListFragment.swipeRefreshLayout;
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof ProgressBar && swipe.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** The view of the dialog fragment shown under this tag. */
    protected static View shown(Activity host, String tag) {
        idle();
        return host.getFragmentManager().findFragmentByTag(tag).getView();
    }

    /** The first view under root showing exactly the text, or null. */
    protected static View find(View root, String text) {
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
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    /** Taps the toolbar's navigation button: the hamburger or the back arrow. */
    protected static void navigation(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle();
    }

    /** Taps the vehicle's row on the home list, then the entry of the menu it opens. */
    protected static void vehicleMenu(HomeActivity home, String vehicleNo, int entry) {
        tap(home.vehicleListFragment.emptyRecyclerView, vehicleNo);
        tap(dialog(), home.getString(entry));
    }

    /** Opens the report at this place of the vehicle's Reports list. */
    protected static <A extends Activity> A report(HomeActivity home, String vehicleNo, int which, Class<A> type) {
        vehicleMenu(home, vehicleNo, R.string.vehicle_report_title);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(which);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return open(type, started);
    }

    /** Picks the day so many days ago in the date picker that the field opens. */
    protected static void pick(View field, int daysAgo) {
        field.performClick();
        LocalDate day = LocalDate.now().minusDays(daysAgo);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Picks yesterday to today in the screen's from and to date fields, as a user does. */
    protected static void pickSinceYesterday(Activity a) {
        pick(a.findViewById(R.id.ll_from), 1);
        pick(a.findViewById(R.id.ll_to), 0);
    }

    /** The texts of the view with this id in each row. */
    protected static List<String> column(ViewGroup rows, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The texts of each child of a list, each row's texts joined by " | ". */
    protected static List<String> rows(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(joined(list.getChildAt(i)));
        }
        return rows;
    }

    /** The view's text, or the texts under it that are not empty joined by " | ". */
    protected static String joined(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String text = joined(((ViewGroup) v).getChildAt(i));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }

    /** Chooses the export menu item and returns the save request (BaseActivity.createDocument) it starts. */
    protected static Intent save(Activity a, int item) {
        shadowOf(a).clickMenuItem(item);
        Intent ask = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, ask.getAction());
        return ask;
    }

    /**
     * Answers the save request with a file in the test's folder, named as the app proposes (a '/'
     * made '_', as the document provider does); the export writes it on a thread of its own.
     */
    protected File deliver(Activity a, Intent ask) {
        File file = new File(tmp.getRoot(), ask.getStringExtra(Intent.EXTRA_TITLE).replace('/', '_'));
        shadowOf(a).receiveResult(ask, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    /** Exports with the menu item to a file of the test's folder and returns the file. */
    protected File export(Activity a, int item) {
        return deliver(a, save(a, item));
    }

    /** The file's first sheet, once the export has written it whole. */
    protected static HSSFSheet excel(File file) {
        HSSFSheet[] sheet = new HSSFSheet[1];
        waitFor(file.getName(), () -> {
            try (FileInputStream in = new FileInputStream(file); HSSFWorkbook book = new HSSFWorkbook(in)) {
                sheet[0] = book.getSheetAt(0);
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        return sheet[0];
    }

    /** The text of the file's first page once the export has written it whole, white space runs made one space. */
    protected static String pdf(File file) {
        String[] text = new String[1];
        waitFor(file.getName(), () -> {
            try {
                PdfReader reader = new PdfReader(file.getPath());
                text[0] = new PdfTextExtractor(reader).getTextFromPage(1).replaceAll("\\s+", " ");
                reader.close();
                return true;
            } catch (Exception e) {
                return false;
            }
        });
        return text[0];
    }
}

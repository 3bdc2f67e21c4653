package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.server.BackendServer;
import com.tbtrack.gps.R;

import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: starts the backend stand-in once, before any app class reads its
 * address, and drives the app's own screens against it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    static {
        BackendServer.start();
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on other threads. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** Starts an activity of the app with the given intent and lets it settle. */
    protected static <A extends Activity> A open(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Types the user's name and password into the login screen and submits them. */
    protected static LoginActivity submitLogin(String user, String password) {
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
}

package com.renlavel.gps.tracker.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.android.gms.auth.api.credentials.HintPickerActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.accounts.LoggedUsersDialogFragment;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.RealmHelper;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.model.LoginedUserDao;
import com.renlavel.gps.tracker.server.BackendServer;
import com.tbtrack.gps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The login jobs, from LoginActivity against the backend stand-in. */
public class LoginTest extends AppTestBase {

    private static final Set<String> ACME_AUTHORITIES = Set.of("ROLE_CLIENT", "TICKET_ANSWER_AUTHORITY",
            "FUEL_VIEW_AUTHORITY", "GEOFENCE_VIEW_AUTHORITY", "USER_VEHICLE_LOCK_AUTHORITY", "VAULT_ACCESS_AUTHORITY",
            "SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY", "CLIENT_SERVICE_ENQUIRY_VIEW_AUTORITY",
            "USER_CHANGE_PASSWORD_AUTHORITY");

    /** Logs in from the login screen as after the drawer's "add user", which marks the session logged out. */
    private static Intent signIn(String user, String password) {
        Prefs.setLoggedIn(false);
        return homeIntent(submitLogin(user, password));
    }

    /** Opens the drawer's saved users. */
    private static LoggedUsersDialogFragment savedUsers(HomeActivity home) {
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(R.id.nav_logged_users));
        idle();
        return (LoggedUsersDialogFragment) home.getFragmentManager().findFragmentByTag("logged users");
    }

    /** The user names that the saved users' list shows, row by row. */
    private static List<String> listed(LoggedUsersDialogFragment dialog) {
        return column(dialog.getView().findViewById(R.id.recycler_view), R.id.user_name_text);
    }

    /** The user names of the stored logged-in rows, one per row. */
    private static List<String> storedRows() {
        List<String> names = new ArrayList<>();
        for (LoginedUserDao row : new RealmHelper().openRealm().where(LoginedUserDao.class).findAll()) {
            names.add(row.getUserName());
        }
        return names;
    }

    @Test
    public void rightPasswordSavesSessionAndOpensHome() {
        signIn("acme", "acme123");
        assertTrue(Prefs.isLoggedIn());
        assertNotNull(Prefs.getToken());
        assertEquals("CLIENT", Prefs.getRole());
        assertEquals(ACME_AUTHORITIES, Prefs.getAuthorities());
        assertEquals(List.of("acme"), storedRows());
        // a client's transporters are fetched after home opens
        waitFor("transporters", () -> Set.of("roadways", "swift").equals(Prefs.getAssignedUsers()));
    }

    @Test
    public void wrongOrEmptyCredentialsShowTheirToast() {
        LoginActivity login = submitLogin("acme", "wrong");
        String incorrect = login.getString(R.string.Incorrect_Username_or_Password);
        waitFor("error toast", () -> incorrect.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(Prefs.isLoggedIn());

        submitLogin("  ", "acme123");
        assertEquals(login.getString(R.string.enter_email), ShadowToast.getTextOfLatestToast());
        submitLogin("acme", "");
        assertEquals(login.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInUserGoesHomeAtOnce() {
        signIn("acme", "acme123");
        LoginActivity again = open(LoginActivity.class, null);
        assertTrue(again.isFinishing());
        homeIntent(again);
    }

    @Test
    public void rememberedUserIsOfferedAfterRestartAndLogsInWhenPicked() {
        LoginActivity login = open(LoginActivity.class, null);
        ((CheckBox) login.findViewById(R.id.remember_check_box)).setChecked(true);
        ((EditText) login.findViewById(R.id.password_input)).setText("acme123");
        ((EditText) login.findViewById(R.id.username_input)).setText("acme");
        login.findViewById(R.id.btn_submit).performClick();
        Intent toHome = homeIntent(login);

        // the app is started again: its stores are opened afresh from their files
        RuntimeEnvironment.getApplication().onCreate();
        HomeActivity home = open(HomeActivity.class, toHome);
        LoggedUsersDialogFragment saved = savedUsers(home);
        assertEquals(List.of("acme"), listed(saved));
        saved.getView().findViewById(R.id.add_button).performClick();

        LoginActivity next = open(LoginActivity.class, shadowOf(home).getNextStartedActivity());
        assertEquals("acme", next.adapter.getItem(0));
        // picking the offered name fills in its password and logs in
        ((EditText) next.findViewById(R.id.username_input)).setText("acme");
        homeIntent(next);
        assertTrue(Prefs.isLoggedIn());
    }

    @Test
    public void sixthDistinctUserIsAlertedThenLogsIn() {
        // a user logging in again counts once
        signIn("acme", "acme123");
        signIn("acme", "acme123");
        signIn("roadways", "road123");
        signIn("swift", "swift123");
        signIn("tempuser", "temp123");
        signIn("admin", "admin123");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        Prefs.setLoggedIn(false);
        LoginActivity login = submitLogin("helpdesk", "help123");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Maximum 5 logined in users are allowed.", shadowOf(alert).getMessage().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        homeIntent(login);
        assertEquals(List.of("helpdesk"), storedRows());
    }

    @Test
    public void otpAccountVerifiesCodeThenSavesLoginHistoryWithLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        int histories = BackendServer.received("rest/v3/log/history/save").size();

        LoginActivity login = submitLogin("otpuser", "otp123");
        waitFor("OTP dialog", () -> login.getFragmentManager().findFragmentByTag("otpDialog") != null);
        View otp = shown(login, "otpDialog");
        otp.findViewById(R.id.resend_button).performClick();
        waitFor("resent", () -> "OTP Resent".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) otp.findViewById(R.id.otp_input)).setText("0000");
        otp.findViewById(R.id.verify_button).performClick();
        waitFor("wrong code", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) otp.findViewById(R.id.otp_input)).setText("4321");
        otp.findViewById(R.id.verify_button).performClick();

        // the phone-number hint is answered with no number, so the account's number is sent
        waitFor("phone hint", () -> shadowOf(login).getLastIntentSenderRequest() != null);
        assertEquals(HintPickerActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        shadowOf(login).callOnActivityResult(shadowOf(login).getLastIntentSenderRequest().requestCode,
                Activity.RESULT_CANCELED, null);
        homeIntent(login);
        List<JsonObject> sent = BackendServer.received("rest/v3/log/history/save");
        assertEquals(histories + 1, sent.size());
        JsonObject history = sent.get(histories);
        assertEquals("otpuser", history.get("username").getAsString());
        assertEquals("9876500004", history.get("deviceMobileNumber").getAsString());
        assertEquals(Build.MODEL, history.get("deviceModelNumber").getAsString());
        assertEquals("[18.52,73.85]", history.get("loc").toString());
    }

    @Test
    public void transporterRegistersDeviceTokenThenGoesHome() {
        int registered = BackendServer.received("rest/v3/gcm/register").size();
        signIn("roadways", "road123");
        List<JsonObject> sent = BackendServer.received("rest/v3/gcm/register");
        // registered once: the login then completes instead of registering again
        assertEquals(registered + 1, sent.size());
        assertEquals(FirebaseInstanceId.b().c(), sent.get(registered).get("gcmKey").getAsString());
    }

    @Test
    public void authoritiesShowOrHideDrawerItems() {
        HomeActivity home = login("acme", "acme123");
        Menu drawer = home.binding.navView.getMenu();
        for (int shown : new int[]{R.id.nav_check_fuel_price, R.id.nav_ans_ticket, R.id.nav_settings, R.id.nav_logged_users}) {
            assertTrue(drawer.findItem(shown).isVisible());
        }
        for (int hidden : new int[]{R.id.nav_travel_summary, R.id.nav_km_summary, R.id.nav_driver_list,
                R.id.nav_raise_ticket, R.id.nav_enquiry, R.id.nav_subscription_due_date}) {
            assertFalse(drawer.findItem(hidden).isVisible());
        }

        // home loads the authorities when none are saved
        Prefs.setAuthorities(null);
        open(HomeActivity.class, home.getIntent());
        waitFor("authorities", () -> ACME_AUTHORITIES.equals(Prefs.getAuthorities()));
    }

    @Test
    public void forgettingASavedUserRemovesAllItsStoredLogins() {
        signIn("roadways", "road123");
        signIn("roadways", "road123");
        HomeActivity home = open(HomeActivity.class, signIn("acme", "acme123"));
        LoggedUsersDialogFragment saved = savedUsers(home);
        List<String> shown = listed(saved);
        assertEquals(2, shown.size());

        // the swipe's delete action on the row of roadways, whom two logins stored
        saved.onSwipe(shown.indexOf("roadways"));
        assertEquals(List.of("acme"), listed(saved));
        assertEquals(List.of("acme"), storedRows());
    }
}

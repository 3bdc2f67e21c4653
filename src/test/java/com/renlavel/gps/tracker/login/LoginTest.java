/*
 * These tests drive LoginActivity and HomeActivity under Robolectric and check what a sign-in
 * leaves behind: values in Prefs, LoginedUserDao rows in Realm, and the JSON requests that
 * BackendServer records. signIn wraps submitLogin and homeIntent. An OTP login needs its helpers
 * in a fixed order: gps before the submit, then otpDialog and verify, then noPhoneNumber before
 * homeIntent. Request counts are read before an action and compared after it, because
 * BackendServer.received can already hold requests from earlier steps.
 */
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
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.auth.api.credentials.HintPickerActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;
import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.accounts.LoggedUsersDialogFragment;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.RealmHelper;
import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LoginedUserDao;
import com.renlavel.gps.tracker.server.BackendServer;
import com.tbtrack.gps.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The login jobs, from LoginActivity against the backend stand-in. */
public class LoginTest extends AppTestBase {

    /**
     * Set.of compares without regard to order, but each spelling must match the stored authority
     * exactly.
     */
    private static final Set<String> ACME_AUTHORITIES = Set.of("ROLE_CLIENT", "TICKET_ANSWER_AUTHORITY",
            "FUEL_VIEW_AUTHORITY", "GEOFENCE_VIEW_AUTHORITY", "USER_VEHICLE_LOCK_AUTHORITY", "VAULT_ACCESS_AUTHORITY",
            "SHOW_FULE_PRICE_AND_RC_AND_LICENSE_CHECK_AUTHORITY", "CLIENT_SERVICE_ENQUIRY_VIEW_AUTORITY",
            "USER_CHANGE_PASSWORD_AUTHORITY");

    /** Logs in from the login screen and returns the home screen's intent. */
    private static Intent signIn(String user, String password) {
        // The LoginActivity that submitLogin returns goes straight to homeIntent, so callers get
        // the intent that opens home.
        return homeIntent(submitLogin(user, password));
    }

    /** Grants the location permission and turns GPS on or off, with a fix for when it is on. */
    private static LocationManager gps(boolean enabled) {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted on the application's shadow, so activities created afterwards
        // see it as held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The expected "loc" in the history test is built from these two coordinates, latitude
        // first.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(18.52);
        fix.setLongitude(73.85);
        fix.setTime(System.currentTimeMillis());
        // The fix is set even when the provider is off, so the two OTP tests differ only in the
        // provider flag.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, enabled);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return locations;
    }

    /** The OTP dialog once it shows over the activity. */
    private static View otpDialog(Activity activity) {
        // waitFor polls until a fragment tagged otpDialog is attached, and shown then looks up the
        // same tag.
        waitFor("OTP dialog", () -> activity.getFragmentManager().findFragmentByTag("otpDialog") != null);
        return shown(activity, "otpDialog");
    }

    /** Types the code into the OTP dialog and verifies it. */
    private static void verify(View otp, String code) {
        ((EditText) otp.findViewById(R.id.otp_input)).setText(code);
        // The tests type 0000 and expect "Invalid OTP", then type 4321 and expect the login to go
        // on.
        otp.findViewById(R.id.verify_button).performClick();
    }

    /** Answers the phone-number hint picker that the activity starts with no number, so the account's number is sent. */
    private static void noPhoneNumber(Activity activity) {
        // A one-element array lets the lambda keep the intent it polls, because a local captured
        // by a lambda must be effectively final.
        Intent[] hint = new Intent[1];
        // Each poll consumes the next started activity, so an intent with no component is dropped
        // and the next poll reads the one after it.
        waitFor("phone hint", () -> (hint[0] = shadowOf(activity).getNextStartedActivity()) != null
                && hint[0].getComponent() != null);
        assertEquals(HintPickerActivity.class.getName(), hint[0].getComponent().getClassName());
        // The result goes to the request code of the last IntentSender launch, with
        // RESULT_CANCELED and null data, so no number is picked.
        shadowOf(activity).callOnActivityResult(shadowOf(activity).getLastIntentSenderRequest().requestCode,
                Activity.RESULT_CANCELED, null);
    }

    /** Opens the drawer's saved users. */
    private static LoggedUsersDialogFragment savedUsers(HomeActivity home) {
        // The menu item is passed to the listener directly instead of tapping the drawer.
        home.onNavigationItemSelected(home.binding.navView.getMenu().findItem(R.id.nav_logged_users));
        idle();
        return (LoggedUsersDialogFragment) home.getFragmentManager().findFragmentByTag("logged users");
    }

    /** The user names that the saved users' list shows, row by row. */
    private static List<String> listed(LoggedUsersDialogFragment dialog) {
        // column reads the user_name_text view of each row of the saved users' recycler view.
        return column(dialog.getView().findViewById(R.id.recycler_view), R.id.user_name_text);
    }

    /** The user names of the stored logged-in rows, one per row. */
    private static List<String> storedRows() {
        List<String> names = new ArrayList<>();
        // Each stored row adds its name, so a user stored twice shows up twice.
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
        // The role is stored as "CLIENT", while the authority set holds "ROLE_CLIENT".
        assertEquals("CLIENT", Prefs.getRole());
        assertEquals(ACME_AUTHORITIES, Prefs.getAuthorities());
        assertEquals(List.of("acme"), storedRows());
        // a client's transporters are fetched after home opens
        waitFor("transporters", () -> Set.of("roadways", "swift").equals(Prefs.getAssignedUsers()));
    }

    @Test
    public void wrongOrEmptyCredentialsShowTheirToast() {
        // A wrong password gets an answer from the server, so its toast is waited for rather than
        // read at once.
        LoginActivity login = submitLogin("acme", "wrong");
        String incorrect = login.getString(R.string.Incorrect_Username_or_Password);
        waitFor("error toast", () -> incorrect.equals(ShadowToast.getTextOfLatestToast()));
        // The activity stays open and no session is saved.
        assertFalse(login.isFinishing());
        assertFalse(Prefs.isLoggedIn());

        // A blank user name and an empty password are checked right after the click, without
        // waiting, so both checks finish before any request is sent.
        submitLogin("  ", "acme123");
        assertEquals(login.getString(R.string.enter_email), ShadowToast.getTextOfLatestToast());
        submitLogin("acme", "");
        assertEquals(login.getString(R.string.enter_password), ShadowToast.getTextOfLatestToast());
        // the show button, the other bound id, reveals the password
        login.findViewById(R.id.btn_show).performClick();
        // After the click the button reads login_hide, and a null transformation method means the
        // password shows as plain text.
        assertEquals(login.getString(R.string.login_hide), ((TextView) login.findViewById(R.id.btn_show)).getText().toString());
        assertNull(((TextView) login.findViewById(R.id.password_input)).getTransformationMethod());
    }

    @Test
    public void loggedInUserGoesHomeAtOnce() {
        signIn("acme", "acme123");
        // With a saved session a fresh LoginActivity finishes by itself, and homeIntent still
        // finds the intent to home.
        LoginActivity again = open(LoginActivity.class, null);
        assertTrue(again.isFinishing());
        homeIntent(again);
    }

    @Test
    public void rememberedUserIsOfferedAfterRestartAndLogsInWhenPicked() {
        // The remember box is ticked before the submit, so the password is kept with the name.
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

        // The add button starts LoginActivity, and that intent is used to open the next one.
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

        // helpdesk is the sixth distinct user, so the alert shows before any login.
        LoginActivity login = submitLogin("helpdesk", "help123");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Maximum 5 logined in users are allowed.", shadowOf(alert).getMessage().toString());
        // backing out of the alert gives the screen back
        alert.cancel();
        idle();
        assertEquals(View.GONE, login.findViewById(R.id.rl_progress_layout).getVisibility());
        login.findViewById(R.id.btn_submit).performClick();
        alert = ShadowAlertDialog.getLatestAlertDialog();
        // After the positive button, only helpdesk's row is stored, so confirming drops the five
        // earlier rows.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        homeIntent(login);
        assertEquals(List.of("helpdesk"), storedRows());
    }

    @Test
    public void otpAccountVerifiesCodeThenSavesLoginHistoryWithLocation() {
        // GPS is on, so the saved history carries the fix from gps().
        gps(true);
        int histories = BackendServer.received("rest/v3/log/history/save").size();

        LoginActivity login = submitLogin("otpuser", "otp123");
        View otp = otpDialog(login);
        otp.findViewById(R.id.resend_button).performClick();
        waitFor("resent", () -> "OTP Resent".equals(ShadowToast.getTextOfLatestToast()));
        // The wrong code keeps the dialog open for the right one that follows.
        verify(otp, "0000");
        waitFor("wrong code", () -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        verify(otp, "4321");

        // The hint picker is cancelled, so deviceMobileNumber comes from the account.
        noPhoneNumber(login);
        homeIntent(login);
        List<JsonObject> sent = BackendServer.received("rest/v3/log/history/save");
        // Exactly one history is saved for this login.
        assertEquals(histories + 1, sent.size());
        JsonObject history = sent.get(histories);
        assertEquals("otpuser", history.get("username").getAsString());
        assertEquals("9876500004", history.get("deviceMobileNumber").getAsString());
        assertEquals(Build.MODEL, history.get("deviceModelNumber").getAsString());
        // "loc" is a JSON array of latitude then longitude, from the fix in gps().
        assertEquals("[18.52,73.85]", history.get("loc").toString());
    }

    @Test
    public void otpLoginWithGpsTurnedOnInTheSettingsReachesHome() {
        // With GPS off, the code is accepted and then the location settings are opened for a
        // result.
        LocationManager locations = gps(false);
        LoginActivity login = submitLogin("otpuser", "otp123");
        verify(otpDialog(login), "4321");
        ShadowActivity.IntentForResult[] settings = new ShadowActivity.IntentForResult[1];
        // Polling consumes started activities until one with the location-settings action shows
        // up.
        waitFor("location settings", () -> (settings[0] = shadowOf(login).getNextStartedActivityForResult()) != null
                && Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(settings[0].intent.getAction()));

        // the user turns GPS on and comes back
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(login).receiveResult(settings[0].intent, Activity.RESULT_CANCELED, null);
        noPhoneNumber(login);
        homeIntent(login);
    }

    @Test
    public void otpUserSwitchedToFromTheDrawerReachesHomeAsThatUser() {
        gps(true);
        // the OTP user's sign-in saves the user before the code is asked for
        otpDialog(submitLogin("otpuser", "otp123"));
        HomeActivity home = open(HomeActivity.class, signIn("acme", "acme123"));
        int histories = BackendServer.received("rest/v3/log/history/save").size();

        // Tapping otpuser's row switches accounts from home, and the OTP step then runs over
        // HomeActivity.
        tap(savedUsers(home).getView(), "otpuser");
        verify(otpDialog(home), "4321");
        noPhoneNumber(home);
        // Home finishes and starts a new HomeActivity, with Prefs now holding otpuser.
        waitFor("home again", home::isFinishing);
        assertEquals("otpuser", Prefs.getUsername());
        assertEquals(HomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The switch saves one more login history.
        assertEquals(histories + 1, BackendServer.received("rest/v3/log/history/save").size());
    }

    @Test
    public void transporterRegistersDeviceTokenThenGoesHome() {
        int registered = BackendServer.received("rest/v3/gcm/register").size();
        signIn("roadways", "road123");
        List<JsonObject> sent = BackendServer.received("rest/v3/gcm/register");
        // registered once: the login then completes instead of registering again
        assertEquals(registered + 1, sent.size());
        // The gcmKey sent is the current Firebase instance token.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), sent.get(registered).get("gcmKey").getAsString());
    }

    @Test
    public void forgettingASavedUserRemovesAllItsStoredLogins() {
        signIn("roadways", "road123");
        // Two logins by roadways store two rows for it.
        signIn("roadways", "road123");
        HomeActivity home = open(HomeActivity.class, signIn("acme", "acme123"));
        LoggedUsersDialogFragment saved = savedUsers(home);
        List<String> shown = listed(saved);
        // acme and roadways: roadways' two rows show as one entry in the list.
        assertEquals(2, shown.size());

        // the swipe's delete action on the row of roadways, whom two logins stored
        saved.onSwipe(shown.indexOf("roadways"));
        assertEquals(List.of("acme"), listed(saved));
        // Both of roadways' rows leave the store, not just one.
        assertEquals(List.of("acme"), storedRows());
    }

    @Test
    public void errorAnswerOfAnyNameReachesTheCallerAndNeedsNoListener() {
        signIn("acme", "acme123");
        // The array lets the anonymous listener hand back the exception it is given.
        ApiException[] error = new ApiException[1];
        ApiCaller caller = new ApiCaller();
        caller.setListener(new ApiResponseListener<Object>() {
            @Override
            public void onApiResponse(ApiResponseModel<Object> response, ApiException e) {
                error[0] = e;
            }
        });
        // the stand-in serves no geofence list: its answer's error is "Not Found"
        caller.requestGeofences();
        waitFor("error", () -> error[0] != null);
        // without a listener an error answer is dropped
        new ApiCaller().deleteAnnouncement("none");
        // The test passes if settle finishes without the dropped error answer throwing.
        settle();
    }
}

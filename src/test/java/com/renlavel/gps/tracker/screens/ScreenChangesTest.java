/*
 * Tests of the screens whose actions write to the backend: the lock, the service alerts and the
 * profile with its password. The lock and alert screens are reached through next from a vehicle's
 * menu on the home screen; the profile is opened directly after a login. waitFor polls for rows
 * whose arrival follows a request, and settle follows taps whose toast is read at once. Each
 * test's later steps undo its earlier ones, so their order matters.
 */
package com.renlavel.gps.tracker.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.lock.LockActivity;
import com.renlavel.gps.tracker.maintenance.MaintenanceAlertActivity;
import com.renlavel.gps.tracker.profile.ProfileActivity;
import com.tbtrack.gps.R;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens that change the backend: lock, service alerts, profile and password. Each puts the
 * seed's state back.
 */
public class ScreenChangesTest extends ScreenTestBase {

    /**
     * The log starts with one seeded web LOCK row, so the log's length of 2 and then 3 marks each
     * tap's request as done. The second tap locks again, as the vehicle began.
     */
    @Test
    public void lockTogglesTheVehicleAndLogsEachRequest() {
        HomeActivity home = home("acme", "acme123");
        vehicleMenu(home, "MH01GH3456", R.string.lock_device);
        LockActivity lock = next(home, LockActivity.class);
        TextView state = lock.findViewById(R.id.tv_lock_state);
        Button button = lock.findViewById(R.id.btn_lock);
        assertEquals(YESTERDAY + " 18:10:00 LOCK (Web)", rows(lock).get(0));
        assertEquals("Locked / Unlock", state.getText() + " / " + button.getText());
        button.performClick();
        // The wait keys on the log's length, so the label checks after it run only once the
        // unlock's reply has arrived.
        waitFor("unlock logged", () -> rows(lock).size() == 2);
        assertEquals("Unlocked / Lock", state.getText() + " / " + button.getText());
        assertTrue(rows(lock).get(1), rows(lock).get(1).endsWith(" UNLOCK (Android)"));
        button.performClick();
        waitFor("lock logged", () -> rows(lock).size() == 3);
        assertEquals("Locked / Unlock", state.getText() + " / " + button.getText());
        assertTrue(rows(lock).get(2), rows(lock).get(2).endsWith(" LOCK (Android)"));
    }

    @Test
    public void serviceAlertIsAddedAndDeleted() {
        HomeActivity home = home("acme", "acme123");
        vehicleMenu(home, "MH14EF9012", R.string.bottomSheet_servieAlerts);
        MaintenanceAlertActivity alerts = next(home, MaintenanceAlertActivity.class);
        // The seeded alert is due three days from the run date; building the expected text from
        // LocalDate.now() keeps the check valid on any day.
        String tyres = "Tyre rotation: " + LocalDate.now().plusDays(3).format(DAY);
        assertEquals(List.of(tyres), rows(alerts));
        ((EditText) alerts.findViewById(R.id.et_service_type)).setText("Brake check");
        ((EditText) alerts.findViewById(R.id.et_due_date)).setText("30/04/2031");
        alerts.findViewById(R.id.btn_add_alert).performClick();
        // The list grows from one row to two, and the new alert is listed after the seeded one.
        waitFor("alert added", () -> rows(alerts).size() == 2);
        assertEquals(List.of(tyres, "Brake check: 30/04/2031"), rows(alerts));
        assertEquals("Service alert saved", ShadowToast.getTextOfLatestToast());
        ListView list = alerts.findViewById(R.id.lv_rows);
        // The long-click listener is called directly with position 1, the alert just added, so the
        // list returns to its single seeded row.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        waitFor("alert deleted", () -> rows(alerts).size() == 1);
        assertEquals(List.of(tyres), rows(alerts));
        assertEquals("Service alert deleted", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens a fresh profile screen and settles so its fields hold the backend's values; the save
     * test opens a second one to read what was stored.
     */
    private static ProfileActivity profile() {
        ProfileActivity profile = open(ProfileActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class));
        settle();
        return profile;
    }

    private static void type(ProfileActivity profile, int field, String text) {
        ((EditText) profile.findViewById(field)).setText(text);
    }

    @Test
    public void profileIsSavedAndKeptForTheTicketForm() {
        login("swift", "swift123");
        ProfileActivity profile = profile();
        // The mobile number comes from the seeded account before anything is typed.
        assertEquals("9876500003", ((EditText) profile.findViewById(R.id.et_mobile)).getText().toString());
        type(profile, R.id.et_email, "fleet@swift.example");
        profile.findViewById(R.id.btn_save_profile).performClick();
        settle();
        assertEquals("Profile saved", ShadowToast.getTextOfLatestToast());
        // Saving also records the mobile and email in Prefs, and stores the profile JSON under the
        // user's name as a key.
        assertTrue(Prefs.getMobileNumbers().contains("9876500003"));
        assertTrue(Prefs.getEmails().contains("fleet@swift.example"));
        assertTrue(new Gson().fromJson(Prefs.getProfileJson(), Map.class).containsKey("swift"));
        // The backend keeps it: the screen opened again shows it.
        assertEquals("fleet@swift.example", ((EditText) profile().findViewById(R.id.et_email)).getText().toString());
        // Clearing the email and saving again takes the stored email back out, so later runs start
        // from the seeded profile.
        type(profile, R.id.et_email, "");
        profile.findViewById(R.id.btn_save_profile).performClick();
        settle();
    }

    @Test
    public void passwordChangesWhenBothEntriesMatch() {
        login("tempuser", "temp123");
        ProfileActivity profile = profile();
        // Entries that differ give the mismatch toast and change nothing.
        changePassword(profile, "temp456", "temp465");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        changePassword(profile, "temp456", "temp456");
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
        // The new password logs in.
        login("tempuser", "temp456");
        // The password is set back to the seeded one so that this test and others can log in with
        // it later.
        changePassword(profile, "temp123", "temp123");
        assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fills both fields and taps change, then settles so the toast that follows is this request's.
     */
    private static void changePassword(ProfileActivity profile, String password, String confirm) {
        type(profile, R.id.et_new_password, password);
        type(profile, R.id.et_confirm_password, confirm);
        profile.findViewById(R.id.btn_change_password).performClick();
        settle();
    }
}

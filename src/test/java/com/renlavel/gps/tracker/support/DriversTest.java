/*
 * Tests the driver list opened from the drawer and a vehicle's drivers dialog opened from its
 * menu. The list test checks each row's vehicle and call button, the search with its highlight,
 * and the call action. The dialog test follows one chain: it opens the list in assign mode from
 * the dialog, assigns a driver, returns to the dialog and removes that driver, so the seeded
 * assignments end as they began. backgrounds and search are local helpers, while the others come
 * from SupportTestBase and AppTestBase.
 */
package com.renlavel.gps.tracker.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.home.HomeActivity;
import com.tbtrack.gps.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The drawer's driver list, and a vehicle's drivers from its menu with assigning and removing. */
public class DriversTest extends SupportTestBase {

    /** Rows show the driver's vehicle; the search matches "first last" in any case; a call dials or toasts. */
    @Test
    public void driverListSearchesAndCalls() {
        // drawer returns the intent that the drawer item starts, and open starts the list from it.
        DriverListActivity drivers = open(DriverListActivity.class, drawer(home("roadways", "road123"), R.id.nav_driver_list));
        ViewGroup rows = drivers.findViewById(R.id.rv_drivers);
        // The rows load asynchronously, so the test waits for all three before reading columns.
        waitFor("drivers", () -> rows.getChildCount() == 3);
        assertEquals(List.of("Ravi Patil", "Sunil More", "Anita Joshi"), column(rows, R.id.tv_driver_name));
        assertEquals(List.of("MH12AB1234", "MH12CD5678", ""), column(rows, R.id.tv_vehicle_no));
        // The third driver has no vehicle and gets the red call background; the joshi search below
        // shows that this driver also has no phone number.
        assertEquals(List.of(R.drawable.driver_list_call_btn, R.drawable.driver_list_call_btn, R.drawable.driver_list_call_btn_red),
                backgrounds(rows, R.id.tv_call));
        // "I P" matches "Ravi Patil" across first and last name regardless of case. The highlight
        // spans 3 to 6, the "i P" in R-a-v-i, space, P.
        search(drivers, "I P", List.of("Ravi Patil"));
        Spanned name = (Spanned) ((TextView) rows.getChildAt(0).findViewById(R.id.tv_driver_name)).getText();
        Object mark = name.getSpans(0, name.length(), BackgroundColorSpan.class)[0];
        assertEquals(List.of(3, 6), List.of(name.getSpanStart(mark), name.getSpanEnd(mark)));
        search(drivers, "joshi", List.of("Anita Joshi"));
        rows.getChildAt(0).findViewById(R.id.tv_call).performClick();
        // A driver without a number gives a toast and starts no dial activity.
        assertEquals("Phone Number not added", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(drivers).getNextStartedActivity());
        // An empty search restores all three rows in their first order, so row 0 is the first
        // driver again and a dial intent is started.
        search(drivers, "", List.of("Ravi Patil", "Sunil More", "Anita Joshi"));
        rows.getChildAt(0).findViewById(R.id.tv_call).performClick();
        Intent dial = shadowOf(drivers).getNextStartedActivity();
        assertEquals(List.of(Intent.ACTION_DIAL, "tel:9822000001"), List.of(dial.getAction(), dial.getDataString()));
    }

    /**
     * The vehicle's drivers dialog opens the driver list in assign mode; a tapped driver is
     * assigned and shows in the dialog on return; a driver tapped there is removed once confirmed.
     */
    @Test
    public void assignAndRemoveAVehicleDriver() {
        // The home screen is built through a controller rather than open, so the test can pause
        // and resume it around the assign screen.
        ActivityController<HomeActivity> screen =
                Robolectric.buildActivity(HomeActivity.class, homeIntent(submitLogin("roadways", "road123"))).setup();
        HomeActivity home = screen.get();
        waitFor("vehicles", () -> find(root(home), "MH12CD5678") != null);
        tap(root(home), "MH12CD5678");
        tap(dialog(), "Drivers");
        // The drivers dialog is found as the home screen's fragment with this tag.
        View dialog = shown(home, "vehicleDriverFragment");
        ViewGroup rows = dialog.findViewById(R.id.rv_vehicle_drivers);
        waitFor("drivers", () -> column(rows, R.id.tv_driver_name).equals(List.of("Sunil More")));
        rows.getChildAt(0).findViewById(R.id.tv_call).performClick();
        assertEquals("tel:9822000002", shadowOf(home).getNextStartedActivity().getDataString());
        // Assign starts the driver list with the assign flag, the vehicle's id and its number.
        dialog.findViewById(R.id.btn_assign_driver).performClick();
        Intent assign = shadowOf(home).getNextStartedActivity();
        assertTrue(assign.getBooleanExtra(IntentKeys.ASSIGN_DRIVER, false));
        assertEquals(List.of("v-102", "MH12CD5678"),
                List.of(assign.getStringExtra(IntentKeys.VEHICLE_OUID), assign.getStringExtra(IntentKeys.VEHICLE_NO)));
        // Pausing the home screen stands for the list covering it; resuming it later makes the
        // dialog reload.
        screen.pause();
        DriverListActivity list = open(DriverListActivity.class, assign);
        ViewGroup drivers = list.findViewById(R.id.rv_drivers);
        waitFor("driver list", () -> drivers.getChildCount() == 3);
        // An id of 0 reads each row's own background. The middle row, the vehicle's present driver
        // from the dialog, has the selected border.
        assertEquals(List.of(R.drawable.driver_list_item_bg, R.drawable.selected_driver_border, R.drawable.driver_list_item_bg),
                backgrounds(drivers, 0));
        // Tapping the third row assigns that driver and finishes the list.
        drivers.getChildAt(2).performClick();
        waitFor("assigned", list::isFinishing);
        assertEquals("Driver assigned", ShadowToast.getTextOfLatestToast());
        screen.resume();
        // After the resume, the dialog shows the present driver and the new one.
        waitFor("reload", () -> column(rows, R.id.tv_driver_name).equals(List.of("Sunil More", "Anita Joshi")));
        // Tapping the row itself, not its call button, asks for confirmation naming the vehicle;
        // confirming removes the new driver and restores the seed.
        rows.getChildAt(1).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Remove this driver from MH12CD5678?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("removed", () -> column(rows, R.id.tv_driver_name).equals(List.of("Sunil More")));
        assertEquals("Driver removed", ShadowToast.getTextOfLatestToast());
    }

    /** The drawable resource of each row's background, or of its view with this id. */
    private static List<Integer> backgrounds(ViewGroup rows, int id) {
        // For an id of 0, the row's own background is read; otherwise the background of the child
        // with that id. getCreatedFromResId gives the drawable resource it was made from.
        List<Integer> found = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = id == 0 ? rows.getChildAt(i) : rows.getChildAt(i).findViewById(id);
            found.add(shadowOf(v.getBackground()).getCreatedFromResId());
        }
        return found;
    }

    /**
     * Sets the search text and waits until the shown names equal the expected list exactly, order
     * included.
     */
    private static void search(DriverListActivity drivers, String text, List<String> shown) {
        ((EditText) drivers.findViewById(R.id.et_search)).setText(text);
        ViewGroup rows = drivers.findViewById(R.id.rv_drivers);
        waitFor("search " + text, () -> column(rows, R.id.tv_driver_name).equals(shown));
    }
}

/*
 * Tests the dialogs that home shows after login: the announcement with its "don't show again" box,
 * the payment announcement whose action deletes it, and the transporter's subscription notice.
 * Each later start is a new HomeActivity opened with the same intent, so what one start stores
 * decides what the next one shows. The delete changes the backend's static db, so that test puts
 * the user back in a finally block for the tests that follow.
 */
package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.renlavel.gps.tracker.announcement.AnnouncementDetailFragment;
import com.renlavel.gps.tracker.server.BackendServer;
import com.tbtrack.gps.R;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeNoticeTest extends HomeTestBase {

    /**
     * One dialog per announcement on start; "don't show again" ticked and unticked still shows it on
     * a later start, ticked a later start shows none.
     */
    @Test
    public void announcementShownUntilDontShowAgain() {
        HomeActivity home = home("acme", "acme123");
        // The announcement arrives after an asynchronous load, so the test waits for its tag
        // before counting.
        waitFor("announcement", () -> home.getFragmentManager().findFragmentByTag("announcement dialog") != null);
        // Exactly one announcement fragment means the dialog was not added twice.
        assertEquals(1, home.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof AnnouncementDetailFragment).count());
        View dialog = shown(home, "announcement dialog");
        assertNotNull(find(dialog, "Scheduled maintenance"));
        // Ticking and then unticking leaves the box clear when the dialog closes, so the next
        // start must still show it.
        dialog.findViewById(R.id.dont_show_again_check_box).performClick();
        dialog.findViewById(R.id.dont_show_again_check_box).performClick();
        dialog.findViewById(R.id.action_button).performClick();

        HomeActivity next = open(HomeActivity.class, home.getIntent());
        waitFor("announcement", () -> next.getFragmentManager().findFragmentByTag("announcement dialog") != null);
        dialog = shown(next, "announcement dialog");
        dialog.findViewById(R.id.dont_show_again_check_box).performClick();
        dialog.findViewById(R.id.action_button).performClick();

        HomeActivity again = open(HomeActivity.class, home.getIntent());
        // Absence cannot be waited for directly, so the wait lasts until the list has rows and 1.5
        // seconds have passed, giving the announcement load time to answer first.
        long settled = System.currentTimeMillis() + 1500;
        waitFor("start-up answers", () -> rows(again).getChildCount() > 0 && System.currentTimeMillis() > settled);
        assertNull(again.getFragmentManager().findFragmentByTag("announcement dialog"));
    }

    /** The action on a payment announcement deletes it on the server and reports the answer. */
    @Test
    public void paymentAnnouncementActionReportsTheDelete() throws Exception {
        HomeActivity home = home("roadways", "road123");
        waitFor("announcement", () -> home.getFragmentManager().findFragmentByTag("announcement dialog") != null);
        View dialog = shown(home, "announcement dialog");
        assertTrue(((TextView) dialog.findViewById(R.id.body_text)).getText().toString()
                .startsWith("We have received your payment of "));
        try {
            // The action sends the delete to the server, and the answer comes back as a toast.
            dialog.findViewById(R.id.action_button).performClick();
            waitFor("delete answer", () -> "Announcement deleted".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Gives roadways its payment announcement back for the other tests.
            Field db = BackendServer.class.getDeclaredField("db");
            // The static field is read with get(null); the contains check keeps roadways from
            // being added twice when the delete did not go through.
            db.setAccessible(true);
            for (JsonElement a : ((JsonObject) db.get(null)).getAsJsonArray("announcements")) {
                JsonArray users = a.getAsJsonObject().getAsJsonArray("_users");
                if (a.getAsJsonObject().get("id").getAsString().equals("a-2") && !users.contains(new JsonPrimitive("roadways"))) {
                    users.add("roadways");
                }
            }
        }
    }

    /** A transporter sees its subscription entries; closing the notice refreshes the home list. */
    @Test
    public void transporterSeesTheSubscriptionNotice() {
        HomeActivity home = home("roadways", "road123");
        waitFor("notice", () -> home.getFragmentManager().findFragmentByTag("fragment_maintenance") != null);
        View notice = shown(home, "fragment_maintenance");
        // The notice lists each vehicle with its subscription date, one per line.
        assertTrue(((TextView) notice.findViewById(R.id.subscription_text)).getText().toString()
                .startsWith("MH12AB1234: " + TODAY + "\nMH12CD5678: "));
        // Holding the old fragment lets the test prove that closing the notice puts a new list
        // fragment in its place.
        Object list = home.vehicleListFragment;
        notice.findViewById(R.id.close_button).performClick();
        idle();
        assertNotSame(list, home.vehicleListFragment);
        // roadways has two vehicles, so two rows mean the list has reloaded.
        waitFor("list reloaded", () -> rows(home).getChildCount() == 2);
    }
}

package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renlavel.gps.tracker.AppTestBase;
import com.renlavel.gps.tracker.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the home screen: its vehicle rows, each row's action menu and the drawer.
 */
abstract class HomeTestBase extends AppTestBase {

    /**
     * Logs in and waits until the home list shows the user's vehicles; the screens started before
     * home (the login screen's permission request) are dropped.
     */
    static HomeActivity home(String user, String password) {
        LoginActivity login = submitLogin(user, password);
        Intent intent = homeIntent(login);
        shadowOf(login).clearNextStartedActivities();
        HomeActivity home = open(HomeActivity.class, intent);
        waitFor("vehicle rows", () -> rows(home).getChildCount() > 0 && !spinning(home));
        return home;
    }

    static ViewGroup rows(HomeActivity home) {
        return home.vehicleListFragment.emptyRecyclerView;
    }

    static boolean spinning(HomeActivity home) {
        ViewGroup swipe = home.vehicleListFragment.swipeRefreshLayout;
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof ProgressBar && swipe.getChildAt(i).getVisibility() == View.VISIBLE) {
                return true;
            }
        }
        return false;
    }

    /** The view under root that shows exactly this text, or null. */
    static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of a column of entries. */
    static List<String> texts(ViewGroup column) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < column.getChildCount(); i++) {
            texts.add(((TextView) column.getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /** The view showing this text in the newest open dialog that holds it, or null. */
    static View inDialog(String text) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View found = dialogs.get(i).isShowing() ? text(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view of the dialog fragment shown under this tag. */
    static View shown(Activity host, String tag) {
        idle();
        return host.getFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Pulls the list down from its top and waits until the reload ends. */
    static void pull(HomeActivity home) {
        ViewGroup swipe = home.vehicleListFragment.swipeRefreshLayout;
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, 300, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 300, 0));
        assertTrue(spinning(home));
        waitFor("reload", () -> !spinning(home));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the vehicle's row and returns the entries of the action menu that opens. */
    static ViewGroup menu(HomeActivity home, String vehicleNo) {
        for (int i = 0; i < rows(home).getChildCount(); i++) {
            if (text(rows(home).getChildAt(i), vehicleNo) != null) {
                rows(home).getChildAt(i).performClick();
            }
        }
        idle();
        return (ViewGroup) inDialog("Live Map").getParent();
    }

    /** Chooses an entry of the vehicle's action menu. */
    static void pick(HomeActivity home, String vehicleNo, String entry) {
        text(menu(home, vehicleNo), entry).performClick();
        idle();
    }

    /** Opens the drawer with the toolbar's hamburger and returns its rows. */
    static ViewGroup drawer(HomeActivity home) {
        ViewGroup toolbar = home.binding.appBar.toolbar;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        return (ViewGroup) home.binding.navView.getChildAt(0);
    }
}

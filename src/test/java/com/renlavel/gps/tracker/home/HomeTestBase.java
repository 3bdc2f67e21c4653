package com.renlavel.gps.tracker.home;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renlavel.gps.tracker.AppTestBase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;

/**
 * Drives the home screen: its vehicle rows, each row's action menu and the drawer.
 */
abstract class HomeTestBase extends AppTestBase {

    static ViewGroup rows(HomeActivity home) {
        return home.vehicleListFragment.emptyRecyclerView;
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
            View found = dialogs.get(i).isShowing() ? find(dialogs.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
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

    /** Taps the vehicle's row and returns the entries of the action menu that opens. */
    static ViewGroup menu(HomeActivity home, String vehicleNo) {
        for (int i = 0; i < rows(home).getChildCount(); i++) {
            if (find(rows(home).getChildAt(i), vehicleNo) != null) {
                rows(home).getChildAt(i).performClick();
            }
        }
        idle();
        return (ViewGroup) inDialog("Live Map").getParent();
    }

    /** Chooses an entry of the vehicle's action menu. */
    static void pick(HomeActivity home, String vehicleNo, String entry) {
        find(menu(home, vehicleNo), entry).performClick();
        idle();
    }

    /** Opens the drawer with the toolbar's hamburger and returns its rows. */
    static ViewGroup drawer(HomeActivity home) {
        navigation(home.binding.appBar.toolbar);
        return (ViewGroup) home.binding.navView.getChildAt(0);
    }
}

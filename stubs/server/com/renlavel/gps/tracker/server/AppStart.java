package com.renlavel.gps.tracker.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.api.ApiClient;
import com.tbtrack.gps.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the backend stand-in, then the app in Robolectric (BaseApplication and the
 * manifest's launcher activity) and prints what the screen shows. Given {@code -Duser} and
 * {@code -Dpassword} it types them into the login screen, submits, follows the screens the app
 * starts and prints each one once it settles. Its name keeps it out of a normal test run:
 * {@code mvn -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Duser=acme -Dpassword=acme123}
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private String lastToast;

    @Test
    public void start() throws Exception {
        BackendServer.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = settle(open(launch));
        String user = System.getProperty("user");
        if (user == null) {
            return;
        }
        List<EditText> inputs = new ArrayList<>();
        for (View v : views(screen.getWindow().getDecorView())) {
            if (v instanceof EditText) {
                inputs.add((EditText) v);
            }
        }
        for (EditText input : inputs) {
            input.setText(input instanceof AutoCompleteTextView ? user : System.getProperty("password", ""));
        }
        System.out.println("\n>> signing in as " + user);
        screen.findViewById(R.id.btn_submit).performClick();
        settle(screen);
    }

    private Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lets the app run (main looper and clock, while OkHttp answers on its threads), opening each
     * activity it starts, until no call is running and the screen has not changed for a second;
     * then prints the screen and returns the activity on top.
     */
    private Activity settle(Activity screen) throws Exception {
        String shown = "";
        long stableSince = System.currentTimeMillis();
        long deadline = stableSince + 120_000;
        while (System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                print(screen);
                screen = open(next);
            }
            String now = describe(screen);
            if (!now.equals(shown) || running() > 0) {
                shown = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 1000) {
                break;
            }
        }
        print(screen);
        return screen;
    }

    private static int running() {
        return ApiClient.retrofit == null ? 0 : ((OkHttpClient) ApiClient.retrofit.callFactory()).dispatcher().runningCallsCount();
    }

    private void print(Activity screen) {
        System.out.println("\n== " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finishing)" : ""));
        System.out.print(describe(screen));
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.toString().equals(lastToast)) {
            lastToast = toast.toString();
            System.out.println("[toast] " + lastToast);
        }
    }

    /** The screen's visible content, then that of each dialog showing over it. */
    private static String describe(Activity screen) {
        StringBuilder out = new StringBuilder();
        walk(screen.getWindow().getDecorView(), out, "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                out.append("-- dialog\n");
                walk(dialog.getWindow().getDecorView(), out, "  ");
            }
        }
        return out.toString();
    }

    /** Toolbar titles, texts, input hints, buttons and boxes, and each list row on one line. */
    private static void walk(View v, StringBuilder out, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof Toolbar) {
            out.append(indent).append("[toolbar] ").append(((Toolbar) v).getTitle()).append('\n');
            return;
        }
        if (v instanceof RecyclerView || v instanceof AbsListView) {
            ViewGroup list = (ViewGroup) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> texts = new ArrayList<>();
                for (View cell : views(list.getChildAt(i))) {
                    if (cell instanceof TextView && cell.isShown() && ((TextView) cell).length() > 0) {
                        texts.add(text((TextView) cell));
                    }
                }
                out.append(indent).append("- ").append(String.join(" | ", texts)).append('\n');
            }
            return;
        }
        if (v instanceof EditText) {
            EditText e = (EditText) v;
            String text = e.length() == 0 ? "(" + e.getHint() + ")"
                    : e.getTransformationMethod() instanceof PasswordTransformationMethod ? "****" : e.getText().toString();
            out.append(indent).append("[input] ").append(text).append('\n');
        } else if (v instanceof CompoundButton) {
            CompoundButton box = (CompoundButton) v;
            out.append(indent).append(box.isChecked() ? "[x] " : "[ ] ").append(box.getText()).append('\n');
        } else if (v instanceof Button) {
            out.append(indent).append("[button] ").append(((Button) v).getText()).append('\n');
        } else if (v instanceof TextView && ((TextView) v).length() > 0) {
            out.append(indent).append(text((TextView) v)).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                walk(((ViewGroup) v).getChildAt(i), out, indent);
            }
        }
    }

    private static String text(TextView v) {
        return v.getText().toString().trim().replace("\n", " / ");
    }

    /** The view and all views below it. */
    private static List<View> views(View root) {
        List<View> all = new ArrayList<>();
        all.add(root);
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) all.get(i);
                for (int j = 0; j < group.getChildCount(); j++) {
                    all.add(group.getChildAt(j));
                }
            }
        }
        return all;
    }
}

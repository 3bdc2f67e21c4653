/*
 * Prepares app-wide state at startup: preferences, the Realm configuration, a default font for
 * inflated views, and a shared analytics instance. It also starts a remote-config fetch. Because
 * this runs in the Application's onCreate, all of it is ready before any screen starts. The Realm
 * configuration and analytics instance sit in static fields, so other code can reach them without
 * a Context. Remote config gets local defaults first, partly taken from the installed version
 * name, and fetched values replace them only after a fetch succeeds and is activated.
 */
package com.renlavel.gps.tracker;

import android.app.Application;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.Logger;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.RealmHelper;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

public class BaseApplication extends Application {

    public static RealmConfiguration realm;
    public static FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is dropped at once and later code calls Prefs through static methods, so
        // the constructor runs here only for its side effects, ahead of the Prefs reads that
        // screens make later.
        new Prefs(this);
        fetchRemoteConfig();
        realm = new RealmHelper(this).buildRealmConfig();

        ViewPump.Builder viewPumpBuilder = ViewPump.builder();
        // Every view inflated through ViewPump gets the Roboto regular font unless its fontPath
        // attribute names another.
        viewPumpBuilder.addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath("fonts/roboto_regular.ttf")
                        .setFontAttrId(R.attr.fontPath)
                        .build()));
        ViewPump.init(viewPumpBuilder.build());
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }


    /**
     * Returns the installed version name with every letter and hyphen stripped, e.g. "2.3.1-beta"
     * becomes "2.3.1"; if the package lookup fails it returns the initial empty value.
     */
    private String getAppVersion() {
        String versionName = "";
        try {
            versionName = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionName;
            versionName = versionName.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionName;
    }

    public static int getDensityDpi(WindowManager windowManager) {
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.densityDpi;
    }

    /**
     * Scales the density by 0.2084 and truncates: at 480 dpi, 480 × 0.2084 = 100.03, returned as
     * 100.
     */
    public static int getDensityPercent20(WindowManager windowManager) {
        return Double.valueOf(getDensityDpi(windowManager) * 0.2084).intValue();
    }

    /**
     * Same truncation with 0.3125: 480 dpi gives exactly 150, while 420 dpi gives 131.25, returned
     * as 131.
     */
    public static int getDensityPercent31(WindowManager windowManager) {
        return Double.valueOf(getDensityDpi(windowManager) * 0.3125).intValue();
    }

    private void fetchRemoteConfig() {
        final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings remoteConfigSettings = new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false)
                .build();
        remoteConfig.setConfigSettings(remoteConfigSettings);

        Map<String, Object> remoteConfigDefault = new HashMap<>();
        String invertedSchemaName = "tbtrack".toLowerCase();
        String updateKey = invertedSchemaName + "_update";
        String versionKey = invertedSchemaName + "_version";

        // These defaults say no update is pending and the latest version equals the installed one,
        // so the two agree until fetched values are activated.
        remoteConfigDefault.put(updateKey, false);
        remoteConfigDefault.put(
                versionKey,
                getAppVersion());
        remoteConfigDefault.put(
                "force_update_store_url_android",
                "https://play.google.com/store/apps/details?id=com.renlavel" +
                        ".gps.tracker&hl=en");

        remoteConfig.setDefaults(
                remoteConfigDefault);

        // no fetch caching in developer mode, otherwise cache for 12 hours
        remoteConfig.fetch(
                remoteConfig.getInfo()
                        .getConfigSettings()
                        .isDeveloperModeEnabled() ? 0 : 43200)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        // Fetched values take effect only after activateFetched; a failed fetch
                        // leaves the earlier values in place and logs nothing.
                        if (task.isSuccessful()) {
                            Logger.logInfo(
                                    "remote config is fetched.");
                            remoteConfig.activateFetched();
                        }
                    }
                });
    }

}

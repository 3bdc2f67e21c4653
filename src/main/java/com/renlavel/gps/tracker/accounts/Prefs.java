/*
 * Both static fields are set only by the constructor, and every accessor goes through prefs, so
 * any call made before that runs throws a NullPointerException. Writes use apply(), which updates
 * the in-memory values at once and saves to disk in the background. Many getters are aliases that
 * read the same key, and a key without a setter here keeps its default unless something else
 * writes it. Unset values come back as null, "" or a fixed default, depending on the getter.
 */
package com.renlavel.gps.tracker.accounts;

import android.content.Context;
import android.content.SharedPreferences;

import com.renlavel.gps.tracker.model.UserClientData;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Saved session and settings, one SharedPreferences file set up once by {@code new Prefs(context)}
 * in BaseApplication and read through static accessors. Each stored value has one key, whatever
 * name reads it; sets are handed out as copies, so a caller must save a changed set again.
 */
public class Prefs {
    /**
     * Name of the preferences file; renaming it would leave values already saved under the old
     * name unread.
     */
    private static final String FILE = "tracker_prefs";
    private static final String TOKEN = "token";
    private static final String LOGGED_IN = "logged_in";
    private static final String USER_CLIENT = "user_client_json";
    private static final String ROLE = "role";
    private static final String AUTHORITIES = "authorities";
    private static final String USERNAME = "username";
    private static final String PASSWORD = "password";
    private static final String OTP_VERIFIED = "otp_verified";
    private static final String CLIENT_TRANSPORTER = "client_transporter_json";
    private static final String CLIENT_USERS = "client_usernames";
    private static final String TRANSPORTER_USERS = "transporter_usernames";
    private static final String DEFAULT_SCREEN = "default_screen";
    private static final String VEHICLE_MAP = "vehicle_map_json";
    private static final String VEHICLE_COUNT = "vehicle_count";
    private static final String HIDDEN_ANNOUNCEMENTS = "hidden_announcement_ids";
    private static final String FILTER_SELECTION = "filter_selection";
    private static final String FILTER_SAVED = "filter_saved";
    private static final String PROFILE = "profile_json";
    private static final String MOBILE_NUMBERS = "mobile_numbers";
    private static final String EMAILS = "emails";
    /**
     * No setter in this class writes this key, so useAlternateApiUrl() stays false until something
     * writes it.
     */
    private static final String ALTERNATE_API = "use_alternate_api_url";

    /**
     * The application context rather than the one passed in, so holding it in a static field keeps
     * no activity alive.
     */
    private static Context appContext;
    private static SharedPreferences prefs;

    public Prefs(Context context) {
        appContext = context.getApplicationContext();
        loadUserPrefs();
    }

    /** Opens the preferences file again, so reads give what is stored on disk. */
    public static void loadUserPrefs() {
        // Needs appContext, so it only works after the constructor has run.
        prefs = appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // On Android, putString with a null value removes the key, so setToken(null) makes
        // getToken() return null again.
        prefs.edit().putString(key, value).apply();
    }

    private static void putSet(String key, Collection<String> value) {
        // Stores a copy, so later changes to the caller's collection do not reach the stored set.
        // A null value removes the key.
        prefs.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    private static Set<String> getSet(String key) {
        Set<String> stored = prefs.getStringSet(key, null);
        // Returns a copy because the set returned by getStringSet must not be modified. It is null
        // when nothing was saved, so callers must check.
        return stored == null ? null : new HashSet<>(stored);
    }

    public static void setToken(String token) {
        put(TOKEN, token);
    }

    public static String getToken() {
        // Null when no token is saved; ApiClient then sends the request without an Authorization
        // header.
        return prefs.getString(TOKEN, null);
    }

    public static void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean(LOGGED_IN, loggedIn).apply();
    }

    public static boolean isLoggedIn() {
        return prefs.getBoolean(LOGGED_IN, false);
    }

    public static void setUserClientData(String json) {
        put(USER_CLIENT, json);
    }

    public static String getUserClientJson() {
        return prefs.getString(USER_CLIENT, null);
    }

    public static void setRoleName(String role) {
        put(ROLE, role);
    }

    public static String getRole() {
        // Empty string when no role is saved, so a caller never gets null.
        return prefs.getString(ROLE, "");
    }

    /**
     * getUserRole and getUserType both read the same role value.
     */
    public static String getUserRole() {
        return getRole();
    }

    public static String getUserType() {
        return getRole();
    }

    public static void setAuthorities(Set<String> authorities) {
        putSet(AUTHORITIES, authorities);
    }

    public static Set<String> getAuthorities() {
        return getSet(AUTHORITIES);
    }

    public static void setUsername(String username) {
        put(USERNAME, username);
    }

    public static String getUsername() {
        return prefs.getString(USERNAME, "");
    }

    /** The user id sent with analytics events is the user name. */
    public static String getUserId() {
        return getUsername();
    }

    public static void setPassword(String password) {
        put(PASSWORD, password);
    }

    public static void setOtpVerified(boolean verified) {
        prefs.edit().putBoolean(OTP_VERIFIED, verified).apply();
    }

    public static void saveClientTransporterJson(String json) {
        put(CLIENT_TRANSPORTER, json);
    }

    public static void saveClientUsernames(Set<String> usernames) {
        putSet(CLIENT_USERS, usernames);
    }

    public static void saveTransporterUsernames(Set<String> usernames) {
        putSet(TRANSPORTER_USERS, usernames);
    }

    /**
     * Reads the transporter list; the client list saved by saveClientUsernames has no getter here.
     */
    public static Set<String> getAssignedUsers() {
        return getSet(TRANSPORTER_USERS);
    }

    public static boolean isSuperAdmin() {
        // Builds a new UserClientHolder on each call; the answer is false when it gives no data.
        UserClientData data = new UserClientHolder().getUserClientData();
        return data != null && data.isSuperAdmin();
    }

    public static boolean hasAdminAccess() {
        UserClientData data = new UserClientHolder().getUserClientData();
        return data != null && data.isAdminAccess();
    }

    public static String getAppName() {
        // The application's label from its manifest, resolved through the package manager.
        return appContext.getApplicationInfo().loadLabel(appContext.getPackageManager()).toString();
    }

    /** Name of a SelectDefaultActivity constant; the vehicle list until another is saved. */
    public static String getDefaultScreen() {
        // No setter here writes DEFAULT_SCREEN, so this returns "vehicleList" unless something
        // else writes the key.
        return prefs.getString(DEFAULT_SCREEN, "vehicleList");
    }

    /** Stores the JSON map of vehicle number to vehicle ouid. */
    public static void setVehicleMap(String json) {
        put(VEHICLE_MAP, json);
    }

    public static String getVehicleMapJson() {
        return prefs.getString(VEHICLE_MAP, null);
    }

    /**
     * These three getters return the same JSON string as getVehicleMapJson.
     */
    public static String getVehicleNamesJson() {
        return getVehicleMapJson();
    }

    public static String getVehicleOuidJson() {
        return getVehicleMapJson();
    }

    public static String getVehicleOuidMap() {
        return getVehicleMapJson();
    }

    public static void setVehicleCount(int count) {
        prefs.edit().putInt(VEHICLE_COUNT, count).apply();
    }

    public static void setHiddenAnnouncementIds(Set<String> ids) {
        putSet(HIDDEN_ANNOUNCEMENTS, ids);
    }

    public static Set<String> getHiddenAnnouncementIds() {
        return getSet(HIDDEN_ANNOUNCEMENTS);
    }

    /**
     * Seen and hidden announcements are one stored set under one key.
     */
    public static Set<String> getSeenAnnouncementIds() {
        return getHiddenAnnouncementIds();
    }

    /** Stores the vehicle filter's checked values and whether the user chose to keep them. */
    public static void saveSelection(Set<String> selection, boolean saved) {
        // Two separate edits rather than one; a null selection removes the key but the flag is
        // still written.
        putSet(FILTER_SELECTION, selection);
        prefs.edit().putBoolean(FILTER_SAVED, saved).apply();
    }

    public static Set<String> getSavedSelection() {
        return getSet(FILTER_SELECTION);
    }

    public static Collection<String> getSelectedVehicles() {
        // The saved selection as a Collection, or null when none is saved.
        return getSavedSelection();
    }

    public static boolean isFilterSaved() {
        return prefs.getBoolean(FILTER_SAVED, false);
    }

    public static void clearFilter() {
        // After this, isFilterSaved() is false and getSavedSelection() is null.
        prefs.edit().remove(FILTER_SELECTION).remove(FILTER_SAVED).apply();
    }

    /** Stores the profile JSON map whose keys fill the ticket form's profile list. */
    public static void setProfileJson(String json) {
        put(PROFILE, json);
    }

    public static String getProfileJson() {
        // Defaults to "{}", so a parser gets an empty object instead of null.
        return prefs.getString(PROFILE, "{}");
    }

    public static void setMobileNumbers(Set<String> numbers) {
        putSet(MOBILE_NUMBERS, numbers);
    }

    public static Set<String> getMobileNumbers() {
        // Unlike getSet, gives an empty copy rather than null when nothing is saved.
        return new HashSet<>(prefs.getStringSet(MOBILE_NUMBERS, new HashSet<>()));
    }

    public static void setEmails(Set<String> emails) {
        putSet(EMAILS, emails);
    }

    public static Set<String> getEmails() {
        return new HashSet<>(prefs.getStringSet(EMAILS, new HashSet<>()));
    }

    public static boolean useAlternateApiUrl() {
        return prefs.getBoolean(ALTERNATE_API, false);
    }

    /** Empties every stored value (logout). */
    public static void clear() {
        // Removes every key, including the token and the login flag; prefs stays open, so no new
        // Prefs is needed after logout.
        prefs.edit().clear().apply();
    }
}

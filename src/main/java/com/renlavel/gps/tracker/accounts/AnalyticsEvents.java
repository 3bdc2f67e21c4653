/*
 * Sends named events to Firebase Analytics through the shared BaseApplication.firebaseAnalytics
 * instance. Each event carries the current user id, read from Prefs at call time. Every method
 * builds a fresh Bundle, adds its string or long parameters and logs one event, so callers need no
 * setup beyond BaseApplication having created that instance.
 */
package com.renlavel.gps.tracker.accounts;

import android.os.Bundle;

import com.renlavel.gps.tracker.BaseApplication;

public class AnalyticsEvents {

	public static void logDownload() {

		Bundle params = new Bundle();
		// The id is read on every call, so an event logged after sign-in or sign-out carries
		// whatever Prefs holds at that moment.
		params.putString("user_id", Prefs.getUserId());

		BaseApplication.firebaseAnalytics.logEvent("download", params);

	}

	public static void logEmail() {

		Bundle params = new Bundle();
		params.putString("user_id", Prefs.getUserId());

		BaseApplication.firebaseAnalytics.logEvent("email", params);
	}

	public static void logHomePage() {

		Bundle params = new Bundle();
		params.putString("user_id", Prefs.getUserId());

		BaseApplication.firebaseAnalytics.logEvent("home_page", params);
	}

	public static void logKmPage() {

		Bundle params = new Bundle();
		params.putString("user_id", Prefs.getUserId());

		BaseApplication.firebaseAnalytics.logEvent("km_page", params);
	}

	public static void logLivePage() {

		Bundle params = new Bundle();
		params.putString("user_id", Prefs.getUserId());

		BaseApplication.firebaseAnalytics.logEvent("live_page", params);
	}

	/**
	 * history_query adds the queried date and vehicle number as strings beside the user id.
	 */
	public static void logHistoryQuery(String date, String number) {

		Bundle params = new Bundle();
		params.putString("history_date", date);
		params.putString("user_id", Prefs.getUserId());
		params.putString("vehicle_number", number);

		BaseApplication.firebaseAnalytics.logEvent("history_query", params);
	}

	public static void logLogin() {

		Bundle params = new Bundle();
		params.putString("user_id", Prefs.getUserId());

		BaseApplication.firebaseAnalytics.logEvent("login", params);
	}


	public static void logUnregister() {

		Bundle params = new Bundle();
		params.putString("user_id", Prefs.getUserId());

		// The event name keeps a capital R, unlike the other snake-case names, so reports must
		// match it exactly.
		BaseApplication.firebaseAnalytics.logEvent("unRegister", params);
	}

	public static void logAddressMapQuery() {

		Bundle params = new Bundle();
		params.putString("user_id", Prefs.getUserId());

		// Logged as address_map_quest, which is the name reports will show for this method.
		BaseApplication.firebaseAnalytics.logEvent("address_map_quest", params);
	}

	public static void logNetworkError(String message) {

		Bundle params = new Bundle();
		params.putString("user_id", Prefs.getUserId());
		params.putString("error", message);

		BaseApplication.firebaseAnalytics.logEvent("network_error", params);
	}

	public static void logNotificationPage() {

		Bundle params = new Bundle();
		params.putString("user_id", Prefs.getUserId());

		BaseApplication.firebaseAnalytics.logEvent("notification_page", params);

	}

	public static void logReportPage(String date, String number) {

		Bundle params = new Bundle();
		params.putString("report_date", date);
		params.putString("user_id", Prefs.getUserId());
		params.putString("vehicle_number", number);

		BaseApplication.firebaseAnalytics.logEvent("report_page", params);
	}

	/**
	 * duration is stored as a long under share_time, the only numeric parameter among these
	 * events; its unit is whatever the caller passes.
	 */
	public static void logShare(long duration, String number) {

		Bundle params = new Bundle();
		params.putString("user_id", Prefs.getUserId());
		params.putString("vehicle_number", number);
		params.putLong("share_time", duration);

		BaseApplication.firebaseAnalytics.logEvent("share", params);
	}

}

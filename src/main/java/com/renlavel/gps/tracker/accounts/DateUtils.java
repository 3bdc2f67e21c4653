/*
 * Shared date, time and number formatting and parsing for the app, built on static
 * SimpleDateFormat and DecimalFormat instances that every caller uses. The parse methods return
 * null for null, empty or unparseable text instead of throwing, and timeAgo relies on that to
 * return an empty string. dateFormat and timeFormat use Locale.US, while the two date-time formats
 * use the device's default locale.
 */
package com.renlavel.gps.tracker.accounts;

import android.content.Context;

import com.tbtrack.gps.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static java.util.concurrent.TimeUnit.DAYS;
import static java.util.concurrent.TimeUnit.HOURS;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.MINUTES;
import static java.util.concurrent.TimeUnit.SECONDS;

public class DateUtils {
	public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat(
			"dd/MM/yyyy HH:mm");

	public static SimpleDateFormat dateTimeSecondsFormat = new SimpleDateFormat(
			"dd/MM/yyyy HH:mm:ss");

	public static SimpleDateFormat dateFormat = new SimpleDateFormat(
			"dd/MM/yyyy", Locale.US);
	public static SimpleDateFormat timeFormat = new SimpleDateFormat(
			"HH:mm", Locale.US);
	public static DecimalFormat decimalFormat = new DecimalFormat(
			"####0.00");


	/**
	 * Truncates toward zero: 90 minutes asked in HOURS gives 1, and an end before start gives a
	 * negative count; any unit other than the four handled ones gives 0.
	 */
	public static long elapsedIn(Date start, Date end, TimeUnit timeUnit) {
		long time = end.getTime() - start.getTime();
		if (timeUnit == MINUTES) {
			return MILLISECONDS.toMinutes(time);
		} else if (timeUnit == SECONDS) {
			return MILLISECONDS.toSeconds(time);
		} else if (timeUnit == HOURS) {
			return MILLISECONDS.toHours(time);
		} else if (timeUnit == DAYS) {
			return MILLISECONDS.toDays(time);
		} else {
			return 0;
		}
	}

	public static String timeAgo(String dateTime, Context context) {
		Date date;
		date = DateUtils.parseDateTime(dateTime);
		Date now = new Date();


		// An empty or unparseable dateTime gives no time.
		if (date == null) {
			return "";
		}
		long totalTime = now.getTime() - date.getTime();

        String time = "";
        if (totalTime >=0) {
            // Splits the gap into whole days, hours and minutes; 93,900,000 ms is 1 day, 2 hours
            // and 5 minutes, shown as 1, date_day, 2, date_hours, 5, date_min.
            long days = totalTime / (1000 * 60 * 60 * 24);
            long hours = (totalTime % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long min = ((totalTime % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
            // Any gap under one minute counts as just now.
            if (days == 0 && hours == 0 && min == 0) {
                time = "Just Now";
            } else if (days > 0) {
                time = days + context.getResources().getString(R.string.date_day)
                        + hours
                        + context.getResources().getString(R.string.date_hours)
                        + min + context.getResources().getString(R.string.date_min);
            } else if (hours > 0) {
                time = hours
                        + context.getResources().getString(R.string.date_hours)
                        + min + context.getResources().getString(R.string.date_min);
            } else {
                if (min > 0) {
                    time = min
                            + context.getResources().getString(R.string.date_min);
                } else {
                    time = "";
                }
            }
        }else {
            // A dateTime later than the device clock makes the gap negative.
            time = "Wrong device time";
        }
		return time;
	}


	/**
	 * Treats time as seconds and formats in GMT, so the device time zone adds no offset: 3725
	 * gives 01:02, and 90000 wraps past a day to 01:00.
	 */
	public static String formatTimeHm(int time) {
		Date date = new Date((long) time * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		return sdf.format(date);
	}

	public static String formatTimeHms(int time) {
		Date date = new Date((long) time * 1000);
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		return sdf.format(date);
	}

	public static String nowAsDateString() {
		String date = "";
		try {
			Date today = new Date();
			date = DateUtils.dateFormat.format(today);
		} catch (Exception e) {

		}
		return date;
	}

	/**
	 * Parses dd/MM/yyyy; a failed parse is logged through Logger and yields null, like null or
	 * empty input.
	 */
	public static Date parseDate(String date) {

		if ((date != null) && (date.isEmpty() == false)) {
			try {
				return DateUtils.dateFormat.parse(date);
			} catch (Exception e) {
				Logger.logInfo("date is ----"+e);

			}
		}
		return null;
	}

	public static Date parseDateTime(String date) {
		if ((date != null) && (date.isEmpty() == false)) {
			try {
				return DateUtils.dateTimeFormat.parse(date);
			} catch (Exception e) {
			}
		}
		return null;
	}

	/**
	 * Expects dd/MM/yyyy HH:mm:ss; text without seconds fails here and yields null.
	 */
	public static Date parseDateTimeSeconds(String date) {
		if ((date != null) && (date.isEmpty() == false)) {
			try {
				return DateUtils.dateTimeSecondsFormat.parse(date);
			} catch (Exception e) {
			}
		}
		return null;
	}


	public static Date parseTime(String time) {

		if ((time != null) && (time.isEmpty() == false)) {
			try {
				return DateUtils.timeFormat.parse(time);
			} catch (Exception e) {
				Logger.logInfo("date is ----"+e);

			}
		}
		return null;
	}

	/**
	 * Widens two day strings to a full-day span, so from A and to B give A 00:00 - B 23:59.
	 */
	public static String formatDateRange(String fromDate, String toDate) {
		return fromDate + " 00:00 - " + toDate + " 23:59";
	}

	/**
	 * Always two decimals with at least one integer digit: 1234.5 gives 1234.50, and 0.125 gives
	 * 0.12 under DecimalFormat's default half-even rounding.
	 */
	public static String formatDecimal(double value) {
		return decimalFormat.format(value);
	}

	/**
	 * Converts meters to kilometers before formatting: 1500 gives 1.50.
	 */
	public static String formatKilometers(Double meters) {
		return formatDecimal( meters / 1000.);
	}

}

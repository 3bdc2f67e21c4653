/*
 * Drives one reused DatePickerDialog for a from/to date range shown in two TextViews in dd/MM/yyyy
 * form. pickFromDate or pickToDate sets fromSelected before the dialog opens, and that flag later
 * decides which text the chosen date is written to. Only a new to date triggers the callback.
 */
package com.renlavel.gps.tracker.accounts;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class DatePickerHelper {
	public TextView fromText;
	public TextView toText;

	public  TextView fromLabel;
	public TextView toLabel;

	private DatePickerCallback callback;
	private DatePickerDialog dialog;

	public DatePickerHelper(final Context context, DatePickerCallback callback,
			TextView fromText, TextView toText, TextView fromLabel, TextView toLabel) {
		this.fromText = fromText;
		this.toText = toText;
		this.fromLabel = fromLabel;
		this.toLabel = toLabel;

		this.callback = callback;

	
		calendar = Calendar.getInstance();
		// Starting with isStart true writes today into both the to and the from text.
		updateDisplay(true);

		dateSetListener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear,
					int dayOfMonth) {
				calendar.set(Calendar.YEAR, year);
				calendar.set(Calendar.MONTH, monthOfYear);
				calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
				updateDisplay(false);
			}
		};
		// Created once with today's date; showDialog moves it to the selected field's current
		// value before each showing.
		dialog = new DatePickerDialog(context, dateSetListener,
				calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH),
				calendar.get(Calendar.DAY_OF_MONTH));
	}

	private void showDialog(boolean isStart) {
		long currentTime = System.currentTimeMillis();
		long startTime = 0;

		DatePicker dp = dialog.getDatePicker();

		TextView dt = fromSelected ? fromText : toText;
		Date date = DateUtils.parseDate(dt.getText().toString());
		calendar.setTime(date);
		dp.updateDate(calendar.get(Calendar.YEAR),
				calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
		// Caps the range at one second before now, so no later day can be chosen.
		dp.setMaxDate(currentTime - 1000);
		
		if (isStart) {
			Date sDate = DateUtils.parseDate(fromText.getText().toString());
			calendar.setTime(sDate);
			startTime = sDate.getTime();
		}
		// Always set, so opening for the from date (startTime 0) lifts the lower limit that a
		// previous to pick applied; for the to date, days before the from date are blocked.
		dp.setMinDate(startTime);

		dialog.show();
	}

	private void updateDisplay(boolean isStart) {
		String date = DateUtils.dateFormat.format(calendar.getTime());
		if (isStart) {
			toText.setText(date);
		} else {
			// Only a new to date notifies the callback; a new from date just updates its text.
			if (!fromSelected) {
				toText.setText(date);
				callback.onDateChanged();
				return;
			}
		}
		fromText.setText(date);
	}

	boolean fromSelected = false;

	Calendar calendar;
	DatePickerDialog.OnDateSetListener dateSetListener;

	public void pickFromDate() {
		fromSelected = true;
		showDialog(false);
	}

	public void pickToDate() {
		fromSelected = false;
		showDialog(true);
	}

	public interface DatePickerCallback {
		public void onDateChanged();
	}

}

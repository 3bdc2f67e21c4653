/*
 * Asks for a date and time range for one vehicle through the filter layout's binding. One onClick
 * handles all six clickable views: date fields go to DatePickerHelper, and time fields go to a
 * 24-hour TimePickerDialog. OK builds the range string and hands it to the host activity, which
 * must implement VehicleSelectListener; the remaining click, Cancel, only dismisses.
 */
package com.renlavel.gps.tracker.view;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.DatePickerHelper;
import com.renlavel.gps.tracker.databinding.FilterBinding;
import com.renlavel.gps.tracker.model.RouteFilterObject;

import java.util.Locale;

/**
 * Asks for a from and to date and time for one vehicle. OK hands the range, as
 * "dd/MM/yyyy HH:mm - dd/MM/yyyy HH:mm", to the host activity's VehicleSelectListener.
 */
public class VehicleSelectDialog extends DialogFragment implements View.OnClickListener {
    FilterBinding binding;
    DatePickerHelper dates;

    public static VehicleSelectDialog newInstance(String vehicleName) {
        VehicleSelectDialog dialog = new VehicleSelectDialog();
        Bundle args = new Bundle();
        args.putString("vehicleName", vehicleName);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FilterBinding.bind(inflater.inflate(R.layout.filter, container, false));
        binding.filterTitle.setText(getArguments().getString("vehicleName"));
        // Both dates start at today; the helper keeps "to" between "from" and today.
        dates = new DatePickerHelper(getActivity(), () -> { }, binding.filterDateFromDate,
                binding.filterDateToDate, null, null);
        // Times default to the whole day, and pickTime relies on this H:mm form to seed its
        // picker.
        binding.filterDateFromTime.setText("00:00");
        binding.filterDateToTime.setText("23:59");
        binding.filterDateFromDate.setOnClickListener(this);
        binding.filterDateToDate.setOnClickListener(this);
        binding.filterDateFromTime.setOnClickListener(this);
        binding.filterDateToTime.setOnClickListener(this);
        binding.filterReportOk.setOnClickListener(this);
        binding.filterReportCancel.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * Splits the field's text at the colon to open the picker on the current time, so the text
     * must hold two integer parts. The chosen time is written back zero-padded, for example 9 and
     * 5 give 09:05, with Locale.US so the digits stay ASCII.
     */
    private void pickTime(final TextView field) {
        String[] time = field.getText().toString().split(":");
        new TimePickerDialog(getActivity(), (picker, hour, minute) ->
                field.setText(String.format(Locale.US, "%02d:%02d", hour, minute)),
                Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.filterDateFromDate) {
            dates.pickFromDate();
        } else if (v == binding.filterDateToDate) {
            dates.pickToDate();
        } else if (v == binding.filterDateFromTime || v == binding.filterDateToTime) {
            pickTime((TextView) v);
        } else if (v == binding.filterReportOk) {
            RouteFilterObject filter = new RouteFilterObject();
            // Joins the texts as "from-date from-time - to-date to-time"; with the default times
            // the range reads "<from date> 00:00 - <to date> 23:59".
            filter.setDateRange(binding.filterDateFromDate.getText() + " "
                    + binding.filterDateFromTime.getText() + " - "
                    + binding.filterDateToDate.getText() + " " + binding.filterDateToTime.getText());
            ((VehicleSelectListener) getActivity()).onFilterApplied(filter);
            dismiss();
        } else {
            dismiss();
        }
    }

    /**
     * Implemented by the activity that shows the dialog.
     */
    public interface VehicleSelectListener {
        void onFilterApplied(RouteFilterObject filterObject);
    }
}

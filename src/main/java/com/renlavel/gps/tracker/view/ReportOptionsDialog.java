/*
 * Builds a report filter from the layout's date fields, one checkbox per entry of a string-array
 * resource, and an idle-range spinner. One onClick serves every clickable part: the date fields
 * open pickers through DatePickerHelper, and OK gathers the values, passes them to the host
 * activity, which must implement ReportOptionsListener, and dismisses. Subclasses reuse everything
 * except the checkbox list by passing another resource to withArguments.
 */
package com.renlavel.gps.tracker.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.DatePickerHelper;
import com.renlavel.gps.tracker.accounts.DateUtils;
import com.renlavel.gps.tracker.model.ReportFilterObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for a date range, the report types (all ticked at first) and an idle range. OK hands them,
 * as a ReportFilterObject with the ticked types joined by commas, to the host activity's
 * ReportOptionsListener.
 */
public class ReportOptionsDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Held as fields so that onClick can tell the clicked view by identity and read the chosen
     * values after onCreateView.
     */
    TextView fromDate, toDate;
    LinearLayout typeList;
    Spinner idleRange;
    DatePickerHelper dates;

    public static ReportOptionsDialog newInstance(String vehicleName) {
        return withArguments(new ReportOptionsDialog(), vehicleName, R.array.report_types);
    }

    /**
     * Stores the vehicle name for the title and the resource id of the type list;
     * VehicleNameDialog passes its sensor types here.
     */
    static <T extends ReportOptionsDialog> T withArguments(T dialog, String vehicleName, int types) {
        Bundle args = new Bundle();
        args.putString("vehicleName", vehicleName);
        args.putInt("types", types);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_options, container, false);
        ((TextView) view.findViewById(R.id.options_title)).setText(getArguments().getString("vehicleName"));
        fromDate = view.findViewById(R.id.options_from_date);
        toDate = view.findViewById(R.id.options_to_date);
        dates = new DatePickerHelper(getActivity(), () -> { }, fromDate, toDate, null, null);
        fromDate.setOnClickListener(this);
        toDate.setOnClickListener(this);
        typeList = view.findViewById(R.id.options_types);
        // Adds one checkbox per resource entry, in resource order, all ticked so that the default
        // filter asks for every type.
        for (String type : getResources().getStringArray(getArguments().getInt("types"))) {
            CheckBox box = new CheckBox(getActivity());
            box.setText(type);
            box.setChecked(true);
            typeList.addView(box);
        }
        idleRange = view.findViewById(R.id.options_idle_range);
        view.findViewById(R.id.options_ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v == fromDate) {
            dates.pickFromDate();
        } else if (v == toDate) {
            dates.pickToDate();
        } else {
            // Any other click is OK, the only remaining view with this listener. Ticked labels are
            // gathered in display order; for example, ticked "Idle" and "Stop" give "Idle,Stop",
            // and with none ticked the types string is empty.
            List<CharSequence> types = new ArrayList<>();
            for (int i = 0; i < typeList.getChildCount(); i++) {
                CheckBox box = (CheckBox) typeList.getChildAt(i);
                if (box.isChecked()) {
                    types.add(box.getText());
                }
            }
            ReportFilterObject filter = new ReportFilterObject();
            // DateUtils turns the two field texts into the single range that the filter holds.
            filter.setDateRange(DateUtils.formatDateRange(fromDate.getText().toString(), toDate.getText().toString()));
            filter.setReportTypes(TextUtils.join(",", types));
            filter.setIdleRange(idleRange.getSelectedItem().toString());
            ((ReportOptionsListener) getActivity()).onFilterApplied(filter);
            dismiss();
        }
    }

    /**
     * Implemented by the activity that shows the dialog.
     */
    public interface ReportOptionsListener {
        void onFilterApplied(ReportFilterObject filter);
    }
}

/*
 * Loads each vehicle's distance and running-time totals for the chosen date range and shows them
 * as rows. It can also export the same totals. onCreate builds the list and makes the first
 * request itself. Each date change builds a ReportRequestData and sends it. The answer replaces
 * the summaries field and refreshes the list. export then writes whatever summaries and dateRange
 * hold at that moment, so the file matches the rows on screen.
 */
package com.renlavel.gps.tracker.kmSummary;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.DatePickerHelper;
import com.renlavel.gps.tracker.accounts.DateUtils;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.ReportExporter;
import com.renlavel.gps.tracker.databinding.ActivityTravelSummaryBinding;
import com.renlavel.gps.tracker.databinding.GroupSummaryBinding;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.ExportActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GroupSummaryKM;
import com.renlavel.gps.tracker.model.ReportRequestData;

import java.util.ArrayList;
import java.util.List;

/**
 * Distance and running time of each vehicle over a date range (today at first), one group summary
 * row per vehicle, exported to PDF or Excel. Covers the vehicles of the saved filter, else all.
 */
public class GroupSummaryKMActivity extends ExportActivity implements View.OnClickListener,
        DatePickerHelper.DatePickerCallback, ApiResponseListener<List<GroupSummaryKM>> {
    ActivityTravelSummaryBinding binding;
    DatePickerHelper datePicker;
    /**
     * Starts empty so the adapter can count zero rows before the first answer. onApiResponse later
     * replaces this list rather than filling it.
     */
    List<GroupSummaryKM> summaries = new ArrayList<>();
    /**
     * The range of the last request, kept so the PDF export can print the period the rows belong
     * to.
     */
    String dateRange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTravelSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupBackToolbar(binding.toolbar, getString(R.string.nav_km_summary));
        // The trailing dot is needed because ExportActivity appends the bare extension: "km
        // summary Report." becomes "km summary Report.pdf" or "km summary Report.xls".
        exportStem = "km summary Report.";
        // onDateChanged reads the range back from the same tvFrom and tvTo views given here.
        datePicker = new DatePickerHelper(this, this, binding.tvFrom, binding.tvTo, null, null);
        binding.llFrom.setOnClickListener(this);
        binding.llTo.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The anonymous adapter reads the outer summaries field on every call instead of holding
        // its own copy. Because of that, reassigning the field and then calling
        // notifyDataSetChanged is enough to show the new rows.
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return summaries.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // RecyclerView.ViewHolder is abstract, so an empty subclass is created. The row's
                // views are looked up by binding the item view in onBindViewHolder.
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.group_summary, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                GroupSummaryBinding row = GroupSummaryBinding.bind(holder.itemView);
                GroupSummaryKM summary = summaries.get(position);
                row.vehicleNumberText.setText(summary.getVehicleNo());
                // The km and hours strings take the raw doubles from the server answer as their
                // format argument.
                row.kmText.setText(getString(R.string.km_value, summary.getTotalDistance()));
                row.durationText.setText(getString(R.string.hours_value, summary.getTotalTime()));
            }
        });
        // Makes the first request with whatever the date views hold once DatePickerHelper is
        // built, without waiting for the user to pick a date.
        onDateChanged();
    }

    @Override
    public void onClick(View view) {
        // Only llFrom and llTo get this listener, so any view that is not llFrom is treated as
        // llTo.
        if (view.getId() == R.id.ll_from) {
            datePicker.pickFromDate();
        } else {
            datePicker.pickToDate();
        }
    }

    @Override
    public void onDateChanged() {
        // Built from the visible from/to texts, so the request always matches what the screen
        // shows.
        dateRange = DateUtils.formatDateRange(binding.tvFrom.getText().toString(), binding.tvTo.getText().toString());
        ReportRequestData request = new ReportRequestData();
        request.setDateRange(dateRange);
        // setOuids takes an ArrayList, so the saved selection is copied into one. When nothing is
        // saved, null is passed on.
        request.setOuids(Prefs.getSelectedVehicles() != null ? new ArrayList<>(Prefs.getSelectedVehicles()) : null);
        // The answer comes back to this activity's onApiResponse.
        callFor(this).requestGroupSummary(request);
    }

    @Override
    public void onApiResponse(ApiResponseModel<List<GroupSummaryKM>> response, ApiException e) {
        uiHelper.hide();
        // An error or a null data field both give an empty list. In that case the old rows
        // disappear, and a later export writes an empty report rather than stale data.
        summaries = e == null && response.getData() != null ? response.getData() : new ArrayList<>();
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        // An error is reported instead of the no-data toast, even though both cases leave the list
        // empty.
        if (e != null) {
            showApiError(e);
        } else if (summaries.isEmpty()) {
            Toast.makeText(this, R.string.No_data_found, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void export(String fileName, Uri uri, boolean pdf) {
        ReportExporter exporter = new ReportExporter(this, null);
        if (pdf) {
            exporter.exportGroupSummaryPdf(fileName, uri, summaries, dateRange);
        } else {
            exporter.exportGroupSummaryExcel(fileName, uri, summaries);
        }
    }
}

package com.renlavel.gps.tracker.kmSummary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.DatePickerHelper;
import com.renlavel.gps.tracker.accounts.DateUtils;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.ReportExporter;
import com.renlavel.gps.tracker.databinding.ActivityTravelSummaryBinding;
import com.renlavel.gps.tracker.databinding.GroupSummaryBinding;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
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
public class GroupSummaryKMActivity extends BaseActivity implements View.OnClickListener,
        DatePickerHelper.DatePickerCallback, ApiResponseListener<List<GroupSummaryKM>> {
    ActivityTravelSummaryBinding binding;
    DatePickerHelper datePicker;
    List<GroupSummaryKM> summaries = new ArrayList<>();
    String dateRange;
    String fileName;
    boolean pdf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTravelSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupBackToolbar(binding.toolbar, getString(R.string.nav_km_summary));
        datePicker = new DatePickerHelper(this, this, binding.tvFrom, binding.tvTo, null, null);
        binding.llFrom.setOnClickListener(this);
        binding.llTo.setOnClickListener(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return summaries.size();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(R.layout.group_summary, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                GroupSummaryBinding row = GroupSummaryBinding.bind(holder.itemView);
                GroupSummaryKM summary = summaries.get(position);
                row.vehicleNumberText.setText(summary.getVehicleNo());
                row.kmText.setText(getString(R.string.km_value, summary.getTotalDistance()));
                row.durationText.setText(getString(R.string.hours_value, summary.getTotalTime()));
            }
        });
        onDateChanged();
    }

    @Override
    public void onClick(View view) {
        // As in the travel summary: pickToDate fills the from field, pickFromDate the to field.
        if (view.getId() == R.id.ll_from) {
            datePicker.pickToDate();
        } else {
            datePicker.pickFromDate();
        }
    }

    @Override
    public void onDateChanged() {
        dateRange = DateUtils.formatDateRange(binding.tvFrom.getText().toString(), binding.tvTo.getText().toString());
        ReportRequestData request = new ReportRequestData();
        request.setDateRange(dateRange);
        request.setOuids(Prefs.getSelectedVehicles() != null ? new ArrayList<>(Prefs.getSelectedVehicles()) : null);
        callFor(this).requestGroupSummary(request);
    }

    @Override
    public void onApiResponse(ApiResponseModel<List<GroupSummaryKM>> response, ApiException e) {
        uiHelper.hide();
        summaries = e == null && response.getData() != null ? response.getData() : new ArrayList<>();
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        if (e != null) {
            showApiError(e);
        } else if (summaries.isEmpty()) {
            Toast.makeText(this, R.string.No_data_found, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fuel_fill_eject_report_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The chosen format is kept until the save dialog answers in onActivityResult.
        pdf = item.getItemId() == R.id.download_pdf;
        fileName = "km summary Report." + (pdf ? "pdf" : "xls");
        createDocument(fileName, pdf ? IntentKeys.PDF_TYPE : IntentKeys.EXCEL_TYPE);
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            ReportExporter exporter = new ReportExporter(this, null);
            if (pdf) {
                exporter.exportGroupSummaryPdf(fileName, resultData.getData(), summaries, dateRange);
            } else {
                exporter.exportGroupSummaryExcel(fileName, resultData.getData(), summaries);
            }
        }
    }
}

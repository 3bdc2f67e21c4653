/*
 * Shared logic for travel summary screens. On create it reads the vehicle map from preferences and
 * an optional single vehicle from the intent, then loads today's summaries through the presenter.
 * Each load shows a progress indicator; onReportResponse hides it, pushes rows to the adapter and
 * keeps them in summaryList for export. Changing dates or returning to the screen reruns a load,
 * and submitting a search reruns the adapter filter. Excel and PDF exports record the format and
 * file name and call createDocument. summaryList is then written when onActivityResult gets an OK
 * result for request 200. Tapping a row opens a bottom sheet leading to the trip or detail screen.
 */
package com.renlavel.gps.tracker.TravelSummary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.AnalyticsEvents;
import com.renlavel.gps.tracker.accounts.DateUtils;
import com.renlavel.gps.tracker.accounts.DatePickerHelper;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.ReportExporter;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.filter.FilterActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.TravelSummaryDTO;
import com.renlavel.gps.tracker.tripSummary.TripSummaryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class TravelSummaryBaseActivity extends BaseActivity
        implements TravelSummaryView, View.OnClickListener, DatePickerHelper.DatePickerCallback, TravelSummaryAdapter.OnSummaryClickListener {
    /**
     * Created by the subclass, which also registers this activity for its row clicks.
     */
    public TravelSummaryAdapter adapter;
    /**
     * Formatted date range of the current report; reused as the load argument, in export file
     * names and in the extras sent to detail screens.
     */
    public String reportName;
    public DatePickerHelper reportHeader;
    List<String> selectedVehicles;
    Map<String, String> vehicleNames;
    /**
     * Vehicle value from the launching intent; when set, each load covers only that vehicle.
     */
    String vehicleKey;
    /**
     * Rows of the last response; this is the data the exports write.
     */
    List<TravelSummaryDTO> summaryList;
    private TravelSummaryPresenter presenter;
    ReportExporter reportWriter;
    ReportExtension reportExtension;
    String fileName;

    public TravelSummaryBaseActivity() {
        new ReportRequestData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TravelSummaryPresenter(this);
        Calendar calendar = Calendar.getInstance();

        String json = Prefs.getVehicleMapJson();
        // Parsed into a string map; loadSummaries looks up vehicleKey in it to get the value sent
        // for a single-vehicle request.
        vehicleNames = new Gson().fromJson(json, new TypeToken<Map<String, String>>() {}.getType());

        vehicleKey = getIntent().getStringExtra(IntentKeys.VEHICLE_NO);

        String today = DateUtils.nowAsDateString();
        // The first load covers today only: both ends of the range are today's date.
        reportName = DateUtils.formatDateRange(today, today);
        loadSummaries(reportName);
        reportWriter = new ReportExporter(this, vehicleKey);
    }

    public void loadSummaries(String date) {
        // With a vehicle from the intent, the request carries just its mapped value as a
        // one-element list, holding null if the key is absent from the map. Otherwise it uses a
        // copy of the vehicles saved in preferences, or null when none are saved.
        if (vehicleKey != null) {
            Set<String> set = new HashSet<>();
            set.add(vehicleNames.get(vehicleKey));
            this.selectedVehicles = new ArrayList<>(set);
        } else {
            selectedVehicles = Prefs.getSelectedVehicles() != null
                    ? new ArrayList<>(Prefs.getSelectedVehicles()) : null;
        }
        // The progress indicator stays up until onReportResponse hides it, on success or error
        // alike.
        uiHelper.showProgress();
        presenter.requestTravelSummary(date, selectedVehicles);
    }

    public void initHeader(
            final Activity activity,
            final TextView fromDate,
            final TextView toDate, final TextView fromHr, final TextView fromMin) {
        reportHeader =
                new DatePickerHelper(
                        activity, this, fromDate, toDate, fromHr, fromMin);
    }

    @Override
    public void onReportResponse(ApiResponseModel model, ApiException exception) {
        // The analytics event is logged on every response, errors included.
        AnalyticsEvents.logKmPage();
        uiHelper.hideProgress();
        // Both the empty result and the error paths clear the list, so stale rows from an earlier
        // range are never shown, nor exported: summaryList, kept for export, is emptied too.
        summaryList = new ArrayList<>();
        if (exception == null) {
            if (model.getStatusGroupReportResponseModels() != null
                    && model.getStatusGroupReportResponseModels().size() > 0) {
                // Rows go to the adapter first, then the list animates, then summaryList takes the
                // same list so exports match what was loaded.
                adapter.setData(
                        model.getStatusGroupReportResponseModels());
                animateList();
                summaryList = model.getStatusGroupReportResponseModels();
            } else {
                adapter.setData(new ArrayList<>());
                Toast.makeText(
                        this,
                        getResources().getString(R.string.No_data_found),
                        Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            adapter.setData(new ArrayList<>());
            showApiError(exception);
        }
    }

    public abstract void animateList();

    public abstract Class getDetailClass();

    private void exportExcel() {
        // For example, a report name R gives "R-travel summary Report.xls"; the name stays in
        // fileName for onActivityResult.
        fileName =
                reportName
                        + "-travel summary Report.xls";
        createDocument(fileName, IntentKeys.EXCEL_TYPE);
    }

    private void exportPdf() {
        fileName = reportName + "-travel summary Report.pdf";
        createDocument(fileName, IntentKeys.PDF_TYPE);
    }

    @Override
    protected void onActivityResult(
            int requestCode,
            int resultCode,
            Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Only a result for request 200 with RESULT_OK writes the file. reportExtension, set when
        // the menu item was chosen, picks the format, and summaryList is whatever the last load
        // returned. Every other result, including a cancelled save, shows the prompt toast.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            switch (reportExtension) {
                case excel: {
                    reportWriter.exportTravelSummaryExcel(
                            fileName,
                            resultData.getData(), summaryList, reportName);
                    break;
                }
                case pdf: {
                    reportWriter.exportTravelSummaryPdf(
                            fileName,
                            resultData.getData(), summaryList, reportName);
                    break;
                }
            }
        } else {
            Toast.makeText(
                    this,
                    "Please save file first",
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.travel_summary_menu, menu);
        // Search wiring needs the menu's action view, so it is redone each time the menu is
        // created.
        setupSearch((SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search)));
        return true;
    }

    @Override
    protected void onDestroy() {
        // The filter is cleared when the screen is destroyed unless the user saved it.
        if (Prefs.isFilterSaved()) {
        } else {
            Prefs.clearFilter();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // The filter screen is told it was opened from a report; on return, onRestart reloads
            // with the vehicles then saved in preferences.
            case R.id.action_filter:
                Intent intent = new Intent(this, FilterActivity.class);
                intent.putExtra("activity", "report");
                startActivity(intent);
                break;
            case R.id.download_excel:
                // The format is recorded before the export starts because onActivityResult
                // switches on it.
                reportExtension = ReportExtension.excel;
                exportExcel();
                break;
            case R.id.download_pdf:
                reportExtension = ReportExtension.pdf;
                exportPdf();
                break;
        }
        // Every item, handled or not, is reported as consumed.
        return true;
    }

    private void setupSearch(SearchView searchView) {
        searchView.setOnCloseListener(
                new SearchView.OnCloseListener() {
                    @Override
                    public boolean onClose() {
                        // Closing clears only the flag; the current rows stay until the next
                        // setData, which then shows every row.
                        adapter.isSearching = false;
                        return false;
                    }
                });
        searchView.setOnSearchClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adapter.isSearching = true;
                    }
                });
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        // Filtering runs only on submit; typed text alone changes nothing because
                        // onQueryTextChange returns false without filtering.
                        adapter.getFilter().filter(query);
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String s) {
                        return false;
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the current range whenever the activity comes back from the stopped state, such
        // as after the filter screen or a detail screen.
        loadSummaries(reportName);
    }


    @Override
    public void onSummaryClick(final TravelSummaryDTO summary) {
        com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog =
                new com.google.android.material.bottomsheet.BottomSheetDialog(this,
                        R.style.HomeBottomDialog);

        View view = getLayoutInflater().inflate(R.layout.travel_summary_bottom_sheet_layout,
                null);

        LinearLayout lnlTripSummary = view.findViewById(R.id.lnl_trip_summary);
        LinearLayout lnlStoppageSummary =
                view.findViewById(R.id.lnl_stoppage_summary);

        lnlTripSummary.setTag(summary);
        lnlStoppageSummary.setTag(summary);

        lnlTripSummary.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i =
                                new Intent(
                                        TravelSummaryBaseActivity.this,
                                        TripSummaryActivity.class);
                        i.putExtra(IntentKeys.VEHICLE_NO, summary.getVehicleNo());
                        i.putExtra(IntentKeys.VEHICLE_TYPE, summary.getVehicleType());
                        i.putExtra(IntentKeys.REPORT_DATE, reportName);
                        i.putExtra(IntentKeys.OUID, summary.getOuid());
                        startActivity(i);
                    }
                });

        lnlStoppageSummary.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i =
                                new Intent(
                                        TravelSummaryBaseActivity.this,
                                        getDetailClass());
                        i.putExtra(IntentKeys.VEHICLE_NO, summary.getVehicleNo());
                        i.putExtra(IntentKeys.VEHICLE_TYPE, summary.getVehicleType());
                        i.putExtra(IntentKeys.REPORT_DATE, reportName);
                        i.putExtra(IntentKeys.OUID, summary.getOuid());
                        startActivity(i);
                    }
                });

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();
    }
}

/*
 * Base for the per-vehicle geofence report. onCreate maps vehicle ids to ouids using JSON from
 * Prefs, reads the range and vehicle from the intent, and sets up the list. requestReport sends
 * the vehicle's ouid and range to PoiReportPresenter. onReportResponse takes the first response's
 * geofence entries, sorts them and shows them. The sort submenu items hold the sort mode that
 * GeofenceComparator reads, and exports write the current geofenceReports after a save location is
 * chosen.
 */
package com.renlavel.gps.tracker.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.DateUtils;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.ReportExporter;
import com.renlavel.gps.tracker.databinding.GeofenceReportBinding;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GeofenceReportModel;
import com.renlavel.gps.tracker.model.PoiReportResponseModel;
import com.renlavel.gps.tracker.model.PoiRequestModel;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.view.VehicleSelectDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GeofenceReportBaseActivity extends BaseActivity implements ReportResponseListener, VehicleSelectDialog.VehicleSelectListener {
    GeofenceReportBinding binding;
    public PoiReportPresenter reportApi;
    GeofenceReportAdapter adapter;
    /**
     * Keyed by vehicle id, with the ouid sent in requests as the value.
     */
    public Map<String, String> vehicleNames;
    List<String> selectedVehicles;
    String dateRange, vehicleId, fileName;
    // Empty until a report loads, so an export before any range holds no row.
    List<GeofenceReportModel> geofenceReports = new ArrayList<>();

    ReportExporter exporter;
    ReportExtension extension;
    /**
     * Their checked state is the only sort setting. Both stay null until the options menu is
     * created.
     */
    MenuItem sortByNameItem, sortByArrivalItem;

    private void exportExcel() {
        // Same naming scheme as the PDF export: vehicle id + range + suffix + a random int.
        fileName = vehicleId + dateRange + "-Geofence Report" + new Random().nextInt() + ".xls";
        createDocument(fileName, IntentKeys.MIME_EXCEL);
    }

    private void exportPdf() {
        fileName = vehicleId + dateRange + "-Geofence Report" + new Random().nextInt() + ".pdf";
        createDocument(fileName, IntentKeys.MIME_PDF);
    }

    public void requestReport(String dateRange) {
        PoiRequestModel requestModel = new PoiRequestModel();
        requestModel.setDateRange(dateRange);
        requestModel.setType("VEHICLE");
        // Stored so that file names and the PDF export use the range of the report last requested.
        this.dateRange = dateRange;
        List<String> ouids = new ArrayList<>();
        // A single id is sent. If vehicleId has no entry in the map, the list holds one null.
        ouids.add(vehicleNames.get(vehicleId));
        requestModel.setIds(ouids);
        Log.d("RequestModelData", requestModel.toString());
        uiHelper.show();
        reportApi.requestPoiReport(requestModel);
    }

    public void showFilterDialog() {
        VehicleSelectDialog dialog = VehicleSelectDialog.newInstance(vehicleId);
        dialog.show(getSupportFragmentManager(), "reportFilter");
    }

    @Override
    public void onFilterApplied(RouteFilterObject filterObject) {
        requestReport(filterObject.getDateRange());
    }

    @Override
    public void onReportResponse(ApiResponseModel response, ApiException error) {
        uiHelper.dismiss();
        if (error == null) {
            // Only the first element is used, and any further responses are ignored.
            List<PoiReportResponseModel> responses = (List<PoiReportResponseModel>) response.data;
            if (responses.size() > 0) {
                geofenceReports = responses.get(0).getGeoFenceReportModels();
                // Sorts by whatever the menu currently selects. Before the menu exists, every pair
                // compares equal, so Collections.sort, being stable, keeps server order.
                Collections.sort(geofenceReports, new GeofenceComparator());
                adapter.setGeofenceList(geofenceReports);
                binding.recyclerView.setAdapter(adapter);
            } else {
                // An empty response leaves the earlier geofenceReports in place, so a later export
                // still writes them.
                Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_SHORT).show();
            }
        } else {
            showApiError(error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Any other request code, or a cancelled save, shows the toast.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            switch (extension) {
                case excel:
                    exporter.exportGeofenceExcel(fileName, returnIntent.getData(), geofenceReports);
                    break;
                case pdf:
                    exporter.exportGeofencePdf(fileName, returnIntent.getData(), geofenceReports, dateRange);
                    break;
            }
        } else {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new GeofenceReportAdapter(this);
        // binding must already be set by the subclass, as GeofenceReportActivity does before
        // calling super.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reportApi = new PoiReportPresenter(this);
        String json = Prefs.getVehicleNamesJson();
        Gson gson = new Gson();
        // Prefs must hold this map's JSON. For null JSON Gson returns null, and the lookups below
        // then throw.
        vehicleNames = gson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        dateRange = getIntent().getStringExtra(IntentKeys.DATE_RANGE);
        vehicleId = getIntent().getStringExtra(IntentKeys.VEHICLE);
        selectedVehicles = new ArrayList<>();
        selectedVehicles.add(vehicleNames.get(vehicleId));
        exporter = new ReportExporter(this, vehicleId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.geofence_report_menu, menu);
        // Both items sit in the sort_action submenu, so a menu layout without it throws
        // NullPointerException here.
        sortByArrivalItem = menu.findItem(R.id.sort_action).getSubMenu().findItem(R.id.sort_arrival_time);
        sortByNameItem = menu.findItem(R.id.sort_action).getSubMenu().findItem(R.id.sort_poi_name);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.download_pdf:
                extension = ReportExtension.pdf;
                exportPdf();
                break;
            case R.id.download_excel:
                extension = ReportExtension.excel;
                exportExcel();
                break;

            case R.id.sort_arrival_time:
                // The check state is set before sorting because the comparator reads it during the
                // sort.
                sortByArrivalItem.setChecked(true);
                sortByNameItem.setChecked(false);
                // With nothing loaded the item is consumed early, and only the check marks change.
                if (geofenceReports == null || geofenceReports.size() == 0) {
                    return true;
                }
                Collections.sort(geofenceReports, new GeofenceComparator());
                adapter.setGeofenceList(geofenceReports);
                break;

            case R.id.sort_poi_name:
                sortByNameItem.setChecked(true);
                sortByArrivalItem.setChecked(false);
                if (geofenceReports == null || geofenceReports.size() == 0) {
                    return true;
                }
                Collections.sort(geofenceReports, new GeofenceComparator());
                adapter.setGeofenceList(geofenceReports);
                break;
        }
        // Export and sort cases fall through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Orders by arrival time or by name, depending on which sort item is checked, and treats all
     * items as equal when neither is checked or the menu is not yet built.
     */
    class GeofenceComparator implements Comparator<GeofenceReportModel> {

        @Override
        public int compare(GeofenceReportModel o1, GeofenceReportModel o2) {
            if (sortByArrivalItem == null || sortByNameItem == null) {
                return 0;
            }
            if (sortByArrivalItem.isChecked()) {
                // Compares parsed in-times, so the order is chronological rather than by string.
                return DateUtils.parseDateTime(o1.getInTime()).compareTo(DateUtils.parseDateTime(o2.getInTime()));
            } else if (sortByNameItem.isChecked()) {
                // String.compareTo is case-sensitive: "Alpha" sorts before "beta", but "Zeta" also
                // sorts before "alpha".
                return o1.getName().compareTo(o2.getName());
            } else
                return 0;
        }
    }
}

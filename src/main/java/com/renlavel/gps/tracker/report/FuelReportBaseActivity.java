/*
 * Base for the fuel fill and eject report. onCreate reads the vehicle name and ouid from the
 * intent and builds the presenter, the exporter and the four column headers. Subclasses supply
 * tableView, tableAdapter and filterDialog. A chosen date range goes through requestReport to the
 * presenter, and onFuelDataLoaded turns each record into one table row. A menu export picks a
 * format and asks for a save location, and onActivityResult writes the file from fuelFillData. A
 * row click opens location history at that row's date.
 */
package com.renlavel.gps.tracker.report;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.evrencoskun.tableview.TableView;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.Logger;
import com.renlavel.gps.tracker.accounts.ReportExporter;
import com.renlavel.gps.tracker.enums.DownloadReportType;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.fuel.FuelReportTableAdapter;
import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelFillReportData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.model.RowHeader;
import com.renlavel.gps.tracker.view.VehicleSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class FuelReportBaseActivity extends BaseActivity implements FuelReportContract, VehicleSelectDialog.VehicleSelectListener, FuelReportTableAdapter.RowClickListener {
    /**
     * Rebuilt on each load. Each inner list holds four cells, in the same order as columnHeaders.
     */
    public List<List<Cell>> cellRows;
    FuelReportPresenter presenter;
    String vehicleName;
    VehicleSelectDialog filterDialog;
    String ouid;
    String dateRange;
    TableView tableView;

    FuelReportTableAdapter tableAdapter;
    public List<ColumnHeader> columnHeaders;
    public List<RowHeader> rowHeaders;
    /**
     * Reused on every request and cleared first, so it always carries exactly FUEL_FILL then
     * FUEL_EJECT.
     */
    List<String> reportTypes;
    String fileName;
    ReportExporter exporter;
    /**
     * Set by the menu item that started the save, and read in onActivityResult to choose the
     * export format.
     */
    ReportExtension extension;
    // Empty until a report loads, so an export before any range holds no row.
    List<FuelFillReportData> fuelFillData = new ArrayList<>();

    FuelReportBaseActivity() {
        new ReportRequestData();
    }

    private void exportExcel() {
        // Name is vehicle name + range + suffix + a random int, which may be negative. For
        // example, with "V1", no range yet and -42, Java concatenation gives "V1null-fuel fill
        // eject Report-42.xls".
        fileName = vehicleName + dateRange + "-fuel fill eject Report" + new Random().nextInt() + ".xls";
        // fileName stays in the field so onActivityResult can pass it to the exporter once a save
        // location comes back.
        createDocument(fileName, IntentKeys.MIME_EXCEL);
    }

    private void exportPdf() {
        fileName = vehicleName + dateRange + "-fuel fill eject Report" + new Random().nextInt() + ".pdf";
        createDocument(fileName, IntentKeys.MIME_PDF);
    }

    private void openHistory(int position) {
        // Position indexes fuelFillData directly. This holds because rows are built in list order
        // with no sorting, and a position past the end throws IndexOutOfBoundsException.
        FuelFillReportData data = fuelFillData.get(position);
        Logger.logError("Selected Date---------" + data.getAdded());
        android.content.Intent intent = new android.content.Intent(this, HistoryLocationActivity.class);
        intent.putExtra(IntentKeys.DATE, data.getAdded());
        intent.putExtra(IntentKeys.VEHICLE, vehicleName);
        intent.putExtra(IntentKeys.ACTION, "locate");
        startActivity(intent);
    }

    /**
     * used to handle Table Row click
     *
     * @param position clicked row position
     */
    @Override
    public void onRowClicked(int position) {
        openHistory(position);
    }

    /**
     * to request Fuel Report API
     */
    public void requestReport(String range) {
        FuelReportRequestData requestData = new FuelReportRequestData();
        requestData.setOuid(ouid);
        requestData.setDateRange(range);
        // Clearing keeps earlier requests from piling up duplicate types in the shared list.
        reportTypes.clear();
        reportTypes.add(DownloadReportType.FUEL_FILL.toString());
        reportTypes.add(DownloadReportType.FUEL_EJECT.toString());
        requestData.setReportTypes(reportTypes);
        presenter.requestFuelReport(requestData);
        // Dismissed in onFuelDataLoaded on both success and error.
        uiHelper.show();
    }

    /**
     * Receives Api callback with report data on Success or error on failure
     *
     * @param response Report data
     * @param error null on success
     */
    @Override
    public void onFuelDataLoaded(ApiResponseModel response, ApiException error) {
        uiHelper.dismiss();
        if (error == null) {
            // Replacing the list means exports and row clicks use the latest load. The cast is
            // unchecked, so wrong element types fail later, when an element is read.
            fuelFillData = (List<FuelFillReportData>) response.getData();
            Log.d("FuelFillReportData", "" + fuelFillData.size());
            // Both lists are cleared so that a second range replaces the table instead of
            // appending to it.
            cellRows.clear();
            rowHeaders.clear();
            // Row headers count from 1. Three records give "1", "2", "3".
            int i = 1;
            for (FuelFillReportData alertRowData : fuelFillData) {
                List<Cell> cells = new ArrayList<>();
                // Cell order must match the headers: date, fuel, location, address.
                cells.add(new Cell(alertRowData.getAdded()));
                cells.add(new Cell(alertRowData.getFuelQuntity()));
                cells.add(new Cell(alertRowData.getLocation()));
                cells.add(new Cell(alertRowData.getAddress()));
                cellRows.add(cells);
                rowHeaders.add(new RowHeader(String.valueOf(i++)));
            }
            tableAdapter.setTableData(columnHeaders, rowHeaders, cellRows);
        } else {
            //Display Api Exception Message
            showApiError(error);
        }
    }

    @Override
    public void onFilterApplied(RouteFilterObject filterObject) {
        // Kept for file names and for the PDF header in onActivityResult.
        dateRange = filterObject.getDateRange();
        requestReport(filterObject.getDateRange());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);

        // A cancelled save, or any other request code, falls through to the toast.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            switch (extension) {
                case excel:
                    exporter.exportFuelFillExcel(fileName, returnIntent.getData(), fuelFillData);
                    break;
                case pdf:
                    exporter.exportFuelFillPdf(fileName, returnIntent.getData(), fuelFillData, dateRange);
                    break;
            }
        } else {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FuelReportPresenter(this);
        // Both values come only from the intent. A missing extra leaves them null, which then
        // flows into the title, the requests and the file names.
        vehicleName = getIntent().getStringExtra(IntentKeys.VEHICLE);
        ouid = getIntent().getStringExtra(IntentKeys.OUID);
        exporter = new ReportExporter(this, vehicleName);
        rowHeaders = new ArrayList<>();
        columnHeaders = new ArrayList<>();
        cellRows = new ArrayList<>();
        // This header order defines the column order that onFuelDataLoaded follows.
        columnHeaders.add(new ColumnHeader(" Date "));
        columnHeaders.add(new ColumnHeader(" Fuel "));
        columnHeaders.add(new ColumnHeader(" Location "));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.address)));
        // Must exist before requestReport, which clears and refills it.
        reportTypes = new ArrayList<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fuel_fill_eject_report_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.download_pdf:
                extension = ReportExtension.pdf;
                exportPdf();
                return true;
            case R.id.download_excel:
                extension = ReportExtension.excel;
                exportExcel();
        }
        // Any other item, home included, is reported as handled without reaching the superclass.
        return true;
    }
}

/*
 * Shared base for fuel chart screens. It fetches fuel readings for a date range through
 * ReportService, draws them as a line chart, fills a seven-column table, and exports them to PDF
 * or Excel. A subclass must assign chart, tableView and tableAdapter. requestReport shows the
 * loader; ReportService is given this activity as its ReportCallback, and onResult hides the
 * loader and builds both views from reportData. Exporting records the format and calls
 * createDocument; onActivityResult writes the file when request code 200 returns RESULT_OK. A
 * marker view shows details for the highlighted chart point.
 */
package com.renlavel.gps.tracker.fuel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evrencoskun.tableview.TableView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.ReportExporter;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.Cell;
import com.renlavel.gps.tracker.model.ColumnHeader;
import com.renlavel.gps.tracker.model.FuelChartReportData;
import com.renlavel.gps.tracker.model.FuelReportRequestData;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.model.RowHeader;
import com.renlavel.gps.tracker.view.VehicleSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

class FuelChartBaseActivity extends BaseActivity implements VehicleSelectDialog.VehicleSelectListener, ReportCallback {

    /**
     * Table rows, one list of seven cells per reading. populateTable refills it.
     */
    public List<List<Cell>> cellRows;
    TableView tableView;
    LineChart chart;
    LineDataSet dataSet;

    String vehicleName;


    /**
     * Readings from the last successful report, in server order, and none before one. Chart entries
     * are built from indices into this list, and the marker view uses those indices to look
     * readings up.
     */
    ArrayList<FuelChartReportData> reportData = new ArrayList<>();


    public List<RowHeader> rowHeaders;
    public List<ColumnHeader> columnHeaders;


    FuelReportTableAdapter tableAdapter;

    String fileName;
    ReportExporter fileExporter;
    ReportExtension exportFormat;
    String dateRange;

    String ownerId;
    ReportService reportService;

    FuelChartBaseActivity() {
        new ReportRequestData();
    }

    /**
     * Portrait switches to landscape and hides the table. Landscape switches back to portrait and
     * shows it again.
     */
    private void toggleOrientation() {
        int currentOrientation = getResources().getConfiguration().orientation;
        if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            tableView.setVisibility(View.GONE);

        } else {
            setRequestedOrientation(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            tableView.setVisibility(View.VISIBLE);


        }
    }


    /**
     * The file name joins the vehicle, the date range, a fixed label and a random int, so repeated
     * exports get different names. The MIME type passed to createDocument sets the file kind.
     */
    private void exportExcel() {
        fileName = vehicleName + dateRange + "-Fuel Chart Report" + new Random().nextInt() + ".xls";
        createDocument(fileName, IntentKeys.EXCEL_MIME_TYPE);
    }
    private void exportPdf() {
        String extension = ".pdf";
        fileName = vehicleName + dateRange + "-Fuel Chart Report" + new Random().nextInt() + extension;
        createDocument(fileName, IntentKeys.PDF_MIME_TYPE);
    }


    /**
     * Stores dateRange for later use in file names and the PDF export, then sends the range and
     * owner id. The loader stays up until onResult.
     */
    void requestReport(String dateRange) {
        this.dateRange = dateRange;
        FuelReportRequestData routeReportRequestData = new FuelReportRequestData();
        routeReportRequestData.setDateRange(dateRange);
        routeReportRequestData.setOuid(ownerId);
        uiHelper.showLoader();
        reportService.fetch(routeReportRequestData);
    }
    /**
     * Each reading becomes an entry built from its list index and its getY value as a float, so
     * the third reading is built with 2. The marker view turns the entry back into an index, so
     * entry order must match reportData.
     */
    public ArrayList<Entry> toEntries(List<FuelChartReportData> fuelValues) {


        Log.d("Listsize",fuelValues.size()+"");
        ArrayList<Entry> newList = new ArrayList<>();

        for (int i = 0; i < fuelValues.size(); i++) {
            newList.add(new Entry(i, (float) (fuelValues.get(i).getY())));
        }
        return newList;
    }


    /**
     * Rows follow reportData order, with row headers numbered from 1 (the first reading is row
     * "1"). Cell order must match the column headers added in onCreate: fuel, voltage, time (from
     * getAdded), speed, distance, duration, address.
     */
    private void populateTable() {


        cellRows.clear();
        rowHeaders.clear();
        int i = 1;
        for (FuelChartReportData data : reportData) {
            List<Cell> cellList = new ArrayList<>();
            cellList.add(new Cell(data.getY()));
            cellList.add(new Cell(data.getFuelVoltage()));
            cellList.add(new Cell(data.getAdded()));
            cellList.add(new Cell(data.getSpeed()));
            cellList.add(new Cell(data.getDistance()));
            cellList.add(new Cell(data.getDuration()));
            cellList.add(new Cell(data.getAddress()));
            cellRows.add(cellList);
            rowHeaders.add(new RowHeader(i + ""));
            i++;
        }
        tableAdapter.setAllItems(columnHeaders, rowHeaders, cellRows);
    }


    /**
     * On success, the response data is cast to a list of readings and both chart and table are
     * rebuilt from it. On error, the base activity shows the error and reportData is left
     * unchanged.
     */
    @Override
    public void onResult(ApiResponseModel responseModel, ApiException error) {
        uiHelper.hideLoader();
        if (error == null) {
            reportData = (ArrayList<FuelChartReportData>) responseModel.data;
            setupChart();
            populateTable();

        } else {
            showApiError(error);
        }
    }

    /**
     * Builds the data set from toEntries, styles it with the accent colour, hides the right axis,
     * adds a "fuel" description, animates the chart and attaches FuelMarkerView to show tap
     * details.
     */
    void setupChart() {
        dataSet = new LineDataSet(toEntries(reportData), getResources().getString(R.string.fuel_consumption));
        dataSet.setDrawCircleHole(false);
        dataSet.setCircleRadius(2f);
        dataSet.setFillColor(getResources().getColor(R.color.colorAccent));
        dataSet.setLineWidth(1f);
        dataSet.setDrawFilled(true);
        dataSet.setHighlightEnabled(true);
        dataSet.setDrawCircles(true);
        dataSet.setCircleColor(getResources().getColor(R.color.colorAccent));
        dataSet.setColor(getResources().getColor(R.color.colorAccent));


        chart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // 12.5 becomes "12.5" followed by the fuel_liter string.
                return value + getResources().getString(R.string.fuel_liter);
            }
        });
        chart.getAxisRight().setDrawLabels(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextSize(5f);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setDrawLabels(false);


        LineData lineData = new LineData(dataSet);
        Description desc = new Description();
        desc.setText("fuel");

        chart.setDescription(desc);
        chart.setVisibleXRangeMaximum(3);
        chart.setData(lineData);
        chart.getLegend().setEnabled(false);
        chart.animateX(1000);
        chart.setTouchEnabled(true);
        chart.setPinchZoom(false);
        FuelMarkerView mv = new FuelMarkerView(this, R.layout.fuel_line_marker_layout);
        chart.setMarker(mv);
        chart.invalidate();
    }

    @Override
    public void onFilterApplied(RouteFilterObject filterObject) {
        // Choosing a filter starts a new report for its date range.
        requestReport(filterObject.getDateRange());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The format chosen in onOptionsItemSelected decides which exporter method runs, and the
        // PDF one also gets dateRange. Any other request code or a cancelled result shows the
        // save-first toast.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            switch (exportFormat){
                case excel:
                    fileExporter.exportFuelChartExcel(fileName, data.getData(), reportData);
                    break;
                case pdf:
                    fileExporter.exportFuelChartPdf(fileName,data.getData(),reportData,dateRange);
                    break;
            }
        } else {
            Toast.makeText(this, "Please save file first", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // vehicleName and ownerId come from the intent and are needed before the exporter is built
        // and any report is requested.
        vehicleName = getIntent().getStringExtra(IntentKeys.EXTRA_VEHICLE_NAME);
        ownerId = getIntent().getStringExtra(IntentKeys.EXTRA_OWNER_ID);
        fileExporter = new ReportExporter(this, vehicleName);
        new ArrayList<>();
        reportService = new ReportService(this);
        rowHeaders = new ArrayList<>();
        columnHeaders = new ArrayList<>();
        cellRows = new ArrayList<>();
        // The seven headers fix the column order that populateTable's cells must follow.
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.fuel_ltr)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.fuel_voltage)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.time)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.speed)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.distance)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.duration)));
        columnHeaders.add(new ColumnHeader(getResources().getString(R.string.address)));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.fuel_char_report_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each export sets exportFormat before starting, so onActivityResult knows which writer to
        // use. Every item, known or not, returns true.
        switch (item.getItemId()) {
            case R.id.download_pdf:
                exportFormat = ReportExtension.pdf;
                exportPdf();
                break;
            case R.id.download_excel:
                exportFormat = ReportExtension.excel;
                exportExcel();
                break;
            case R.id.rotate_activity:
                toggleOrientation();
                break;
        }
        return true;
    }

    /**
     * Marker shown over a highlighted chart point. Its four text views are filled from the
     * matching reading.
     */
    class FuelMarkerView extends MarkerView {
        TextView tvFuel;
        TextView tvSpeed;
        TextView tvTime;
        TextView tvAddress;


        public FuelMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            tvFuel = findViewById(R.id.tv_fuel);
            tvSpeed = findViewById(R.id.tv_speed);
            tvTime = findViewById(R.id.tv_time);
            tvAddress = findViewById(R.id.tv_address);
        }


        // Shows fuel, speed, time and address of the highlighted entry
        @Override
        public void refreshContent(Entry entry, Highlight highlight) {
            // The value from entry.getX() is cast to int and used as the reportData index that
            // toEntries assigned. A fractional value is truncated toward zero.
            FuelChartReportData data = reportData.get((int) entry.getX());
            tvFuel.setText(getResources().getString(R.string.fuel) + ": " + data.getY());
            tvSpeed.setText(getResources().getString(R.string.speed) + ": " + data.getSpeed());
            tvTime.setText(getResources().getString(R.string.time) + ": " + data.getAdded());
            tvAddress.setText(getResources().getString(R.string.address) + ":" + data.getAddress());

        }


        @Override
        public MPPointF getOffset() {

            // A 200 by 80 pixel marker gets offset (-100, -95): left by half its width and up by
            // its height plus 15.
            return new MPPointF(-(getWidth() / 2), -getHeight() - 15);
        }
    }
}

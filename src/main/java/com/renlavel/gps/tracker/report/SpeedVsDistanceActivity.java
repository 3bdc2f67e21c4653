/*
 * Screen for the speed-versus-distance report of one vehicle. onCreate reads the vehicle number
 * from the intent and a vehicle-to-ouid map from stored JSON. A date range from the filter is sent
 * with that vehicle's ouid through the presenter, and the answer fills both the list adapter and a
 * pie chart of distance by speed band. Progress shows while a request runs and is hidden on either
 * outcome.
 */
package com.renlavel.gps.tracker.report;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ReportRequestData;
import com.renlavel.gps.tracker.model.RouteFilterObject;
import com.renlavel.gps.tracker.model.SpeedVsDistanceReport;
import com.renlavel.gps.tracker.view.VehicleSelectDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SpeedVsDistanceActivity extends BaseActivity implements SpeedVsDistanceListener, VehicleSelectDialog.VehicleSelectListener {
    SpeedVsDistanceAdapter adapter;
    String vehicleNumber;
    SpeedVsDistancePresenter presenter;

    PieChart chart;
    ArrayList<PieEntry> chartEntries;
    ArrayList<Integer> chartColors;
    Map<String, String> vehicleOuidMap;
    VehicleSelectDialog vehicleSelector;

    private void requestSpeedReport(String dateRange) {
        ReportRequestData requestData = new ReportRequestData();
        ArrayList<String> ouids = new ArrayList<>();
        // The request carries the ouid mapped to the vehicle number, not the number itself; a
        // vehicle missing from the map puts null in the list.
        ouids.add(vehicleOuidMap.get(vehicleNumber));
        requestData.setOuids(ouids);
        requestData.setDateRange(dateRange);
        uiHelper.showProgress();
        presenter.requestSpeedReport(requestData);
    }

    void showSpeedChart(List<SpeedVsDistanceReport> speedVsDistanceReports) {
        // Only the first report goes into the chart; an empty list (no trip in the range) leaves
        // the chart without data. The center text is the sum of all four bands.
        if (speedVsDistanceReports.isEmpty()) {
            chart.setData(null);
            chart.invalidate();
            return;
        }
        SpeedVsDistanceReport speedVsDistanceReport = speedVsDistanceReports.get(0);
        double totalDistance = speedVsDistanceReport.getZeroToForty() + speedVsDistanceReport.getEightyPlus() +
                speedVsDistanceReport.getFortyToSixty() + speedVsDistanceReport.getSixtyToEighty();
        // String.format follows the default locale, so the decimal mark can be a comma.
        chart.setCenterText(String.format("%.2f", totalDistance));
        chartEntries = new ArrayList<>();
        chartColors = new ArrayList<>();
        // A band with zero distance adds no slice, and each slice adds its color in the same step,
        // so entries and colors stay index-aligned.
        if (speedVsDistanceReport.getZeroToForty() > 0) {
            chartEntries.add(new PieEntry((float) speedVsDistanceReport.getZeroToForty(), "Normal"));
            chartColors.add(getResources().getColor(R.color.n_green_dot));
        }
        if (speedVsDistanceReport.getFortyToSixty() > 0) {
            chartEntries.add(new PieEntry((float) speedVsDistanceReport.getFortyToSixty(), "Within Normal and OverSpeed"));
            chartColors.add(getResources().getColor(R.color.n_yellow_dot));
        }
        // The two upper bands share one OverSpeed slice: 12.5 and 3.5 give a single slice of 16.0.
        if (speedVsDistanceReport.getSixtyToEighty() > 0 || speedVsDistanceReport.getEightyPlus() > 0) {
            chartEntries.add(new PieEntry((float) (speedVsDistanceReport.getSixtyToEighty() + speedVsDistanceReport.getEightyPlus()), "OverSpeed"));
            chartColors.add(getResources().getColor(R.color.n_orange_dot));
        }
        PieDataSet chartDataSet = new PieDataSet(chartEntries, "");
        chartDataSet.setValueTextColor(Color.WHITE);
        chartDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        chartDataSet.setValueTextSize(22f);
        chartDataSet.setColors(chartColors);
        chart.setCenterTextColor(getResources().getColor(R.color.title_color));
        chart.setCenterTextSize(25);
        chart.setCenterTextTypeface(Typeface.DEFAULT_BOLD);

        PieData chartData = new PieData(chartDataSet);
        chart.setData(chartData);
        chart.getLegend();
        chart.invalidate();
    }

    @Override
    public void onFilterApplied(RouteFilterObject filterObject) {
        // Only the date range of the filter is used; the vehicle stays the one from the intent.
        requestSpeedReport(filterObject.getDateRange());
    }

    @Override
    public void onSpeedReportResult(ApiResponseModel responseModel, ApiException error) {
        uiHelper.hideProgress();
        if (error == null) {
            Log.d("SpeedVsDistance", "" + responseModel.data);
            // The data is cast to a list of reports without a check, and the adapter and the chart
            // read the same list object.
            adapter.setReportList((List<SpeedVsDistanceReport>) responseModel.data);
            // setReportList does not notify, so the redraw is requested here.
            adapter.notifyDataSetChanged();
            showSpeedChart((List<SpeedVsDistanceReport>) responseModel.data);
        } else {
            showApiError(error);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SpeedVsDistanceAdapter(this);
        vehicleNumber = getIntent().getStringExtra(IntentKeys.VEHICLE_NUMBER);
        presenter = new SpeedVsDistancePresenter(this);
        String data = Prefs.getVehicleOuidJson();
        Gson gson = new Gson();
        // The anonymous TypeToken keeps the Map<String, String> type at runtime, so Gson can build
        // a typed map from the stored JSON.
        vehicleOuidMap = gson.fromJson(data, new TypeToken<Map<String, String>>() {
        }.getType());
    }

}

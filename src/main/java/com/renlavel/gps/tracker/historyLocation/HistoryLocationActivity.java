package com.renlavel.gps.tracker.historyLocation;

import android.net.Uri;
import android.os.Bundle;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.DateUtils;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.ReportExporter;
import com.renlavel.gps.tracker.accounts.TimeUtils;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.ExportActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.HistoryLocationRequestData;
import com.renlavel.gps.tracker.model.RoutePerDate;
import com.renlavel.gps.tracker.model.VehicleCoordinate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A vehicle's past positions, listed where a map would replay them: one row per day's route
 * (RoutePerDate) followed by that day's points, exported to PDF or Excel. Opened from the vehicle
 * menu (VEHICLE_NO: today), a status row (VEHICLE_NUMBER, START/END_DATE_TIME, PLAY_TYPE) or a fuel
 * row (VEHICLE, DATE, ACTION); "point" and "locate" show only the first position.
 */
public class HistoryLocationActivity extends ExportActivity implements ApiResponseListener<VehicleCoordinate> {
    String vehicleNo;
    String dateRange;
    boolean single;
    ArrayList<VehicleCoordinate> coordinates = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleNo = extra(IntentKeys.VEHICLE_NO, IntentKeys.VEHICLE_NUMBER, IntentKeys.VEHICLE);
        String start = extra(IntentKeys.START_DATE_TIME, IntentKeys.DATE);
        String today = DateUtils.nowAsDateString();
        dateRange = start != null ? start + " - " + extra(IntentKeys.END_DATE_TIME, IntentKeys.DATE)
                : DateUtils.formatDateRange(today, today);
        single = "point".equals(extra(IntentKeys.PLAY_TYPE)) || "locate".equals(extra(IntentKeys.ACTION));
        setupRows(R.layout.activity_rows, vehicleNo);
        exportStem = vehicleNo + "-history Report.";
        HistoryLocationRequestData request = new HistoryLocationRequestData();
        request.setVehicleNo(vehicleNo);
        request.setDateRange(dateRange);
        callFor(this).requestHistoryLocation(request);
    }

    /** The first of the given extras that the opener put. */
    private String extra(String... keys) {
        for (String key : keys) {
            if (getIntent().getStringExtra(key) != null) {
                return getIntent().getStringExtra(key);
            }
        }
        return null;
    }

    @Override
    public void onApiResponse(ApiResponseModel<VehicleCoordinate> response, ApiException e) {
        if (failed(e)) {
            return;
        }
        coordinates = response.getCoordinates() != null ? response.getCoordinates() : new ArrayList<>();
        if (single && coordinates.size() > 1) {
            coordinates = new ArrayList<>(coordinates.subList(0, 1));
        }
        // Points are grouped by the date part of their packet time, in the order they came.
        Map<String, List<VehicleCoordinate>> days = new LinkedHashMap<>();
        for (VehicleCoordinate point : coordinates) {
            days.computeIfAbsent(point.getAdded().split(" ")[0], day -> new ArrayList<>()).add(point);
        }
        List<String> rows = new ArrayList<>();
        for (Map.Entry<String, List<VehicleCoordinate>> day : days.entrySet()) {
            RoutePerDate route = routeOf(day.getKey(), day.getValue());
            rows.add(getString(R.string.history_day_row, route.getrDate(), route.getTotalKm(),
                    TimeUtils.formatDuration(route.getTotalRunningTime().longValue()), route.getStartLat(),
                    route.getStartLong(), route.getEndLat(), route.getEndLong()));
            for (VehicleCoordinate point : day.getValue()) {
                rows.add(getString(R.string.history_point_row, point.getAdded(), point.getStatus(), point.getSpeed(),
                        point.getLatitude(), point.getLongitude(), point.getAddress()));
            }
        }
        showRows(rows);
    }

    /**
     * One day's route from its points: first and last position, and the growth of the cumulative
     * distance (metres) and duration (seconds) over the day.
     */
    private RoutePerDate routeOf(String date, List<VehicleCoordinate> points) {
        VehicleCoordinate first = points.get(0);
        VehicleCoordinate last = points.get(points.size() - 1);
        RoutePerDate route = new RoutePerDate();
        route.setrDate(date);
        route.setStartLat(first.getLatitude());
        route.setStartLong(first.getLongitude());
        route.setEndLat(last.getLatitude());
        route.setEndLong(last.getLongitude());
        route.setTotalKm((last.getTotalDistance() - first.getTotalDistance()) / 1000);
        route.setTotalRunningTime((double) (last.getTotalDuration() - first.getTotalDuration()));
        return route;
    }

    @Override
    protected void export(String fileName, Uri uri, boolean pdf) {
        ReportExporter exporter = new ReportExporter(this, vehicleNo);
        if (pdf) {
            exporter.exportVehicleCoordinatePdf(fileName, uri, coordinates, dateRange);
        } else {
            exporter.exportVehicleCoordinateExcel(fileName, uri, coordinates);
        }
    }
}

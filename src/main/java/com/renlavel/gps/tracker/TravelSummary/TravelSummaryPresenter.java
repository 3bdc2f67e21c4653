/*
 * Passes travel summary requests to the API and results back. Each request uses a new ApiCaller
 * with this presenter as listener, and onResponse forwards the response and exception unchanged to
 * the view.
 */
package com.renlavel.gps.tracker.TravelSummary;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listeners.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.List;

public class TravelSummaryPresenter implements ApiResponseListener {
    public final TravelSummaryView view;
    public TravelSummaryPresenter(TravelSummaryView view) {
        this.view = view;
    }
    public void requestTravelSummary(String date, List<String> selectedVehicles) {
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestGroupStatus(date, selectedVehicles);
    }
    @Override
    public void onResponse(ApiResponseModel response, ApiException exception) {
        view.onReportResponse(response, exception);
    }
}

package com.renlavel.gps.tracker.listeners;

/**
 * The API listener under the package name that LoginInteractor and TravelSummaryPresenter import.
 */
public interface ApiResponseListener<T> extends com.renlavel.gps.tracker.listener.ApiResponseListener<T> {
}

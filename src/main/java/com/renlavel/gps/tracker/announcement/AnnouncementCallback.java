/*
 * Receives announcement API results; each method gets the response and an ApiException, which the
 * shown implementer treats as success when null.
 */
package com.renlavel.gps.tracker.announcement;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface AnnouncementCallback {
    void onAnnouncementLoaded(ApiResponseModel<AnnouncementData> response, ApiException exception);
    void onAnnouncementActionCompleted(ApiResponseModel<String> response, ApiException exception);
}

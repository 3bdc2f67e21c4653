/*
 * Starts announcement API calls and routes their replies to an AnnouncementCallback: each public
 * method records an action, creates a fresh ApiCaller with this presenter as its listener and
 * fires the request, and onResponse uses the recorded action to pick which callback method
 * receives the result.
 */
package com.renlavel.gps.tracker.announcement;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public class AnnouncementPresenter implements ApiResponseListener {
    /**
     * Only one value is kept, so the most recently started request decides where any reply is
     * routed.
     */
    AnnouncementAction action;
    AnnouncementCallback callback;


    public AnnouncementPresenter(AnnouncementCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiException exception) {
        switch (action) {
            case getData:
                callback.onAnnouncementLoaded(response, exception);
                break;
            case deleteAnnouncement:
                callback.onAnnouncementActionCompleted(response, exception);
                break;
        }
    }

    public void deleteAnnouncement(String announcementId) {
        action = AnnouncementAction.deleteAnnouncement;
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.deleteAnnouncement(announcementId);
    }

    public void fetchAnnouncements() {
        action = AnnouncementAction.getData;
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestAnnouncementPopup();
    }
}

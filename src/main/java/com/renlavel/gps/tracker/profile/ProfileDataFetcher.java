/*
 * Loads and saves the user's profile and hands each answer to one ProfileDataListener. Every call
 * builds its own ApiCaller. fetch registers this object, so its answer goes through onApiResponse
 * to onMyProfileLoaded. update registers a separate listener, so its answer goes to
 * onProfileUpdated instead and the two kinds of answer never mix.
 */
package com.renlavel.gps.tracker.profile;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;

/**
 * Loads or saves the user's profile and hands the answer to the listener.
 */
public class ProfileDataFetcher implements ApiResponseListener<MyProfileData> {
    private final ProfileDataListener listener;

    public ProfileDataFetcher(ProfileDataListener listener) {
        this.listener = listener;
    }

    public void fetch() {
        // A new caller per request keeps the listener of one request from being swapped by
        // another.
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        caller.requestMyProfile();
    }

    /** Saves the profile; the answer goes to the listener's onProfileUpdated. */
    public void update(MyProfileData profile) {
        ApiCaller caller = new ApiCaller();
        // A separate listener is needed because this object's own onApiResponse treats every
        // answer as a load.
        caller.setListener(new ApiResponseListener<MyProfileData>() {
            @Override
            public void onApiResponse(ApiResponseModel<MyProfileData> response, ApiException e) {
                listener.onProfileUpdated(response, e);
            }
        });
        caller.updateMyProfile(profile);
    }

    @Override
    public void onApiResponse(ApiResponseModel<MyProfileData> response, ApiException e) {
        listener.onMyProfileLoaded(response, e);
    }
}

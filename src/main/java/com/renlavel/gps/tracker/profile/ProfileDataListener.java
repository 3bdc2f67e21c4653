package com.renlavel.gps.tracker.profile;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;

/**
 * Answers about the user's own profile: the profile loaded, or the error.
 */
public interface ProfileDataListener {
    void onProfileUpdated(ApiResponseModel<MyProfileData> response, ApiException e);

    void onMyProfileLoaded(ApiResponseModel<MyProfileData> response, ApiException e);
}

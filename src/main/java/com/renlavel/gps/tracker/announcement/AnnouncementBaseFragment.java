package com.renlavel.gps.tracker.announcement;

import android.os.Bundle;
import android.widget.Toast;

import b.k.a.c_2;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Base for announcement fragments. It owns the presenter and handles completion of announcement
 * actions.
 */
public class AnnouncementBaseFragment extends c_2 implements AnnouncementCallback{
    AnnouncementPresenter presenter;

    @Override
    public void s0(Bundle savedInstanceState) {
        super.s0(savedInstanceState);
        // The presenter is created here, so subclasses can use it only after this call.
        presenter = new AnnouncementPresenter(this);
    }
    @Override
    public void onAnnouncementLoaded(ApiResponseModel<AnnouncementData> response, ApiException exception) {

    }

    @Override
    public void onAnnouncementActionCompleted(ApiResponseModel<String> response, ApiException exception) {
        // On success the response data string is shown as a toast. Otherwise the host must be a
        // BaseActivity for the cast to succeed.
        if (exception == null) {
            Toast.makeText(z(), response.getData(), Toast.LENGTH_SHORT).show();
        } else {
            ((BaseActivity) z()).showApiError(exception);
        }
    }
}

package com.renlavel.gps.tracker.announcement;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;

/**
 * Base for announcement fragments. It owns the presenter and handles completion of announcement
 * actions.
 */
public class AnnouncementBaseFragment extends DialogFragment implements AnnouncementCallback{
    AnnouncementPresenter presenter;
    // The delete's answer arrives after the dialog is dismissed, when getActivity() is null, so the host is
    // kept for it.
    BaseActivity host;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created here, so subclasses can use it only after this call.
        presenter = new AnnouncementPresenter(this);
        host = (BaseActivity) getActivity();
    }
    @Override
    public void onAnnouncementLoaded(ApiResponseModel<AnnouncementData> response, ApiException exception) {

    }

    @Override
    public void onAnnouncementActionCompleted(ApiResponseModel<String> response, ApiException exception) {
        // On success the response data string is shown as a toast, otherwise the error.
        if (exception == null) {
            Toast.makeText(host, response.getData(), Toast.LENGTH_SHORT).show();
        } else {
            host.showApiError(exception);
        }
    }
}

/*
 * Shows the user's profile, saves edits to it, and changes the password. onCreate wires both
 * buttons and starts a load through ProfileDataFetcher, whose answers come back to
 * onMyProfileLoaded and onProfileUpdated, while the password request's answer arrives at
 * onApiResponse. A save first keeps the typed values in savedProfile, and onProfileUpdated reads
 * them from there, not from the reply, when it records the number, e-mail and profile JSON in
 * Prefs.
 */
package com.renlavel.gps.tracker.profile;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.MyProfileData;
import com.renlavel.gps.tracker.model.PasswordData;

import java.util.Map;
import java.util.Set;

/**
 * The user's own profile: mobile number and e-mail, shown and saved, and a password change. A
 * saved profile's number, e-mail and JSON are kept in Prefs for the ticket form.
 */
public class ProfileActivity extends BaseActivity implements ProfileDataListener, ApiResponseListener<Object> {
    /**
     * Made once in onCreate; it serves both the first load and every save.
     */
    ProfileDataFetcher fetcher;
    /**
     * Holds the values sent by the latest save. onProfileUpdated copies these into Prefs, so a
     * field edited after the tap does not change what is stored.
     */
    MyProfileData savedProfile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setupBackToolbar(findViewById(R.id.toolbar), getString(R.string.my_profile));
        fetcher = new ProfileDataFetcher(this);
        findViewById(R.id.btn_save_profile).setOnClickListener(v -> {
            savedProfile = new MyProfileData(text(R.id.et_mobile), text(R.id.et_email));
            uiHelper.show();
            fetcher.update(savedProfile);
        });
        findViewById(R.id.btn_change_password).setOnClickListener(v -> {
            // Both password fields are sent exactly as typed; the answer reaches onApiResponse
            // below.
            callFor(this).changePassword(new PasswordData(text(R.id.et_new_password), text(R.id.et_confirm_password)));
        });
        uiHelper.show();
        // The answer goes to onMyProfileLoaded, which fills the two fields.
        fetcher.fetch();
    }

    /**
     * Casts the view, so the id must belong to an EditText.
     */
    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    @Override
    public void onMyProfileLoaded(ApiResponseModel<MyProfileData> response, ApiException e) {
        if (failed(e)) {
            return;
        }
        ((EditText) findViewById(R.id.et_mobile)).setText(response.getData().getMyProfileMobileNumber());
        ((EditText) findViewById(R.id.et_email)).setText(response.getData().getMyProfileEmailId());
    }

    @Override
    public void onProfileUpdated(ApiResponseModel<MyProfileData> response, ApiException e) {
        if (failed(e)) {
            return;
        }
        // Each set is read, added to and written back. Adding a number or e-mail that is already
        // present leaves the set unchanged.
        Set<String> numbers = Prefs.getMobileNumbers();
        numbers.add(savedProfile.getMyProfileMobileNumber());
        Prefs.setMobileNumbers(numbers);
        Set<String> emails = Prefs.getEmails();
        emails.add(savedProfile.getMyProfileEmailId());
        Prefs.setEmails(emails);
        // The ticket form lists this map's keys as the profiles a ticket can be raised for.
        Map<String, String> profiles = new Gson().fromJson(Prefs.getProfileJson(),
                new TypeToken<Map<String, String>>() {
                }.getType());
        // Keyed by username, so a later save for the same user replaces the earlier entry instead
        // of adding a second one.
        profiles.put(Prefs.getUsername(), savedProfile.toString());
        Prefs.setProfileJson(new Gson().toJson(profiles));
        Toast.makeText(this, R.string.profile_saved, Toast.LENGTH_SHORT).show();
    }

    /** The password change's answer. */
    @Override
    public void onApiResponse(ApiResponseModel<Object> response, ApiException e) {
        if (failed(e)) {
            return;
        }
        Toast.makeText(this, R.string.password_changed, Toast.LENGTH_SHORT).show();
    }
}

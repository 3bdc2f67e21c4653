package com.renlavel.gps.tracker.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.renlavel.gps.tracker.authority.AuthoritiesCallback;
import com.renlavel.gps.tracker.authority.AuthoritiesPresenter;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.Logger;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.announcement.AnnouncementBaseFragment;
import com.renlavel.gps.tracker.announcement.AnnouncementCallback;
import com.renlavel.gps.tracker.announcement.AnnouncementPresenter;
import com.renlavel.gps.tracker.enums.SelectDefaultActivity;
import com.renlavel.gps.tracker.model.AnnouncementAllocationDetailData;
import com.renlavel.gps.tracker.model.AnnouncementData;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.subscription.SubscriptionListener;
import com.renlavel.gps.tracker.subscription.SubscriptionManager;
import com.renlavel.gps.tracker.view.MaintenanceDialog;

import java.util.ArrayList;
import java.util.Set;

/**
 * Shared start-up for home screens: loads authorities, opens the default screen, then fetches
 * announcements and, for transporters, subscription details.
 */
public abstract class HomeBaseActivity extends BaseActivity
        implements SubscriptionListener,
        MaintenanceDialog.MaintenanceDialogListener,
        AnnouncementCallback,
        AuthoritiesCallback {

    Context context;
    protected abstract void initContent();

    public abstract void initViews();

    public abstract void setupToolbar();

    public abstract Intent createLiveMapIntent();

    public abstract Intent createDriverListIntent();

    public abstract Intent createVehicleListIntent();

    public abstract void showHomeFragment();

    public abstract Intent createGroupSummaryIntent();

    public abstract MaintenanceDialog createMaintenanceDialog(String dataString);

    public abstract AnnouncementBaseFragment createAnnouncementDialog(AnnouncementAllocationDetailData data);


    private SubscriptionManager subscriptionManager;
    private AnnouncementPresenter announcementManager;
    private AuthoritiesPresenter sessionManager;

    /**
     * @param data this contains subscription data and which we generate according to subscription.
     */
    @Override
    public void onSubscriptionLoaded(ApiResponseModel data, ApiException e) {
        if (e == null) {
            // An error-free response with an empty or null list shows no dialog.
            ArrayList responsModelList = data.getSubscriptionDataModels();
            if (responsModelList != null && responsModelList.size() > 0) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // The whole response is passed to the dialog as a JSON string of ApiResponseModel,
                // not just the list.
                String d = new com.google.gson.Gson().toJson(data, ApiResponseModel.class);
                MaintenanceDialog dialog = createMaintenanceDialog(d);
                // Subclasses may return null to skip the dialog.
                if (dialog != null) {
                    dialog.setMaintenanceDialogListener(HomeBaseActivity.this);
                    dialog.show(fragmentManager, "fragment_maintenance");

                }
            }
        } else {
            showApiError(e);
        }

    }

    /**
     * @param response this contains data of announcement
     */
    @Override
    public void onAnnouncementLoaded(ApiResponseModel<AnnouncementData> response, ApiException e) {
        if (e == null) {
            // A null seen-set means nothing has been seen yet, so every announcement gets a
            // dialog. Each unseen one opens its own dialog.
            Set<String> setAnnouncementIds = Prefs.getSeenAnnouncementIds();
            for (AnnouncementAllocationDetailData data : response.getData().getAnnouncementDetailList())
                if (setAnnouncementIds == null
                        || (setAnnouncementIds != null && !setAnnouncementIds.contains(data.getId())))
                    createAnnouncementDialog(data).show(getSupportFragmentManager(), "announcement dialog");
        }
        else{
            showApiError(e);
        }
    }

    @Override
    public void onAnnouncementActionCompleted(ApiResponseModel<String> data, ApiException e) {

    }

    /**
     * @param response this contains authorities data
     */
    @Override
    public void onAuthoritiesLoaded(ApiResponseModel<Set<String>> response, ApiException e) {
        if (e == null) {
            // Authorities must be saved before launchDefaultScreen so later menu setup can read
            // them.
            Prefs.setAuthorities(response.data);
            launchDefaultScreen();
        } else {
            showApiError(e);
        }
    }

    /**
     * This method creates {@link SubscriptionManager} and {@link AnnouncementPresenter}
     * and {@link AuthoritiesPresenter} object also it will call
     * api for announcement, authoriites and subscription according to its condition
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews runs before the presenters exist, so it must not use them.
        initViews();
        subscriptionManager = new SubscriptionManager(this);
        announcementManager = new AnnouncementPresenter(this);
        sessionManager = new AuthoritiesPresenter(this);
        context = this;
        // Authorities are fetched only when none are saved. Otherwise the cached set is used and
        // the default screen opens at once, unless the activity is being recreated: its home
        // fragment and dialogs are restored and the default screen was started already.
        if (Prefs.getAuthorities() == null)
            sessionManager.fetchAuthorities();
        else if (savedInstanceState == null)
            launchDefaultScreen();
    }

    /**
     * This method is responsible to launch default screen according to user selection
     * and if {@link Prefs#getUserRole()}
     * equals to TRANSPORTER then it will call api to get subscription details
     * else it will do nothing.
     */
    private void launchDefaultScreen() {

        // valueOf throws if the saved name matches no constant, so the preference must hold an
        // exact enum name.
        SelectDefaultActivity selectDefaultActivity = SelectDefaultActivity.valueOf(Prefs.getDefaultScreen());
        Intent intent = null;
        switch (selectDefaultActivity) {
            case vehicleList:
                // The home fragment shown below is the vehicle list, so nothing is started.
                intent = createVehicleListIntent();
                break;
            case liveMap:
                intent = createLiveMapIntent();
                startActivity(intent);
                break;
        }
        // Runs whatever the default screen is. The started activity sits on top, and the home
        // fragment is underneath when the user comes back.
        showHomeFragment();
        announcementManager.fetchAnnouncements();
        // The role string is compared as an exact, case-sensitive "TRANSPORTER".
        if (Prefs.getUserRole().equals("TRANSPORTER")) {
            subscriptionManager.fetchSubscriptionDetails();
        }
    }

    @Override
    public void refreshContent() {
        initContent();
    }


    private AppUpdateManager appUpdateManager;

    /**
     * This method is use for showing update.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Builds the flag name "tbtrack_update". The update check runs only when that flag is on.
        String packageName = "tbtrack".toLowerCase() + "_update";
        if (!com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean(packageName))
            return;
        appUpdateManager = AppUpdateManagerFactory.create(this);
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(AppUpdateInfo appUpdateInfo) {
                Logger.logInfo("updateCode executing");
                // update available and immediate update allowed
                if (appUpdateInfo.updateAvailability() == 2) {
                    if (appUpdateInfo.isUpdateTypeAllowed(1)) {
                        try {
                            // Uses the casted context, which onCreate set to this activity before
                            // onStart runs.
                            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 1, (Activity) context, IntentKeys.APP_UPDATE_REQUEST_CODE);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is checked only for the update request. Other request codes are ignored here.
        if (requestCode == IntentKeys.APP_UPDATE_REQUEST_CODE
                && resultCode != RESULT_OK) {
            Toast.makeText(context, "not update", Toast.LENGTH_SHORT).show();
        }
    }

}

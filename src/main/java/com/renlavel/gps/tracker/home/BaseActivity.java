/*
 * Shared base for the app's activities. It sets up a fragment manager and a progress loader in
 * onCreate, wraps the base context, and offers helpers for sharing a vehicle, dialing, toolbars,
 * simple row lists and API calls. API work starts in callFor, which shows the loader and binds a
 * listener to a new ApiCaller. callThen and failed then hide the loader and route errors to
 * showApiError, which turns server codes and network exceptions into toasts and may clear
 * preferences and restart the app. Location permission results are forwarded to
 * LocationPermissionHelper, which reports to the listener given in registerPermissionCallback.
 */
package com.renlavel.gps.tracker.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import androidx.fragment.app.FragmentManager;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.AnalyticsEvents;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.accounts.LocationPermissionHelper;
import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.accounts.ProgressLoader;
import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.callback.UtilityCallback;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.APIErrorModel;
import com.renlavel.gps.tracker.model.ApiFieldError;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.DriverData;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

public abstract class BaseActivity extends androidx.appcompat.app.AppCompatActivity implements UtilityCallback {
    /**
     * Assigned in onCreate and null before it, so callFor, callThen and failed only work once
     * onCreate has run.
     */
    public ProgressLoader uiHelper;
    public FragmentManager fragmentManager;

    /**
     * this method is responsible to create android id which is unique id
     * for identifying handset.
     *
     * @return it will return unique id.
     */
    public String getAndroidId() {
        return Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * this method is responsible to return api url according to saved preference.
     *
     * @return it will return api url
     */
    public String getApiUrl(){
        // The preference is read on every call, so a change in Prefs takes effect on the next URL
        // lookup.
        if(Prefs.useAlternateApiUrl())
            return IntentKeys.ALTERNATE_API_URL;
        else
            return IntentKeys.DEFAULT_API_URL;
    }


    @Override
    public void shareVehicleDetails(long expirySeconds, String vehicleId, List<DriverData> driverList, String vehicleNumber, String vehicleUUID, double latitude, double longitude) {

        try {
            AnalyticsEvents.logShare(expirySeconds, vehicleId);
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");

            String textToShare = "https://play.google.com/store/apps/details?id=com.example.fleetapp";
            textToShare += "\nVehicle No: " + vehicleId;
            // Throws on a null driver list. The catch below then drops the whole share and says
            // so.
            for (DriverData driver : driverList) {
                String driverName = driver.getFirstName() + " " + driver.getLastName();
                String contactNumber = driver.getPhoneNo();
                if (TextUtils.isEmpty(contactNumber))
                    contactNumber = "NA";
                textToShare += "\n" + driverName + ": " + contactNumber;
            }
            textToShare += "\nLocation: " + vehicleNumber;
            // An expiry of zero shares a fixed map pin at the given coordinates; any other value
            // shares a live-track link whose key carries an expiry time.
            if (expirySeconds == 0) {
                textToShare += "\nmap: http://maps.google.com/maps?q=loc:" + latitude + "," + longitude;
            } else {
                textToShare += "\nLive Track: ";
                // The key text is the UUID, a comma and the expiry in Unix seconds: with a clock
                // of 1000 seconds and expirySeconds 3600 it becomes "uuid,4600".
                vehicleUUID += "," + (System.currentTimeMillis() / 1000 + expirySeconds);
                // Base64.DEFAULT does not use NO_WRAP, so the encoded key ends with a newline. Any
                // exception from building the text leads to the "Unable to share" toast.
                textToShare += "https://fleetshare.example/gps/share?key=" + Base64.encodeToString(vehicleUUID.getBytes("UTF-8"), Base64.DEFAULT);
            }
            sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);

            startActivity(Intent.createChooser(sendIntent, "Share With"));
        } catch (Exception e) {
            Toast.makeText(this, "Unable to share", Toast.LENGTH_SHORT).show();
        }
    }

    public void createDocument(String fileName, String extension) {
        // Asks the system document picker for a new file. The chosen location comes back in
        // onActivityResult with request code 200, which subclasses must match there. The MIME type
        // is built from the extension, so "pdf" gives "application/pdf".
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/" + extension);
        intent.putExtra(Intent.EXTRA_TITLE, fileName);

        startActivityForResult(intent, 200);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ContextHelper wraps the raw context first and ViewPump wraps that result, so ViewPump's
        // wrapper is the outermost context the activity sees.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap((ContextHelper.wrap(newBase))));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        // Both fields are set after super.onCreate, so subclasses that use them in their own
        // onCreate must call super first.
        uiHelper = new ProgressLoader(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant results are forwarded, and the helper reports the
        // outcome to the listener set in registerPermissionCallback.
        LocationPermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    /**
     * this method is common for if there is any api error or response error.
     * it will show toast according to error that occur.
     *
     * @param error this contains error that occur in api or response.
     */
    public void showApiError(ApiException error) {
        // A null cause means the server answered with an error model, so its code picks the toast.
        // Otherwise the type of the thrown cause picks it.
        if (error.getCause() == null) {
            APIErrorModel e = error.getError();
            switch (e.getCode()) {
                case 100:
                case 110:
                    Toast.makeText(this, getResources().getString(R.string.No_data_found), Toast.LENGTH_LONG).show();
                    break;
                // Codes 401 and 208 both end the session: a login toast, then restartApp clears
                // saved data and relaunches.
                case 401:
                    Toast.makeText(this, getResources().getString(R.string.Please_login_again), Toast.LENGTH_LONG).show();
                    restartApp();
                    break;

                case 403:
                case 406:
                    Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    break;
                case 208:
                    Toast.makeText(this, getResources().getString(R.string.Please_login_again), Toast.LENGTH_LONG).show();
                    restartApp();
                    break;

                case 209:
                    Toast.makeText(this, getResources().getString(R.string.Incorrect_Username_or_Password), Toast.LENGTH_LONG).show();
                    // A bad-credentials answer restarts the app only when a session exists; when
                    // not logged in, only the toast is shown.
                    if (Prefs.isLoggedIn()) {
                        restartApp();
                    }
                    break;


                case 400:
                    if (e.getErrors() != null && e.getErrors().size() > 0) {
                        // Field messages are joined with no separator, so "Name required" and
                        // "Phone invalid" become "Name requiredPhone invalid".
                        String errorMessage = "";
                        for (ApiFieldError fieldError : e.getErrors())
                            errorMessage += fieldError.getMessage();
                        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                    }

                default:
                    Toast.makeText(this, getResources().getString(R.string.Some_error_occurred), Toast.LENGTH_LONG).show();
            }
        } else {
            // The "error: " prefix survives only in the final branch, for example "error: "
            // followed by the exception message. The known connection exceptions replace it with a
            // localized string.
            String message = "error: ";
            if (error.getCause() instanceof SocketTimeoutException)
                message = getResources().getString(R.string.Unable_to_connect_Please_try_again_after_some_time);
            else if (error.getCause() instanceof ConnectException
                    || error.getCause() instanceof UnknownHostException)
                message = getResources().getString(R.string.Please_check_your_internet_connection);
            else if (error.getCause() instanceof NoRouteToHostException)
                message = getResources().getString(R.string.Unable_to_connect_Please_try_again);
            else {
                message += error.getMessage();
                // Only unrecognized causes are logged to analytics; the known connection failures
                // are not.
                AnalyticsEvents.logNetworkError(error.getMessage());
            }
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * clears saved data and restarts application from starting
     */
    public void restartApp() {
        // Saved data is cleared before the relaunch, so the launcher activity starts with empty
        // preferences.
        Prefs.clear();


        Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(
                getApplicationContext().getPackageName());
        // CLEAR_TASK together with NEW_TASK removes every activity of the current task, so back
        // cannot return to screens of the old session. finish also ends this activity at once.
        mStartActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        startActivity(mStartActivity);
        finish();
    }


    /**
     * This method is responsible for toolbar setup with back navigation.
     *
     * @param toolbar this is the toolbar to set up.
     * @param title   this is the title shown on toolbar.
     */
    public void setupBackToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationIcon(R.drawable.back_action);
        // The back arrow finishes the activity rather than going to an up-navigation parent.
        toolbar.setNavigationOnClickListener(view -> finish());
    }

    /** Sets the layout, a back toolbar with the title, and tv_empty as the empty view of lv_rows. */
    public void setupRows(int layout, String title) {
        // The layout must contain views with the ids toolbar, lv_rows and tv_empty. tv_empty is
        // shown while the list has no adapter or an empty one.
        setContentView(layout);
        setupBackToolbar(findViewById(R.id.toolbar), title);
        ((ListView) findViewById(R.id.lv_rows)).setEmptyView(findViewById(R.id.tv_empty));
    }

    /** Shows the rows in lv_rows, one text line each. */
    public void showRows(List<String> rows) {
        ((ListView) findViewById(R.id.lv_rows)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    /** Shows the loader and gives a caller whose answer goes to the listener. */
    public ApiCaller callFor(ApiResponseListener<?> listener) {
        // The loader is shown before any request is made; the listener must hide it, as callThen
        // and failed do.
        uiHelper.show();
        ApiCaller caller = new ApiCaller();
        caller.setListener(listener);
        return caller;
    }

    /** Like callFor; a success runs the action, a failure hides the loader and shows the error. */
    public ApiCaller callThen(Runnable action) {
        // On success the loader stays visible, so the action has to hide it.
        return callFor(new ApiResponseListener<Object>() {
            @Override
            public void onApiResponse(ApiResponseModel<Object> response, ApiException e) {
                if (e != null) {
                    uiHelper.hide();
                    showApiError(e);
                } else {
                    action.run();
                }
            }
        });
    }

    /** Hides the loader and shows the error of a failed call; true when it failed. */
    public boolean failed(ApiException e) {
        // Hides the loader for both outcomes, so a caller can write "if (failed(e)) return;" and
        // then use the response with the loader already gone.
        uiHelper.hide();
        if (e != null) {
            showApiError(e);
        }
        return e != null;
    }



    public void dialPhone(CharSequence phoneNUmber) {
        // Null and empty numbers skip the dial intent and show the no-number toast. ACTION_DIAL
        // only opens the dialer with the number filled in, so no call starts without the user.
        if (!TextUtils.isEmpty(phoneNUmber))
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + phoneNUmber));
                startActivity(intent);
                return;
            } catch (Exception e) {
                Toast.makeText(this, getResources().getString(R.string.Please_provide_Phone_call_permission_from_Settings), Toast.LENGTH_LONG).show();
            }
        else
            Toast.makeText(this, getResources().getString(R.string.No_phone_number_added), Toast.LENGTH_LONG).show();


    }


    public void registerPermissionCallback(LocationPermissionHelper.PermissionResultListener listener) {
        // The listener is stored before the check, so a result from the check reaches it.
        // BaseFragment implements the listener interface and can pass itself.
        LocationPermissionHelper.setListener(listener);
        LocationPermissionHelper.checkLocationPermission(this);
    }
}

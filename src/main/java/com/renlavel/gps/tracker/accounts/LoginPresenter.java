/*
 * Drives sign-in for the login screen. It sends the credentials, stores the returned session in
 * Prefs, saves the account in Realm, and then branches on whether phone verification is needed.
 * Without verification, the user's role decides between registering a Firebase push token and
 * fetching client transporters. With it, an OTP dialog collects the code; after that the presenter
 * makes sure GPS is on, asks the system phone-number picker for the device number, waits for one
 * location fix and uploads a login-history record. Server replies arrive through
 * LoginResponseListener callbacks, and activity results must be passed to handleActivityResult for
 * the picker and settings steps to continue.
 */
package com.renlavel.gps.tracker.accounts;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.Credentials;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.iid.FirebaseInstanceId;
import com.renlavel.gps.tracker.enums.Authorities;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.login.LoginApi;
import com.renlavel.gps.tracker.login.LoginCallbacks;
import com.renlavel.gps.tracker.login.LoginResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.LoginData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.LoginedUserDao;
import com.renlavel.gps.tracker.model.OtpRequestData;
import com.renlavel.gps.tracker.model.UserClientData;
import com.renlavel.gps.tracker.view.OtpDialogFragment;

import io.realm.Realm;

public class LoginPresenter implements LoginResponseListener, OtpDialogFragment.OtpDialogListener {

    AppCompatActivity activity;
    private LoginView view;
    private LoginCallbacks loginApi;
    /**
     * Kept from login so the response handler can store the same username and password.
     */
    LoginRequestData loginRequest;
    LoginHistoryData loginHistory;
    /**
     * Set only when the login response asks for phone verification. The OTP, login-history and
     * location steps all read it, so they must follow that branch.
     */
    public OtpRequestData otpRequest;
    boolean locationPending;

    public LoginPresenter(AppCompatActivity activity, LoginView view) {
        this.activity = activity;
        this.view = view;
        loginApi = new LoginApi(this);
    }

    /**
     * Adds the device model, on API 26 and later only, then opens the phone-number picker, whose
     * result continues the flow in handleActivityResult.
     */
    private void setupDeviceInfo() {
        TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            loginHistory.setDeviceModelNumber(Build.MODEL);
        }
        requestHint();

    }

    /**
     * Starts a new history record on each pass, so returning from location settings with GPS on
     * builds a fresh one.
     */
    private void startLoginHistory() {
        loginHistory = new LoginHistoryData();
        loginHistory.setUsername(otpRequest.getUsername());
        loginHistory.setCookies(true);
        setupDeviceInfo();
    }

    @Override
    public void onResendOtp() {
        loginApi.resendOtp(otpRequest);
    }

    @Override
    public void onOtpResendResponse(ApiResponseModel response, ApiException e) {
        view.hideLoading();
        if (e == null) {
            Toast.makeText(activity, "OTP Resent", Toast.LENGTH_SHORT).show();
        } else {
            view.showError(e);
        }
    }

    @Override
    public void onLoginHistorySaved(ApiResponseModel response, ApiException e) {
        view.hideLoading();
        if (e == null) {
            Prefs.setOtpVerified(true);
            view.onSuccess();
        } else {
            view.showError(e);
        }
    }

    @Override
    public void onLoginResponse(ApiResponseModel response, ApiException e) {
        if (e == null) {
            LoginData data = (LoginData) response.data;
            Log.d("PhAuth", "" + data.isPhAuth());
            Prefs.setToken(data.getToken());
            Prefs.setLoggedIn(true);
            Prefs.setUserClientData(new com.google.gson.Gson().toJson(data.getUserClientData(), UserClientData.class));
            Prefs.setRoleName(data.getRoleName());
            Prefs.setAuthorities(data.getAuthorities());
            Prefs.setUsername(loginRequest.getUsername());
            Prefs.setPassword(loginRequest.getPassword());
            LoginedUserDao userDao = new LoginedUserDao();
            userDao.setUserName(loginRequest.getUsername());
            userDao.setPassworkd(loginRequest.getPassword());
            Realm realm = new RealmHelper().openRealm();
            realm.beginTransaction();
            realm.copyToRealm(userDao);
            realm.commitTransaction();
            realm.close();

            if (data.isPhAuth()) {
                otpRequest = data.getOtpRequestData();
                showOtpDialog();
            } else {
                routeByRole();
            }

        } else {
            view.showError(e);
        }
    }

    @Override
    public void onOtpEntered(String otp) {
        otpRequest.setOtp(otp);
        view.showLoading();
        loginApi.verifyOtp(otpRequest);
    }

    @Override
    public void onGcmRegistered(ApiResponseModel response, ApiException e) {
        view.hideLoading();
        if (e == null) {
            view.onSuccess();
        } else {
            view.showError(e);
        }
    }

    @Override
    public void onOtpSendResponse(ApiResponseModel response, ApiException e) {
        if (e == null) {
            Prefs.setToken(((LoginData) response.getData()).getToken());
            checkLocationEnabled();
        } else {
            view.showError(e);
        }
    }

    /**
     * Two request codes are handled. For the phone picker, a cancelled or failed pick leaves
     * mobileNumber empty, so requestLocation falls back to the number in the OTP request. For
     * location settings the check simply runs again, which sends the user back to settings until
     * GPS is on.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IntentKeys.REQUEST_PHONE_HINT) {
            String mobileNumber = "";
            if (resultCode == Activity.RESULT_OK) {
                // Obtain the phone number from the result
                Credential credentials = data.getParcelableExtra("com.google.android.gms.credentials.Credential");
                mobileNumber = credentials.getId();
            }
            requestLocation(mobileNumber);
        }
        if (requestCode == IntentKeys.REQUEST_LOCATION_SETTINGS) {
            checkLocationEnabled();
        }

    }

    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    /**
     * Keeps the request in a field for onLoginResponse, where the reply to signIn arrives.
     */
    public void login(String userName, String password) {
        AnalyticsEvents.logLogin();
        loginRequest = new LoginRequestData();
        loginRequest.setUsername(userName);
        loginRequest.setPassword(password);
        loginApi.signIn(loginRequest);
    }

    /**
     * Only the GPS provider is checked; network-based location being on doesn't count.
     */
    public void checkLocationEnabled() {
        LocationManager service = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = service.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            activity.startActivityForResult(intent, IntentKeys.REQUEST_LOCATION_SETTINGS);
        } else {
            // request mobile number and send the login history
            startLoginHistory();
        }
    }

    /**
     * Asks for phone-number hints only, and the result returns through the activity with
     * REQUEST_PHONE_HINT. If the intent can't be sent, the stack trace is printed and the flow
     * goes no further.
     */
    private void requestHint() {
        HintRequest hintRequest =
                new HintRequest.Builder()
                        .setPhoneNumberIdentifierSupported(true)
                        .build();
        PendingIntent intent = Credentials.getClient(activity).getHintPickerIntent(hintRequest);
        try {
            activity.startIntentSenderForResult(intent.getIntentSender(),
                    IntentKeys.REQUEST_PHONE_HINT, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }

    }


    /**
     * Sets the device number, using the picked one or else the OTP request's number, then
     * subscribes to high-accuracy fixes every 20000 ms, which is 20 seconds. Without fine-location
     * permission no subscription is made.
     */
    public final void requestLocation(String phoneNumber) {
        Logger.logError("comming _----------------------------");
        if (TextUtils.isEmpty(phoneNumber)) {
            loginHistory.setDeviceMobileNumber(otpRequest.getMobileNumber());
        } else {
            loginHistory.setDeviceMobileNumber(phoneNumber);
        }

        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(20000);
        locationRequest.setFastestInterval(20000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(activity);
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationClient.requestLocationUpdates(locationRequest, new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    view.hideLoading();
                    Location location = locationResult.getLastLocation();
                    if (location != null) {
                        Logger.logError("LocationData----------" + location);
                        double lat = location.getLatitude();
                        double lng = location.getLongitude();
                        double[] loc = new double[]{lat, lng};
                        locationPending = false;
                        loginHistory.setLoc(loc);
                        view.showLoading();
                        loginApi.saveLoginHistory(loginHistory);
                        // Unsubscribing after the first fix that has a location means one history
                        // record is uploaded per request. Results whose last location is null keep
                        // the subscription alive.
                        locationClient.removeLocationUpdates(this);
                    }
                }
            }, null);

        }

    }

    /**
     * Needs a Firebase token that has already been issued; when it is null, only the loading view
     * is hidden and no registration request is sent.
     */
    private void registerGcmToken() {
        String token = FirebaseInstanceId.getInstance().getToken();
        Logger.logInfo("token -" + token);
        if (token != null) {
            GcmRegisterData gcmRegisterData = new GcmRegisterData();
            gcmRegisterData.setDeviceId(getDeviceId());
            gcmRegisterData.setGcmKey(token);
            loginApi.registerGcm(gcmRegisterData);
        } else {
            Logger.logError("gcm token is null....on login");
            view.hideLoading();
        }
    }

    public void showOtpDialog() {
        OtpDialogFragment otpDialogFragment = OtpDialogFragment.newInstance();
        otpDialogFragment.setListener(this);
        // Not cancelable, so the back key and outside taps don't dismiss it.
        otpDialogFragment.setCancelable(false);
        otpDialogFragment.show(activity.getSupportFragmentManager(), "otpDialog");
    }

    /**
     * Prefs.getRole() is mapped to an Authorities value. Transporters and temporary users register
     * for push and finish in onGcmRegistered. Every other role marks OTP unverified, requests
     * client transporters and reports success without waiting for that reply.
     */
    private void routeByRole() {
        Authorities authorities = Authorities.getRoleByString(Prefs.getRole());
        switch (authorities) {
            case ROLE_TRANSPORTER:
            case ROLE_TEMPUSER:
                registerGcmToken();
                break;
            default:
                Prefs.setOtpVerified(false);
                loginApi.requestClientTransporters();
                view.onSuccess();
                break;
        }
    }

    public interface LoginView {
        public void showError(ApiException e);

        public void onSuccess();

        public void showLoading();

        public void hideLoading();
    }
}

/*
 * Sends each login-flow request through a new ApiCaller with this object as the listener, first
 * recording the request kind in requestType. onResponse then routes the response and error to the
 * matching LoginResponseListener method. Because one field holds the kind, every response is
 * matched to the most recently started request. Client transporter results are not passed on; they
 * are stored in Prefs as raw JSON and as sets of client and transporter user names.
 */
package com.renlavel.gps.tracker.login;

import android.util.Log;

import com.google.gson.Gson;

import com.renlavel.gps.tracker.accounts.Prefs;
import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listeners.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ClientTransporterData;
import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.OtpRequestData;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LoginInteractor implements LoginCallbacks, ApiResponseListener {

    /**
     * Receives every routed result except client transporter data.
     */
    public final LoginResponseListener view;

    // Which request the next response belongs to
    RequestType requestType;

    public LoginInteractor(LoginResponseListener view) {
        this.view = view;
    }

    @Override
    public void signIn(LoginRequestData loginRequest) {
        // The kind is set before the call, so it is already in place when onResponse runs.
        this.requestType = RequestType.login;
        ApiCaller apiCaller = new ApiCaller();
        apiCaller.setListener(this);
        apiCaller.signIn(loginRequest);
    }

    @Override
    public void registerGcm(GcmRegisterData gcmRegisterData) {
        this.requestType = RequestType.gcm;
        ApiCaller apiCaller = new ApiCaller();
        apiCaller.setListener(this);
        apiCaller.registerGcm(gcmRegisterData);
    }

    @Override
    public void verifyOtp(OtpRequestData otpRequest) {
        // Verifying uses otpSend, while resending uses otpResend with sendOtp; these route to
        // onOtpSendResponse and onOtpResendResponse.
        this.requestType = RequestType.otpSend;
        ApiCaller apiCaller = new ApiCaller();
        apiCaller.setListener(this);
        apiCaller.verifyOtp(otpRequest);
    }

    @Override
    public void resendOtp(OtpRequestData otpRequest) {
        this.requestType = RequestType.otpResend;
        ApiCaller apiCaller = new ApiCaller();
        apiCaller.setListener(this);
        apiCaller.sendOtp(otpRequest);
    }

    @Override
    public void requestClientTransporters() {
        this.requestType = RequestType.clientTransporter;
        ApiCaller apiCaller = new ApiCaller();
        apiCaller.setListener(this);
        apiCaller.requestClientTransporters();
    }

    @Override
    public void saveLoginHistory(LoginHistoryData loginHistoryData) {
        this.requestType = RequestType.saveLoginHistoryData;
        ApiCaller apiCaller = new ApiCaller();
        apiCaller.setListener(this);
        Log.d("LoginHistoryData", loginHistoryData.toString());
        apiCaller.saveLoginHistory(loginHistoryData);
    }

    @Override
    public void onResponse(ApiResponseModel response, ApiException error) {
        // Any kind without a case, such as unRegister, falls to default and nothing is reported.
        switch (requestType) {
            case login:
                view.onLoginResponse(response, error);
                break;
            case otpSend:
                view.onOtpSendResponse(response, error);
                break;
            case otpResend:
                view.onOtpResendResponse(response, error);
                break;
            case saveLoginHistoryData:
                view.onLoginHistorySaved(response, error);
                break;
            case gcm:
                view.onGcmRegistered(response, error);
                break;
            case clientTransporter:
                // On error, nothing is stored and nothing is reported.
                if (error == null) {
                    Gson gson = new Gson();
                    Set<String> clientUsernames = new HashSet<>();
                    Set<String> transporterUsernames = new HashSet<>();
                    // The JSON is saved before the null check, so null data is still written, as
                    // Gson's text for null.
                    Prefs.saveClientTransporterJson(gson.toJson(response.data));
                    ArrayList<ClientTransporterData> clientTransporterDataList = (ArrayList<ClientTransporterData>) response.data;
                    // With null data, the username sets saved earlier in Prefs are left as they
                    // were.
                    if (clientTransporterDataList == null)
                        return;
                    // Sets drop repeats. Example: two entries for client c1 with transporters
                    // t1,t2 and t2,t3 give clients {c1} and transporters {t1,t2,t3}.
                    for (ClientTransporterData clientTransporterData : clientTransporterDataList) {
                        clientUsernames.add(clientTransporterData.getClientUsername());
                        transporterUsernames.addAll(clientTransporterData.getTransporterUsernames());
                    }
                    Prefs.saveClientUsernames(clientUsernames);
                    Prefs.saveTransporterUsernames(transporterUsernames);
                }
                break;
            default:
                break;
        }
    }
}

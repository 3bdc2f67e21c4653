/*
 * Receives routed server results for the login flow, one method per request kind, each given the
 * response model and the error, which is null on success.
 */
package com.renlavel.gps.tracker.login;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

public interface LoginResponseListener {

    void onLoginHistorySaved(ApiResponseModel response, ApiException error);

    void onGcmRegistered(ApiResponseModel response, ApiException error);

    void onLoginResponse(ApiResponseModel response, ApiException error);

    void onOtpResendResponse(ApiResponseModel response, ApiException error);

    void onOtpSendResponse(ApiResponseModel response, ApiException error);
}

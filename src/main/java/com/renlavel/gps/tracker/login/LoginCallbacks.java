/*
 * Server requests the login flow can make: sign-in, GCM registration, OTP verification and resend,
 * the client transporter list, and saving login history.
 */
package com.renlavel.gps.tracker.login;

import com.renlavel.gps.tracker.model.GcmRegisterData;
import com.renlavel.gps.tracker.model.LoginHistoryData;
import com.renlavel.gps.tracker.model.LoginRequestData;
import com.renlavel.gps.tracker.model.OtpRequestData;

public interface LoginCallbacks {

    void signIn(LoginRequestData loginRequest);

    void registerGcm(GcmRegisterData gcmRegisterData);

    void verifyOtp(OtpRequestData otpRequest);

    void resendOtp(OtpRequestData otpRequest);

    void requestClientTransporters();

    void saveLoginHistory(LoginHistoryData loginHistoryData);
}

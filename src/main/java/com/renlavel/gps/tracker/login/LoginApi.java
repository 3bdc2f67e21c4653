package com.renlavel.gps.tracker.login;

/**
 * The login requests that LoginPresenter makes, answered to its LoginResponseListener.
 */
public class LoginApi extends LoginInteractor {
    public LoginApi(LoginResponseListener view) {
        super(view);
    }
}

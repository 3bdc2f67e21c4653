/*
 * Fetches the authority set: fetchAuthorities builds a new ApiCaller on every call, registers this
 * presenter as its listener and requests authorities; onResponse then passes the response and
 * exception unchanged to the callback given at construction.
 */
package com.renlavel.gps.tracker.authority;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.Set;

public class AuthoritiesPresenter implements ApiResponseListener<Set<String>> {

    AuthoritiesCallback listener;

    public AuthoritiesPresenter(AuthoritiesCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(ApiResponseModel<Set<String>> response, ApiException exception) {
        listener.onAuthoritiesLoaded(response, exception);
    }

    public void fetchAuthorities() {
        ApiCaller caller =  new ApiCaller();
        caller.setListener(this);
        caller.requestAuthorities();
    }
}

/*
 * Receives the authority-name set fetched by AuthoritiesPresenter, together with any ApiException
 * from the request.
 */
package com.renlavel.gps.tracker.authority;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;

import java.util.Set;

public interface AuthoritiesCallback {
    void onAuthoritiesLoaded(ApiResponseModel<Set<String>> response, ApiException exception);

}

package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.AddressResponseModel;

/**
 * Answer of AddressClient.fetchAddress: the address, or null (with the error if the call failed).
 */
public interface AddressCallback {
    void onApiResponse(AddressResponseModel address, ApiException error);
}

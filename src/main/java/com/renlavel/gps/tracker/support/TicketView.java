package com.renlavel.gps.tracker.support;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * Answers of the ticket list requests; each gets the response, or null and the error.
 */
interface TicketView {
    void onDeleteResult(ApiResponseModel model, ApiException e);

    void onCompleteResult(ApiResponseModel model, ApiException e);

    void onRaiseResult(ApiResponseModel model, ApiException e);

    void onTicketsLoaded(ApiResponseModel models, ApiException e);

    void onReopenResult(ApiResponseModel<TicketDetailData> model, ApiException e);

    void onTicketsRefreshed(ApiResponseModel models, ApiException e);
}

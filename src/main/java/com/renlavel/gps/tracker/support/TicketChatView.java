package com.renlavel.gps.tracker.support;

import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * Receives the ticket with all its messages, after a load and after a send.
 */
interface TicketChatView {
    void onMessagesLoaded(ApiResponseModel<TicketDetailData> ticketDetailData, ApiException exception);
}

/*
 * Loads and sends ticket chat messages for a TicketChatView. Every request gets a new ApiCaller
 * that reports back to this object. Whether it was a load or a send, each answer arrives at
 * onApiResponse and goes unchanged to onMessagesLoaded.
 */
package com.renlavel.gps.tracker.support;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * Loads a ticket's chat and sends messages; both answer with the whole ticket, which redraws the
 * chat.
 */
class TicketChatLoader implements ApiResponseListener<TicketDetailData> {
    private final TicketChatView view;

    TicketChatLoader(TicketChatView view) {
        this.view = view;
    }

    /**
     * Builds a new caller for every request, with this object as its listener.
     */
    private ApiCaller caller() {
        ApiCaller caller = new ApiCaller();
        caller.setListener(this);
        return caller;
    }

    void loadMessages(String ticketId) {
        caller().requestRefreshTicketChat(ticketId);
    }

    void sendMessage(String ticketId, String message) {
        caller().sendTicketMessage(ticketId, message);
    }

    @Override
    public void onApiResponse(ApiResponseModel<TicketDetailData> response, ApiException e) {
        // The view gets no sign of which request answered. Because either reply carries the whole
        // ticket, the same handling fits both.
        view.onMessagesLoaded(response, e);
    }
}

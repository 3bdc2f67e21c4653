/*
 * Sends each ticket list request on a fresh ApiCaller. callerFor wraps the target TicketView
 * callback, given as a method reference, in a listener, so every request's answer goes straight to
 * its own callback. Loads, raises, deletes, closes and reopens each name their callback at the
 * call site.
 */
package com.renlavel.gps.tracker.support;

import com.renlavel.gps.tracker.api.ApiCaller;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.listener.ApiResponseListener;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * Ticket list requests, each on its own ApiCaller so overlapping answers cannot swap.
 */
class TicketListPresenter {

    /**
     * Lets any TicketView callback with this shape be passed as a method reference.
     */
    private interface Result {
        void deliver(ApiResponseModel response, ApiException e);
    }

    private final TicketView view;

    TicketListPresenter(TicketView view) {
        this.view = view;
    }

    private ApiCaller callerFor(Result result) {
        // One caller per request; its listener forwards the response and error unchanged.
        ApiCaller caller = new ApiCaller();
        caller.setListener(new ApiResponseListener() {
            @Override
            public void onApiResponse(ApiResponseModel response, ApiException e) {
                result.deliver(response, e);
            }
        });
        return caller;
    }

    void loadRaisedTickets() {
        // Both the raised and the answered lists land in onTicketsLoaded, so the view must know
        // which list it last asked for.
        callerFor(view::onTicketsLoaded).requestRaisedTickets();
    }

    void loadAnsweredTickets() {
        callerFor(view::onTicketsLoaded).requestTicketAnswers();
    }

    void submitTicket(TicketDetailData data) {
        callerFor(view::onRaiseResult).saveTicket(data);
    }

    void deleteTicket(String ticketId) {
        callerFor(view::onDeleteResult).deleteTicket(ticketId);
    }

    void closeTicket(String ticketId) {
        callerFor(view::onCompleteResult).completeTicketChat(ticketId);
    }

    void reopenTicket(String ticketId) {
        // The answer goes to onReopenResult.
        callerFor(view::onReopenResult).reopenTicketChat(ticketId);
    }
}

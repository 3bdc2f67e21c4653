/*
 * Shared base for the ticket list screens. It reads the ticket type from the launching intent,
 * asks the presenter to load raised or answered tickets, and receives every presenter result
 * through the TicketView callbacks. Each action (submit, delete, complete, reopen) shows the
 * progress overlay first. Its callback hides the overlay and, on success, shows a toast and
 * reloads the list. The reload flows back through onTicketsLoaded into the adapter and the
 * subclass's updateTicketCounts. Subclasses must assign adapter before any load result arrives.
 */
package com.renlavel.gps.tracker.support;

import android.os.Bundle;
import android.widget.Toast;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.IntentKeys;
import com.renlavel.gps.tracker.exception.ApiException;
import com.renlavel.gps.tracker.home.BaseActivity;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.List;

abstract class BaseTicketActivity extends BaseActivity implements TicketView, RaiseTicketFragment.TicketSubmitListener {

    /**
     * Set in onCreate from the intent; "raisedtickets" selects raised tickets, and any other value
     * selects answered ones.
     */
    String ticketType;
    TicketListPresenter presenter;
    TicketAdapterBase adapter;

    //Loading all tickets (Raised Tickets or Answered Tickets)
    void loadTickets() {
        if (ticketType.equals("raisedtickets")) {
            presenter.loadRaisedTickets();
        } else {
            presenter.loadAnsweredTickets();
        }
        // The overlay is shown after the request is issued; the matching onTicketsLoaded hides it
        // again.
        uiHelper.show();
    }

    /*
        Updating counts of tickets depend on their types
     */
    abstract void updateTicketCounts(List<TicketDetailData> tickets);

    /*
        Submitting ticket
     */
    @Override
    public void submitTicket(TicketDetailData data) {
        uiHelper.show();
        // Called by RaiseTicketFragment through TicketSubmitListener; the outcome arrives in
        // onRaiseResult.
        presenter.submitTicket(data);
    }

    @Override
    public void onDeleteResult(ApiResponseModel model, ApiException e) {
        uiHelper.hide();
        if (e == null) {
            Toast.makeText(this, getResources().getString(R.string.ticket_deleted), Toast.LENGTH_SHORT).show();
            // The list reflects the deletion only through this reload, because the adapter is not
            // edited in place.
            loadTickets();
        } else {
            showApiError(e);
        }
    }

    @Override
    public void onCompleteResult(ApiResponseModel model, ApiException e) {
        uiHelper.hide();
        if (e == null) {
            Toast.makeText(this, getResources().getString(R.string.ticket_completed), Toast.LENGTH_SHORT).show();
            loadTickets();
        } else {
            showApiError(e);
        }
    }

    @Override
    public void onRaiseResult(ApiResponseModel model, ApiException e) {
        uiHelper.hide();
        uiHelper.hide();
        if (e == null) {
            Toast.makeText(this, getResources().getString(R.string.ticket_raised), Toast.LENGTH_SHORT).show();
            loadTickets();
        } else {
            showApiError(e);
        }
    }

    @Override
    public void onTicketsLoaded(ApiResponseModel models, ApiException e) {
        uiHelper.hide();
        if (e == null) {
            // The response data is cast unchecked to a ticket list. setTickets also clears any
            // status filter, because it resets the filtered list to the full one.
            List<TicketDetailData> tickets = (List<TicketDetailData>) models.data;
            adapter.setTickets(tickets);
            updateTicketCounts(tickets);
        } else {
            showApiError(e);
        }
    }

    @Override
    public void onReopenResult(ApiResponseModel<TicketDetailData> model, ApiException e) {
        uiHelper.hide();
        if (e == null) {
            Toast.makeText(this, getResources().getString(R.string.ticket_reopened), Toast.LENGTH_SHORT).show();
            loadTickets();
        } else {
            showApiError(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before ticketType is read; the subclass onCreate runs after this and relies on
        // both being set.
        presenter = new TicketListPresenter(this);
        ticketType = getIntent().getStringExtra(IntentKeys.TICKET_TYPE);
    }

    @Override
    protected void onRestart() {
        // Runs each time the activity comes back from being stopped, for example on returning from
        // a ticket chat, so status changes made there show up. The result arrives in
        // onTicketsLoaded.
        uiHelper.show();
        super.onRestart();
        if (ticketType.equals("raisedtickets")) {
            presenter.loadRaisedTickets();
        } else {
            presenter.loadAnsweredTickets();
        }
    }

    @Override
    public void onTicketsRefreshed(ApiResponseModel models, ApiException e) {
        uiHelper.hide();
        if (e == null) {
            // Same handling as onTicketsLoaded: replace the adapter's list and recount the
            // statuses.
            List<TicketDetailData> tickets = (List<TicketDetailData>) models.data;
            adapter.setTickets(tickets);
            updateTicketCounts(tickets);
        } else {
            showApiError(e);
        }
    }
}

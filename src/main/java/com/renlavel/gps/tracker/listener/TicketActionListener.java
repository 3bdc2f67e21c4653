package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * Row actions of the ticket lists. reopenTicket is the "Close" menu item and fetchTicketDetails
 * the "Reopen" one.
 */
public interface TicketActionListener {
    void openChat(TicketDetailData data);

    void deleteTicket(TicketDetailData data);

    void reopenTicket(TicketDetailData data);

    void fetchTicketDetails(String ticketId);
}

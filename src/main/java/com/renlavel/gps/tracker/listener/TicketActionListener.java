/*
 * Four row callbacks: three receive the whole ticket row, while reopening receives only the ticket
 * id.
 */
package com.renlavel.gps.tracker.listener;

import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * Row actions of the ticket lists.
 */
public interface TicketActionListener {
    void openChat(TicketDetailData data);

    void deleteTicket(TicketDetailData data);

    void closeTicket(TicketDetailData data);

    void reopenTicket(String ticketId);
}

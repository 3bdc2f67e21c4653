/*
 * Shared state and helpers for ticket adapters. It keeps the full ticket list and a filtered view
 * of it, and rebuilds the filtered list for a chosen status. It also wires popup menu items to the
 * TicketActionListener and copies ticket ids to the clipboard. setTickets resets the filter, so
 * each fresh load shows every ticket until a filter is chosen again.
 */
package com.renlavel.gps.tracker.support;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.listener.TicketActionListener;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.ArrayList;
import java.util.List;

abstract class TicketAdapterBase extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;

    //---------------------Displays Ticket Details------------------------
    List<TicketDetailData> tickets;
    /**
     * The list the rows display; it may be the same object as tickets.
     */
    List<TicketDetailData> filteredTickets;

    //Perform activation on different types of tickets
    TicketActionListener listener;

    //Copy to clipboard
    public void copyToClipboard(String ticketId) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", ticketId);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
    }

    //Filters tickets by status
    public void filterByStatus(TicketStatus status) {
        // ALL and any status not listed below fall to default, which shows the full list object
        // itself rather than a copy.
        List<TicketDetailData> temp = new ArrayList<>();
        switch (status) {
            default:
                temp = tickets;
                break;
            case PENDING:
                for (TicketDetailData t : tickets) {
                    // Matches by comparing the ticket's raw status string with the enum's value.
                    // For example, filtering PENDING over three tickets where one has the pending
                    // value leaves one row.
                    if (t.getStatus().equals(TicketStatus.PENDING.getValue()))
                        temp.add(t);
                }
                break;
            case CLOSED:
                for (TicketDetailData t : tickets) {
                    if (t.getStatus().equals(TicketStatus.CLOSED.getValue()))
                        temp.add(t);
                }
                break;
            case ANSWERED:
                for (TicketDetailData t : tickets) {
                    if (t.getStatus().equals(TicketStatus.ANSWERED.getValue()))
                        temp.add(t);
                }
                break;
        }
        // Only the displayed list changes; tickets keeps the full set for later filters.
        filteredTickets = temp;
        notifyDataSetChanged();
    }


    //Performs action on different types of tickets like close,delete,reopen tickets
    public PopupMenu showPopupMenu(ImageView menuIcon, TicketDetailData t) {
        // Anchored on the row's menu icon; the returned popup is still empty, so callers add its
        // items.
        PopupMenu popup = new PopupMenu(context, menuIcon);
        // Menu ids: 1 deletes, 2 calls closeTicket, 3 calls reopenTicket with the ticket
        // id; subclasses add items with these ids.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case 1:
                        listener.deleteTicket(t);
                        break;
                    case 2:
                        listener.closeTicket(t);
                        break;
                    case 3:
                        listener.reopenTicket(t.getId());
                        break;
                }
                // Returning true marks the click as handled, including for unknown ids.
                return true;
            }
        });
        // Replaces any earlier click handler on this icon, so the most recently built popup is the
        // one shown.
        menuIcon.setOnClickListener((view) -> {
            popup.show();
        });

        return popup;
    }

    //Sets the listener for ticket actions
    public void setListener(TicketActionListener ticketActionListener) {
        listener = ticketActionListener;
    }

    public void setTickets(List<TicketDetailData> tickets) {
        // Both fields point to the same list, which clears any active filter.
        this.tickets = tickets;
        this.filteredTickets = tickets;
        notifyDataSetChanged();
    }
}

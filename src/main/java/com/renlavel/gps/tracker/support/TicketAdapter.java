/*
 * Ticket list adapter. It binds each ticket in the filtered list into a card showing its fields,
 * colours a status label, and builds a per-row popup menu whose items depend on the status. Taps
 * open the chat and long presses copy the ticket id, through the listener and helpers in
 * TicketAdapterBase.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.databinding.TicketAnswerItemBinding;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.model.TicketDetailData;

import java.util.ArrayList;

public class TicketAdapter extends TicketAdapterBase {

    public TicketAdapter(Context context) {
        this.context = context;
        this.tickets = new ArrayList<>();
        this.filteredTickets = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so positions index filteredTickets rather than tickets.
        return filteredTickets.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TicketDetailData ticketDetailData = filteredTickets.get(position);
        TicketViewHolder ticketHolder = (TicketViewHolder) holder;
        ticketHolder.binding.ticketId.setText(ticketDetailData.getId());
        ticketHolder.binding.createdBy.setText(ticketDetailData.getCreatedBy());
        ticketHolder.binding.phoneNo.setText(ticketDetailData.getPhoneNo());
        ticketHolder.binding.email.setText(ticketDetailData.getEmail());
        ticketHolder.binding.type.setText(ticketDetailData.getType());
        ticketHolder.binding.added.setText(ticketDetailData.getAdded().toString());
        ticketHolder.binding.updated.setText(ticketDetailData.getUpdated());
        // A fresh popup is built on every bind and replaces the menu button's click handler, so a
        // recycled row never keeps menu items from its previous ticket.
        PopupMenu popupMenu = showPopupMenu(ticketHolder.binding.menuButton, ticketDetailData);
        TicketStatus status = TicketStatus.getStatus(ticketDetailData.getStatus());
        switch (status) {
            case CLOSED:
                // Closed tickets offer delete (1) and reopen (3).
                popupMenu.getMenu().add(0, 1, 0, context.getResources().getString(R.string.delete));
                popupMenu.getMenu().add(0, 3, 0, context.getResources().getString(R.string.reopen));
                ticketHolder.binding.menuButton.setVisibility(View.VISIBLE);
                ticketHolder.binding.statusLabel.setBackgroundResource(R.drawable.ticket_status_closed);
                ticketHolder.binding.statusLabel.setText(context.getResources().getString(R.string.closed));
                break;
            case ANSWERED:
                // Answered tickets offer close, sent through id 2 to closeTicket.
                popupMenu.getMenu().add(0, 2, 0, context.getResources().getString(R.string.close));
                ticketHolder.binding.menuButton.setVisibility(View.VISIBLE);
                ticketHolder.binding.statusLabel.setBackgroundResource(R.drawable.ticket_status_response);
                ticketHolder.binding.statusLabel.setText(context.getResources().getString(R.string.answered));
                break;
            case PENDING:
                // Pending tickets get no actions, so the menu button is hidden.
                ticketHolder.binding.menuButton.setVisibility(View.GONE);
                ticketHolder.binding.statusLabel.setBackgroundResource(R.drawable.ticket_status_pending);
                ticketHolder.binding.statusLabel.setText(context.getResources().getString(R.string.pending));
                break;
        }
        ticketHolder.binding.rootView.setOnClickListener(v -> {
            // The listener must be set with setListener before any row is tapped.
            listener.openChat(ticketDetailData);
        });
        ticketHolder.binding.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Copies the text shown in the row, which is the ticket id set above.
                copyToClipboard(ticketHolder.binding.ticketId.getText().toString());
                return true;
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's context; the holder binds it through
        // TicketAnswerItemBinding.
        View view = LayoutInflater.from(context).inflate(R.layout.ticket_ans_item_layout, parent, false);
        return new TicketViewHolder(view);
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {
        TicketAnswerItemBinding binding;

        public TicketViewHolder(View itemView) {
            super(itemView);
            binding = TicketAnswerItemBinding.bind(itemView);
        }
    }
}

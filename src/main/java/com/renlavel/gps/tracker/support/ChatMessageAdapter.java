/*
 * Base RecyclerView adapter for chat bubbles. It holds the message list, binds each message's
 * trimmed text and timestamp into a holder, and inflates a left or right bubble layout according
 * to the view type. The view type comes from getItemViewType, which only subclasses define.
 * Without an override, RecyclerView reports type 0, so every row uses the left layout.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;
import com.renlavel.gps.tracker.accounts.Logger;
import com.renlavel.gps.tracker.model.TicketDescriptionData;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.MessageViewHolder> {
    /**
     * View types returned by subclasses: 0 inflates chat_item_left and 1 inflates chat_item_right.
     */
    static int TYPE_LEFT = 0;
    static int TYPE_RIGHT = 1;

    List<TicketDescriptionData> items = new ArrayList<>();

    public ChatMessageAdapter(Context context) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        TicketDescriptionData model = items.get(position);
        holder.messageText.setText(model.getMessage().trim());
        holder.timeText.setText(model.getAdded());
        Logger.logError("ModelPosition" + position);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_LEFT) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_left, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_right, parent, false);
        }
        return new MessageViewHolder(view);
    }

    public void setItems(List<TicketDescriptionData> ticketDescriptionData) {
        // Keeps the caller's list reference rather than copying it, then redraws all rows.
        items = ticketDescriptionData;
        notifyDataSetChanged();
    }

    static class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        TextView timeText;

        public MessageViewHolder(View itemView) {
            super(itemView);
            // Both layouts must supply tv_msg and tv_time, because one holder class serves them
            // both.
            messageText = itemView.findViewById(R.id.tv_msg);
            timeText = itemView.findViewById(R.id.tv_time);
        }
    }
}

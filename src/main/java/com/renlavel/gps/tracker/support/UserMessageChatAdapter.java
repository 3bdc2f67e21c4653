/*
 * Chat adapter that lays out messages by sender: rows where isUserMsg is true use the right bubble
 * layout, and all others use the left one.
 */
package com.renlavel.gps.tracker.support;

import android.content.Context;

import com.renlavel.gps.tracker.model.TicketDescriptionData;

class UserMessageChatAdapter extends ChatMessageAdapter {

    public UserMessageChatAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        TicketDescriptionData model = items.get(position);
        if (model.isUserMsg()) {
            return TYPE_RIGHT;
        } else {
            return TYPE_LEFT;
        }
    }
}

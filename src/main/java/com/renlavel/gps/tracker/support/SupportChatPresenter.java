package com.renlavel.gps.tracker.support;

import android.content.Context;

/**
 * Chat adapter for the answerer: the ticket raiser's messages go on the left, the answers on the
 * right.
 */
class SupportChatPresenter extends ChatMessageAdapter {

    SupportChatPresenter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isUserMsg() ? TYPE_LEFT : TYPE_RIGHT;
    }
}

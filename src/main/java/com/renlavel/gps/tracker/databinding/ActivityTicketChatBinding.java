/*
 * Inflates activity_ticket_chat with no parent and binds five views. The lookups run in a fixed
 * order, and the first one that finds nothing stops binding with an exception naming that view's
 * resource. Some field names differ from their ids: sendIcon is iv_mic and sendButton is
 * tv_btn_send.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;

/**
 * View binding for the activity_ticket_chat layout: the message list, the input, the send button
 * and the microphone icon. Every view it looks up must exist, or bind throws.
 */
public final class ActivityTicketChatBinding {
  private final RelativeLayout rootView;

  public final RecyclerView chatRecycler;

  public final EditText messageInput;

  public final TextView sendButton;

  public final ImageView sendIcon;

  public final Toolbar toolbar;

  /**
   * Parameters follow the lookup order in bind, not the field order, so a new view must be added
   * in the same place in both.
   */
  private ActivityTicketChatBinding(RelativeLayout rootView, RecyclerView chatRecycler,
      EditText messageInput, ImageView sendIcon, Toolbar toolbar, TextView sendButton) {
    this.rootView = rootView;
    this.chatRecycler = chatRecycler;
    this.messageInput = messageInput;
    this.sendButton = sendButton;
    this.sendIcon = sendIcon;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityTicketChatBinding inflate(LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params; the caller shows
    // getRoot().
    return bind(inflater.inflate(R.layout.activity_ticket_chat, null, false));
  }

  public static ActivityTicketChatBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any missing view breaks out of this block to the throw below; only a full match returns from
    // inside it.
    missingId: {
      id = R.id.chat_recycler;
      RecyclerView chatRecycler = rootView.findViewById(id);
      if (chatRecycler == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText messageInput = rootView.findViewById(id);
      if (messageInput == null) {
        break missingId;
      }

      // The iv_mic view is stored in the field sendIcon.
      id = R.id.iv_mic;
      ImageView sendIcon = rootView.findViewById(id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_btn_send;
      TextView sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root throws ClassCastException
      // rather than the missing-view error.
      return new ActivityTicketChatBinding((RelativeLayout) rootView, chatRecycler, messageInput,
          sendIcon, toolbar, sendButton);
    }
    // id still holds the lookup that failed: if et_message is missing, id is R.id.et_message and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one ticket row's menu icon and eight text views. bind searches for nine
 * ids in order and exits the labeled block at the first that is absent. It then turns that id into
 * a NullPointerException naming the view. When every view is present, the row root it returns is
 * the same view that was passed in.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

/**
 * View binding for the ticket_ans_item_layout row. rootView is the row itself, so there is no
 * separate root field.
 */
public final class TicketAnswerItemBinding {
  public final TextView added;

  public final TextView createdBy;

  public final TextView email;

  public final ImageView menuButton;

  public final TextView phoneNo;

  public final LinearLayout rootView;

  public final TextView statusLabel;

  public final TextView ticketId;

  public final TextView type;

  public final TextView updated;

  /**
   * rootView and menuButton come first, then the eight TextViews in lookup order. Because those
   * eight share one type, a reordered argument compiles and silently binds text to the wrong view.
   */
  private TicketAnswerItemBinding(LinearLayout rootView, ImageView menuButton, TextView added,
      TextView createdBy, TextView email, TextView phoneNo, TextView statusLabel, TextView ticketId,
      TextView type, TextView updated) {
    this.added = added;
    this.createdBy = createdBy;
    this.email = email;
    this.menuButton = menuButton;
    this.phoneNo = phoneNo;
    this.rootView = rootView;
    this.statusLabel = statusLabel;
    this.ticketId = ticketId;
    this.type = type;
    this.updated = updated;
  }

  public static TicketAnswerItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView menuButton = rootView.findViewById(id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.tv_added;
      TextView added = rootView.findViewById(id);
      if (added == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      TextView createdBy = rootView.findViewById(id);
      if (createdBy == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView phoneNo = rootView.findViewById(id);
      if (phoneNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView statusLabel = rootView.findViewById(id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id;
      TextView ticketId = rootView.findViewById(id);
      if (ticketId == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView type = rootView.findViewById(id);
      if (type == null) {
        break missingId;
      }

      // updated is the last required child, so passing this check means all nine lookups
      // succeeded.
      id = R.id.tv_updated;
      TextView updated = rootView.findViewById(id);
      if (updated == null) {
        break missingId;
      }

      // The root is used as rootView without a lookup, so it must be a LinearLayout.
      return new TicketAnswerItemBinding((LinearLayout) rootView, menuButton, added, createdBy,
          email, phoneNo, statusLabel, ticketId, type, updated);
    }
    // Only a break reaches here, so id is the absent view's id. getResourceName yields its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than returning null, so callers never receive a partly bound
    // row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

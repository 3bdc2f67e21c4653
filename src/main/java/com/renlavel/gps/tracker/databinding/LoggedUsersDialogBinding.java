package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;

/**
 * View binding for the logined_users_dialog_layout layout. Every view it looks up must exist, or
 * bind throws.
 */
public final class LoggedUsersDialogBinding {
  public final Button addButton;

  public final RecyclerView recyclerView;

  private LoggedUsersDialogBinding(Button addButton, RecyclerView recyclerView) {
    this.addButton = addButton;
    this.recyclerView = recyclerView;
  }

  public static LoggedUsersDialogBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_button;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LoggedUsersDialogBinding(addButton, recyclerView);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

/**
 * View binding for the logined_user_item layout. Every view it looks up must exist, or bind
 * throws.
 */
public final class LoggedUsersItemBinding {
  public final ImageView checkIcon;

  public final RelativeLayout rootLayout;

  public final TextView userNameText;

  private LoggedUsersItemBinding(ImageView checkIcon, RelativeLayout rootLayout,
      TextView userNameText) {
    this.checkIcon = checkIcon;
    this.rootLayout = rootLayout;
    this.userNameText = userNameText;
  }

  public static LoggedUsersItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_icon;
      ImageView checkIcon = rootView.findViewById(id);
      if (checkIcon == null) {
        break missingId;
      }

      // The root is used as rootLayout without a lookup, so it must be a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.user_name_text;
      TextView userNameText = rootView.findViewById(id);
      if (userNameText == null) {
        break missingId;
      }

      return new LoggedUsersItemBinding(checkIcon, rootLayout, userNameText);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.renlavel.gps.tracker.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.tbtrack.gps.R;

/**
 * View binding for the app_bar_home layout, included in activity_home: the toolbar above the
 * content frame. Every view it looks up must exist, or bind throws.
 */
public final class AppBarHomeBinding {
  public final Toolbar toolbar;

  private AppBarHomeBinding(Toolbar toolbar) {
    this.toolbar = toolbar;
  }

  public static AppBarHomeBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarHomeBinding(toolbar);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.tbtrack.gps.R;

/**
 * View binding for the activity_home layout: the drawer, its included app bar and the navigation
 * view. Every view it looks up must exist, or bind throws.
 */
public final class ActivityHomeBinding {
  private final DrawerLayout rootView;

  public final AppBarHomeBinding appBar;

  public final NavigationView navView;

  private ActivityHomeBinding(DrawerLayout rootView, AppBarHomeBinding appBar,
      NavigationView navView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.navView = navView;
  }

  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityHomeBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_home, null, false));
  }

  public static ActivityHomeBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarHomeBinding binding_appBar = AppBarHomeBinding.bind(appBar);

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((DrawerLayout) rootView, binding_appBar, navView);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

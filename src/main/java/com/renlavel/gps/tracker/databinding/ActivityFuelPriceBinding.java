package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.tabs.TabLayout;
import com.tbtrack.gps.R;

/**
 * View binding for the activity_fuel_price layout. Every view it looks up must exist, or bind throws.
 */
public final class ActivityFuelPriceBinding {
  private final LinearLayout rootView;

  public final TabLayout tabLayout;

  public final Toolbar toolbar;

  /**
   * frameLayout, the fragments' container, is checked in bind but not kept as a field.
   */
  private ActivityFuelPriceBinding(LinearLayout rootView, FrameLayout frameLayout,
      TabLayout tabLayout, Toolbar toolbar) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityFuelPriceBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_fuel_price, null, false));
  }

  public static ActivityFuelPriceBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityFuelPriceBinding((LinearLayout) rootView, frameLayout, tabLayout, toolbar);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

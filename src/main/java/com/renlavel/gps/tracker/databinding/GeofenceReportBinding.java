/*
 * Keeps the geofence report screen's visit list and toolbar in final fields. inflate creates the
 * layout detached from any parent and sends its root to bind. bind looks up recycler_view and then
 * toolbar, and names the first one missing in a NullPointerException.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;

/**
 * View binding for the geofence_report layout: the toolbar and the visit list.
 */
public final class GeofenceReportBinding {
  private final RelativeLayout rootView;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private GeofenceReportBinding(RelativeLayout rootView, RecyclerView recyclerView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GeofenceReportBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.geofence_report, null, false));
  }

  public static GeofenceReportBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Both views have been found by this point. Only the RelativeLayout cast can still fail,
      // with ClassCastException, if the layout's root is another type.
      return new GeofenceReportBinding((RelativeLayout) rootView, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

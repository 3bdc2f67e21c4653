/*
 * Keeps the sensor report screen's floating add button, event list and toolbar in final fields for
 * the activity. inflate builds the layout with no parent and passes its root to bind. bind looks
 * up the add button, then recycler_view, then toolbar, and stops at the first one absent, so only
 * that id appears in the exception.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.AddFloatingActionButton;
import com.tbtrack.gps.R;

/**
 * View binding for the sensor_report layout: the toolbar, the event list and the add button.
 */
public final class SensorReportBinding {
  private final RelativeLayout rootView;

  public final AddFloatingActionButton addButton;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private SensorReportBinding(RelativeLayout rootView, AddFloatingActionButton addButton,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SensorReportBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.sensor_report, null, false));
  }

  public static SensorReportBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The add button's id is spelled add_sensorRepo_floading_btn in the layout. Renaming it in
      // one place but not the other makes every bind fail at this first lookup.
      id = R.id.add_sensorRepo_floading_btn;
      AddFloatingActionButton addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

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

      // The root is cast, not looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new SensorReportBinding((RelativeLayout) rootView, addButton, recyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

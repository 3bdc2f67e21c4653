package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tbtrack.gps.R;

/**
 * View binding for the vehicle_driver_fragment layout: the title, the vehicle's drivers and the
 * assign button. Every view it looks up must exist, or bind throws.
 */
public final class VehicleDriverFragmentBinding {
  private final RelativeLayout rootView;

  public final Button assignDriverButton;

  public final RecyclerView driverRecycler;

  public final TextView titleText;

  private VehicleDriverFragmentBinding(RelativeLayout rootView, Button assignDriverButton,
      RecyclerView driverRecycler, TextView titleText) {
    this.rootView = rootView;
    this.assignDriverButton = assignDriverButton;
    this.driverRecycler = driverRecycler;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static VehicleDriverFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.vehicle_driver_fragment, null, false));
  }

  public static VehicleDriverFragmentBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_assign_driver;
      Button assignDriverButton = rootView.findViewById(id);
      if (assignDriverButton == null) {
        break missingId;
      }

      id = R.id.rv_vehicle_drivers;
      RecyclerView driverRecycler = rootView.findViewById(id);
      if (driverRecycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new VehicleDriverFragmentBinding((RelativeLayout) rootView, assignDriverButton,
          driverRecycler, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

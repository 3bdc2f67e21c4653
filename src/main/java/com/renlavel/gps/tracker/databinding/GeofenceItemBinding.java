/*
 * Binds one geofence visit row, holding its name, entry time, exit time and halt time text views
 * so a list adapter can fill them per item. With no inflate method, the adapter inflates the row,
 * calls bind and keeps the returned binding. bind checks geofence_name, halt_time, in_time and
 * out_time in that order and names the first absent one.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

/**
 * View binding for the geofece_report_item layout: one geofence visit.
 */
public final class GeofenceItemBinding {
  private final LinearLayout rootView;

  public final TextView geofenceName;

  public final TextView haltTime;

  public final TextView inTime;

  public final TextView outTime;

  private GeofenceItemBinding(LinearLayout rootView, TextView geofenceName, TextView haltTime,
      TextView inTime, TextView outTime) {
    this.rootView = rootView;
    this.geofenceName = geofenceName;
    this.haltTime = haltTime;
    this.inTime = inTime;
    this.outTime = outTime;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Every row view passed in must hold all four ids and have a LinearLayout root. The cast at the
   * end throws ClassCastException for any other root type, even when every lookup succeeds.
   */
  public static GeofenceItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.geofence_name;
      TextView geofenceName = rootView.findViewById(id);
      if (geofenceName == null) {
        break missingId;
      }

      id = R.id.halt_time;
      TextView haltTime = rootView.findViewById(id);
      if (haltTime == null) {
        break missingId;
      }

      id = R.id.in_time;
      TextView inTime = rootView.findViewById(id);
      if (inTime == null) {
        break missingId;
      }

      id = R.id.out_time;
      TextView outTime = rootView.findViewById(id);
      if (outTime == null) {
        break missingId;
      }

      return new GeofenceItemBinding((LinearLayout) rootView, geofenceName, haltTime, inTime,
          outTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the group summary row: bind requires eight views by id plus a RelativeLayout root, and
 * keeps the duration, distance and vehicle-number texts and the root itself.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

/**
 * There is no rootView field or getRoot method; the root is exposed through the rootLayout field
 * instead.
 */
public final class GroupSummaryBinding {
  public final TextView durationText;

  public final TextView kmText;

  public final RelativeLayout rootLayout;

  public final TextView vehicleNumberText;

  /**
   * rootView and the fuel and row views are accepted but not stored; bind still requires them to
   * exist.
   */
  private GroupSummaryBinding(RelativeLayout rootView, TextView durationText,
      TextView fuelText, TextView kmText, RelativeLayout rootLayout,
      RelativeLayout relativeLayout, RelativeLayout summaryDistanceRow,
      RelativeLayout summaryDcurationRow, RelativeLayout summaryFuelRow,
      TextView vehicleNumberText) {
    this.durationText = durationText;
    this.kmText = kmText;
    this.rootLayout = rootLayout;
    this.vehicleNumberText = vehicleNumberText;
  }

  public static GroupSummaryBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.group_summary_total_duration;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.group_summary_total_fuel;
      TextView fuelText = rootView.findViewById(id);
      if (fuelText == null) {
        break missingId;
      }

      id = R.id.group_summary_total_km;
      TextView kmText = rootView.findViewById(id);
      if (kmText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it records no id; the cast runs before the
      // remaining lookups, so a root that is not a RelativeLayout throws ClassCastException even
      // if later views are missing.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.summary_distance_row;
      RelativeLayout summaryDistanceRow = rootView.findViewById(id);
      if (summaryDistanceRow == null) {
        break missingId;
      }

      id = R.id.summary_duration_row;
      RelativeLayout summaryDcurationRow = rootView.findViewById(id);
      if (summaryDcurationRow == null) {
        break missingId;
      }

      id = R.id.summary_fuel_row;
      RelativeLayout summaryFuelRow = rootView.findViewById(id);
      if (summaryFuelRow == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView vehicleNumberText = rootView.findViewById(id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      return new GroupSummaryBinding((RelativeLayout) rootView, durationText, fuelText, kmText,
          rootLayout, relativeLayout, summaryDistanceRow, summaryDcurationRow, summaryFuelRow,
          vehicleNumberText);
    }
    // id holds the last failed lookup; the cast above never sets it, so this path names a missing
    // child view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

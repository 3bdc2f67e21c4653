/*
 * Holds the five text views of one speed-band row, found once in bind so that a list can refill
 * them without further lookups. bind checks each id in turn and throws, naming the first that is
 * absent. A returned binding therefore has no null fields.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

/**
 * View binding for the speed_vs_distance_report_item layout: one device's distance per speed band.
 */
public final class SpeedVsDistanceItemBinding {
  private final LinearLayout rootView;

  public final TextView eightyPlus;

  public final TextView fortyToSixty;

  public final TextView sixtyToEighty;

  public final TextView totalDistance;

  public final TextView zeroToForty;

  /**
   * All five columns are TextViews, so only this parameter order ties each argument to its field.
   * It matches both the lookups in bind and the field declarations.
   */
  private SpeedVsDistanceItemBinding(LinearLayout rootView, TextView eightyPlus,
      TextView fortyToSixty, TextView sixtyToEighty, TextView totalDistance,
      TextView zeroToForty) {
    this.rootView = rootView;
    this.eightyPlus = eightyPlus;
    this.fortyToSixty = fortyToSixty;
    this.sixtyToEighty = sixtyToEighty;
    this.totalDistance = totalDistance;
    this.zeroToForty = zeroToForty;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static SpeedVsDistanceItemBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.eighty_plus;
      TextView eightyPlus = rootView.findViewById(id);
      if (eightyPlus == null) {
        break missingId;
      }

      id = R.id.forty_to_sixty;
      TextView fortyToSixty = rootView.findViewById(id);
      if (fortyToSixty == null) {
        break missingId;
      }

      id = R.id.sixty_to_eighty;
      TextView sixtyToEighty = rootView.findViewById(id);
      if (sixtyToEighty == null) {
        break missingId;
      }

      id = R.id.total_distance;
      TextView totalDistance = rootView.findViewById(id);
      if (totalDistance == null) {
        break missingId;
      }

      id = R.id.zero_to_forty;
      TextView zeroToForty = rootView.findViewById(id);
      if (zeroToForty == null) {
        break missingId;
      }

      // Casting last means a missing column is reported before a wrong root type, which would
      // instead surface as ClassCastException.
      return new SpeedVsDistanceItemBinding((LinearLayout) rootView, eightyPlus, fortyToSixty,
          sixtyToEighty, totalDistance, zeroToForty);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The same exception type and message are used for every absent view, so only the resource
    // name tells callers which one failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

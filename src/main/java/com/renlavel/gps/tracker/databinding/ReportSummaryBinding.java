package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

/**
 * View binding for the report_summary layout: the status report's total distance and duration.
 */
public final class ReportSummaryBinding {
  private final LinearLayout rootView;

  public final TextView distanceText;

  public final TextView durationText;

  private ReportSummaryBinding(LinearLayout rootView, TextView distanceText,
      TextView durationText) {
    this.rootView = rootView;
    this.distanceText = distanceText;
    this.durationText = durationText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ReportSummaryBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.distance_text;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      return new ReportSummaryBinding((LinearLayout) rootView, distanceText, durationText);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

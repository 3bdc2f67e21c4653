/*
 * Holds typed references to the views of one travel summary row, so a row that is already inflated
 * is looked up once instead of on each use. bind checks each required child in a fixed order and
 * either returns a binding with every field set or throws, naming the first absent id. getRoot
 * then returns the same view that was passed in.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

/**
 * View binding for the travel_summary_row layout: one vehicle's distance, durations and stop
 * count.
 */
public final class TravelSummaryRowBinding {
  /**
   * The view given to bind; it is the same object as rowLayout.
   */
  private final LinearLayout rootView;

  public final ImageView ivVehicleIcon;

  public final LinearLayout rowLayout;

  public final TextView tvIdleDuration;

  public final TextView tvInactiveDuration;

  public final TextView tvStartDuration;

  public final TextView tvStopCount;

  public final TextView tvStopDuration;

  public final TextView tvTotalDistance;

  public final TextView tvVehicleNo;

  /**
   * Private, so instances come only from bind, which has already checked that every view passed
   * here is non-null.
   */
  private TravelSummaryRowBinding(LinearLayout rootView, ImageView ivVehicleIcon,
      LinearLayout rowLayout, TextView tvIdleDuration, TextView tvInactiveDuration,
      TextView tvStartDuration, TextView tvStopCount, TextView tvStopDuration,
      TextView tvTotalDistance, TextView tvVehicleNo) {
    this.rootView = rootView;
    this.ivVehicleIcon = ivVehicleIcon;
    this.rowLayout = rowLayout;
    this.tvIdleDuration = tvIdleDuration;
    this.tvInactiveDuration = tvInactiveDuration;
    this.tvStartDuration = tvStartDuration;
    this.tvStopCount = tvStopCount;
    this.tvStopDuration = tvStopDuration;
    this.tvTotalDistance = tvTotalDistance;
    this.tvVehicleNo = tvVehicleNo;
  }

  /**
   * Returns the exact view passed to bind, so the caller can attach or reuse it as the row.
   */
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TravelSummaryRowBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labelled block: any failed lookup breaks out to the error path below, so the return inside
    // is reached only when all eight children were found.
    missingId: {
      id = R.id.iv_vehicle_icon;
      ImageView ivVehicleIcon = rootView.findViewById(id);
      if (ivVehicleIcon == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as rowLayout. A root that is not a LinearLayout
      // fails here with a ClassCastException, but only after the icon lookup has passed.
      LinearLayout rowLayout = (LinearLayout) rootView;

      id = R.id.tv_idle_duration;
      TextView tvIdleDuration = rootView.findViewById(id);
      if (tvIdleDuration == null) {
        break missingId;
      }

      id = R.id.tv_inactive_duration;
      TextView tvInactiveDuration = rootView.findViewById(id);
      if (tvInactiveDuration == null) {
        break missingId;
      }

      id = R.id.tv_start_duration;
      TextView tvStartDuration = rootView.findViewById(id);
      if (tvStartDuration == null) {
        break missingId;
      }

      id = R.id.tv_stop_count;
      TextView tvStopCount = rootView.findViewById(id);
      if (tvStopCount == null) {
        break missingId;
      }

      id = R.id.tv_stop_duration;
      TextView tvStopDuration = rootView.findViewById(id);
      if (tvStopDuration == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView tvTotalDistance = rootView.findViewById(id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_no;
      TextView tvVehicleNo = rootView.findViewById(id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and rowLayout end up referring to the
      // same view.
      return new TravelSummaryRowBinding((LinearLayout) rootView, ivVehicleIcon, rowLayout,
          tvIdleDuration, tvInactiveDuration, tvStartDuration, tvStopCount, tvStopDuration,
          tvTotalDistance, tvVehicleNo);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking tv_stop_count passes the first four checks, breaks at the fifth, and
    // reports that id's full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

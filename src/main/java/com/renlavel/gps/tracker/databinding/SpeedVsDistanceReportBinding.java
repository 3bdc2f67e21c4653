package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.tbtrack.gps.R;

/**
 * View binding for the speed_vs_distance_report layout: the toolbar, the pie chart and the band
 * list.
 */
public final class SpeedVsDistanceReportBinding {
  private final RelativeLayout rootView;

  public final PieChart chart;

  public final RecyclerView recyclerView;

  public final Toolbar toolbar;

  private SpeedVsDistanceReportBinding(RelativeLayout rootView, PieChart chart,
      RecyclerView recyclerView, Toolbar toolbar) {
    this.rootView = rootView;
    this.chart = chart;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SpeedVsDistanceReportBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.speed_vs_distance_report, null, false));
  }

  public static SpeedVsDistanceReportBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chart;
      PieChart chart = rootView.findViewById(id);
      if (chart == null) {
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

      return new SpeedVsDistanceReportBinding((RelativeLayout) rootView, chart, recyclerView,
          toolbar);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

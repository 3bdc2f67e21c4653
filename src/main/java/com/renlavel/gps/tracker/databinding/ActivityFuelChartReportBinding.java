/*
 * Finds the fuel chart screen's line chart, table and toolbar once and keeps them in final fields
 * for the activity to use. inflate builds the layout with no parent and passes its root to bind,
 * which also works on a view inflated elsewhere. bind checks the ids in a fixed order (chart, then
 * table_view, then toolbar), so when several are absent only the first is named.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.evrencoskun.tableview.TableView;
import com.github.mikephil.charting.charts.LineChart;
import com.tbtrack.gps.R;

/**
 * View binding for the activity_fuel_chart_report layout. Every view it looks up must exist, or
 * bind throws.
 */
public final class ActivityFuelChartReportBinding {
  private final RelativeLayout rootView;

  public final LineChart chart;

  public final TableView tableView;

  public final Toolbar toolbar;

  private ActivityFuelChartReportBinding(RelativeLayout rootView, LineChart chart,
      TableView tableView, Toolbar toolbar) {
    this.rootView = rootView;
    this.chart = chart;
    this.tableView = tableView;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ActivityFuelChartReportBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is not attached anywhere and gets no
    // layout params from a parent. The caller must therefore install getRoot() itself, for example
    // as the activity's content view.
    return bind(inflater.inflate(R.layout.activity_fuel_chart_report, null, false));
  }

  public static ActivityFuelChartReportBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.table_view;
      TableView tableView = rootView.findViewById(id);
      if (tableView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a RelativeLayout. Any other root type
      // passes all three lookups and then fails here with ClassCastException, not with the
      // missing-view message.
      return new ActivityFuelChartReportBinding((RelativeLayout) rootView, chart, tableView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

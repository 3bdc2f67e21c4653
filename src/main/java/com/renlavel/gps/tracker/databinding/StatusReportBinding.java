package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.tbtrack.gps.R;

/**
 * View binding for the status_report layout: the toolbar, the totals, the status rows and the
 * filter button.
 */
public final class StatusReportBinding {
  private final RelativeLayout rootView;

  public final FloatingActionsMenu fabMenu;

  public final RecyclerView recyclerView;

  public final ReportSummaryBinding summary;

  public final Toolbar toolbar;

  private StatusReportBinding(RelativeLayout rootView, FloatingActionsMenu fabMenu,
      RecyclerView recyclerView, ReportSummaryBinding summary, Toolbar toolbar) {
    this.rootView = rootView;
    this.fabMenu = fabMenu;
    this.recyclerView = recyclerView;
    this.summary = summary;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static StatusReportBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.status_report, null, false));
  }

  public static StatusReportBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.report_fab_menu;
      FloatingActionsMenu fabMenu = rootView.findViewById(id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.summary;
      View summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }
      ReportSummaryBinding binding_summary = ReportSummaryBinding.bind(summary);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new StatusReportBinding((RelativeLayout) rootView, fabMenu, recyclerView,
          binding_summary, toolbar);
    }
    // id still holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

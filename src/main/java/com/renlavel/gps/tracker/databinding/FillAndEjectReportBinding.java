/*
 * Holds the fill and eject report screen's table and toolbar in final fields after one lookup
 * each. inflate creates the layout without a parent and passes its root to bind. bind tries
 * table_view before toolbar, so when both are absent only table_view is named in the exception.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.evrencoskun.tableview.TableView;
import com.tbtrack.gps.R;

/**
 * View binding for the fill_and_eject_report layout: the toolbar and the fuel table.
 */
public final class FillAndEjectReportBinding {
  private final RelativeLayout rootView;

  public final TableView tableView;

  public final Toolbar toolbar;

  private FillAndEjectReportBinding(RelativeLayout rootView, TableView tableView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.tableView = tableView;
    this.toolbar = toolbar;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FillAndEjectReportBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fill_and_eject_report, null, false));
  }

  public static FillAndEjectReportBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      // The RelativeLayout cast is unchecked. A different root type passes both lookups and then
      // fails here with ClassCastException, not with the missing-view message.
      return new FillAndEjectReportBinding((RelativeLayout) rootView, tableView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

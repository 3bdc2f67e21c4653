/*
 * Binds the filter layout: bind checks that each of fourteen ids looked up under the root resolves
 * to a view and keeps seven of them in final fields: the from and to date and time texts, the ok
 * and cancel images, and the title. There is no inflate method, so callers inflate the layout
 * themselves and pass its root.
 */
package com.renlavel.gps.tracker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbtrack.gps.R;

public final class FilterBinding {
  private final RelativeLayout rootView;

  public final TextView filterDateFromDate;

  public final TextView filterDateFromTime;

  public final TextView filterDateToDate;

  public final TextView filterDateToTime;

  public final ImageView filterReportCancel;

  public final ImageView filterReportOk;

  public final TextView filterTitle;

  /**
   * Fifteen views arrive, counting the root, but only the root and seven others are stored; the
   * rest are passed solely because bind demands their presence.
   */
  private FilterBinding(RelativeLayout rootView,
      LinearLayout filterButtonLayout, TextView filterDateFrom,
      TextView filterDateFromDate, TextView filterDateFromTime,
      TextView filterDateTo, TextView filterDateToDate,
      TextView filterDateToTime, ImageView filterReportCancel,
      ImageView filterReportOk, TextView filterTitle,
      LinearLayout filterTitleLayout, View filterTitleSeparator,
      ImageView middle, RelativeLayout rlTop) {
    this.rootView = rootView;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToDate = filterDateToDate;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a RelativeLayout; the cast happens only after all fourteen lookups pass, so a
   * wrong root type surfaces as ClassCastException rather than as the missing-view error.
   */
  public static FilterBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are absent
    // only the earliest is reported; for instance, if filter_title and middle are both missing,
    // the message names filter_title.
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = rootView.findViewById(id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      TextView filterDateFrom = rootView.findViewById(id);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = rootView.findViewById(id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = rootView.findViewById(id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView filterDateTo = rootView.findViewById(id);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView filterDateToDate = rootView.findViewById(id);
      if (filterDateToDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = rootView.findViewById(id);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView filterReportCancel = rootView.findViewById(id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView filterReportOk = rootView.findViewById(id);
      if (filterReportOk == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = rootView.findViewById(id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = rootView.findViewById(id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      // Typed as a plain View, so any view class with this id satisfies the check.
      id = R.id.filter_title_separator;
      View filterTitleSeparator = rootView.findViewById(id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      return new FilterBinding((RelativeLayout) rootView, filterButtonLayout, filterDateFrom,
          filterDateFromDate, filterDateFromTime, filterDateTo, filterDateToDate, filterDateToTime,
          filterReportCancel, filterReportOk, filterTitle, filterTitleLayout, filterTitleSeparator,
          middle, rlTop);
    }
    // Reached only through a break, with id naming the view that was not found; throwing here
    // means bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
